// Stand-in for Sable's mass data: a sub-level's mass.
package dev.ryanhcode.sable.api.physics.mass;

public class MassData {
    private final double mass;

    public MassData(final double mass) {
        this.mass = mass;
    }

    public double getMass() {
        return mass;
    }
}
