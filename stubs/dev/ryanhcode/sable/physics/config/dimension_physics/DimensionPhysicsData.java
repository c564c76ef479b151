// Stand-in for Sable's dimension physics data: Sable's default gravity everywhere.
package dev.ryanhcode.sable.physics.config.dimension_physics;

import net.minecraft.world.level.Level;
import org.joml.Vector3d;

public final class DimensionPhysicsData {
    public static Vector3d getGravity(final Level level) {
        return new Vector3d(0.0, -11.0, 0.0);
    }
}
