// Stand-in for Sable's pose: an orientation.
package dev.ryanhcode.sable.companion.math;

import org.joml.Quaterniondc;
import org.joml.Vector3d;

public record Pose3d(Quaterniondc orientation) {
    // Turns a world normal into the local frame, in place.
    public Vector3d transformNormalInverse(final Vector3d normal) {
        return orientation.transformInverse(normal);
    }
}
