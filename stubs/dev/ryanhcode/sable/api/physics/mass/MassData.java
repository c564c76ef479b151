// Stand-in for Sable's mass data: a sub-level's mass.
package dev.ryanhcode.sable.api.physics.mass;

public record MassData(double getMass) {
}
