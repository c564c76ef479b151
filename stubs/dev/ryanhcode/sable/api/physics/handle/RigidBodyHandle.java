// Stand-in for Sable's rigid body handle.
package dev.ryanhcode.sable.api.physics.handle;

public interface RigidBodyHandle {
}
