// Stand-in for Offroad's tire component: a tire's radius.
package dev.ryanhcode.offroad.content.components;

public record TireLike(double radius) {
    public static final TireLike SMALL_TIRE = new TireLike(0.5);
    public static final TireLike TIRE = new TireLike(0.75);
    public static final TireLike LARGE_TIRE = new TireLike(1.0);
    public static final TireLike MONSTROUS_TIRE = new TireLike(1.5);
}
