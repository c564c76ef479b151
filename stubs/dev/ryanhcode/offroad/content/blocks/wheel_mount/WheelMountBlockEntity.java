// Stand-in for Offroad's wheel mount: its tick only stores, in order, the locals the sticky hook reads.
package dev.ryanhcode.offroad.content.blocks.wheel_mount;

import dev.ryanhcode.sable.api.physics.force.ForceTotal;
import dev.ryanhcode.sable.api.physics.handle.RigidBodyHandle;
import dev.ryanhcode.sable.sublevel.ServerSubLevel;
import net.minecraft.core.Vec3i;
import net.minecraft.world.item.ItemStack;
import org.joml.Vector3d;
import org.joml.Vector3dc;

public class WheelMountBlockEntity {
    protected final Vector3d queuedForce = new Vector3d();
    protected final Vector3d queuedForcePos = new Vector3d();
    protected final ForceTotal forceTotal = new ForceTotal();
    protected ItemStack heldItem;

    public ItemStack getHeldItem() {
        return heldItem;
    }

    public void sable$physicsTick(final ServerSubLevel subLevel, final RigidBodyHandle handle, final double timeStep) {
        final Vector3dc sideAxis = new Vector3d(1, 0, 0);
        final Vector3dc rollAxis = new Vector3d(0, 0, 1);
        final Vector3d contact = new Vector3d(queuedForcePos);
        final Vector3d velocity = new Vector3d();
        final Vec3i contactBlock = new Vec3i(0, -1, 0);
        final Vec3i hitNormal = new Vec3i(0, 1, 0);
        this.forceTotal.applyImpulseAtPoint(subLevel, this.queuedForcePos, this.queuedForce);
    }
}
