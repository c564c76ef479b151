// Stand-in for Sable's mass data.
package dev.ryanhcode.sable.api.physics.mass;

public record MassData(double getMass) {
}
