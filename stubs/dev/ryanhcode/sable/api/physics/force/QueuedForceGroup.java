// Stand-in for Sable's queued force group; no force diagram is drawn here.
package dev.ryanhcode.sable.api.physics.force;

import org.joml.Vector3dc;

public class QueuedForceGroup {
    public void recordPointForce(final Vector3dc point, final Vector3dc force) {
    }
}
