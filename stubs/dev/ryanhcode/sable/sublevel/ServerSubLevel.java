// Stand-in for Sable's server sub-level: a physics body with its level, pose and mass.
package dev.ryanhcode.sable.sublevel;

import dev.ryanhcode.sable.api.physics.mass.MassData;
import dev.ryanhcode.sable.companion.math.Pose3d;
import net.minecraft.world.level.Level;

public class ServerSubLevel {
    private final Level level;
    private final Pose3d pose;
    private final MassData massTracker;

    public ServerSubLevel(final Level level, final Pose3d pose, final MassData massTracker) {
        this.level = level;
        this.pose = pose;
        this.massTracker = massTracker;
    }

    public Level getLevel() {
        return level;
    }

    public Pose3d logicalPose() {
        return pose;
    }

    public MassData getMassTracker() {
        return massTracker;
    }
}
