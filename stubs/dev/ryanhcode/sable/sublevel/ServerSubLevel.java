// Stand-in for Sable's server sub-level.
package dev.ryanhcode.sable.sublevel;

import dev.ryanhcode.sable.api.physics.force.ForceGroup;
import dev.ryanhcode.sable.api.physics.force.QueuedForceGroup;
import dev.ryanhcode.sable.api.physics.mass.MassData;
import dev.ryanhcode.sable.companion.math.Pose3d;
import net.minecraft.world.level.Level;

public record ServerSubLevel(Level getLevel, Pose3d logicalPose, MassData getMassTracker) {
    // The force diagram is not drawn here, so each group starts empty.
    public QueuedForceGroup getOrCreateQueuedForceGroup(final ForceGroup group) {
        return new QueuedForceGroup();
    }
}
