/*
 * Four STORE hooks copy references to the wheel tick's side axis, roll axis, local velocity and
 * ground normal into this block entity's CacheContext, and each returns its value unchanged. Just
 * before the tick applies its impulse, the injected handler has StickyPhysics add the sticky
 * impulses into queuedForce. It then records the enabled, non-negligible parts in the sticky force
 * group. The cache holds this tick's values only where the tick stores those locals before that
 * impulse call.
 */
package com.Lorlanex.stickywheels.mixin;

import com.Lorlanex.stickywheels.Config;
import com.Lorlanex.stickywheels.StickyForceGroups;
import com.Lorlanex.stickywheels.StickyItems;
import com.Lorlanex.stickywheels.physics.StickyPhysics;
import com.Lorlanex.stickywheels.physics.utils.CacheContext;

import dev.ryanhcode.offroad.content.blocks.wheel_mount.WheelMountBlockEntity;
import dev.ryanhcode.sable.api.physics.force.QueuedForceGroup;
import dev.ryanhcode.sable.api.physics.handle.RigidBodyHandle;
import dev.ryanhcode.sable.sublevel.ServerSubLevel;

import net.minecraft.core.Vec3i;
import net.minecraft.world.item.ItemStack;

import org.joml.Vector3d;
import org.joml.Vector3dc;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Runs StickyPhysics for a wheel with a sticky tire inside Offroad's wheel physics tick, on a cache
 * filled from the tick's locals as they are stored.
 */
@Mixin(value = WheelMountBlockEntity.class, remap = false)
public abstract class WheelMountBlockEntityMixin {
    /**
     * StickyPhysics adds into this vector in place, so the impulse call that follows applies the
     * sticky impulses along with the wheel's own.
     */
    @Shadow @Final protected Vector3d queuedForce;
    @Shadow @Final protected Vector3d queuedForcePos;

    /**
     * Never cleared: a local not stored on some pass keeps the value from an earlier pass, and one
     * never stored stays null.
     */
    @Unique
    private final CacheContext stickywheels$cache = new CacheContext();

    @Shadow
    public abstract ItemStack getHeldItem();

    /**
     * ordinal counts the target's locals of the handler's type, so 0 is its first Vector3dc and 1
     * its second; reordering the tick's locals changes what these hooks capture.
     */
    @ModifyVariable(method = "sable$physicsTick", at = @At("STORE"), ordinal = 0)
    private Vector3dc stickywheels$cacheSideAxis(final Vector3dc sideAxis) {
        stickywheels$cache.sideNormalLocal = sideAxis;
        return sideAxis;
    }

    @ModifyVariable(method = "sable$physicsTick", at = @At("STORE"), ordinal = 1)
    private Vector3dc stickywheels$cacheRollAxis(final Vector3dc rollAxis) {
        stickywheels$cache.rollNormalLocal = rollAxis;
        return rollAxis;
    }

    @ModifyVariable(method = "sable$physicsTick", at = @At("STORE"), ordinal = 1)
    private Vector3d stickywheels$cacheVelocity(final Vector3d velocity) {
        // A reference, not a copy: changes the tick makes to this vector before the impulse call
        // reach StickyPhysics.
        stickywheels$cache.velocityLocal = velocity;
        return velocity;
    }

    // A block face normal in world axes, turned into the local frame.
    @ModifyVariable(method = "sable$physicsTick", at = @At("STORE"), ordinal = 1)
    private Vec3i stickywheels$cacheGroundNormal(final Vec3i hitNormal, final ServerSubLevel subLevel) {
        // subLevel is the target's first argument, which Mixin passes after the local; with an
        // identity pose a floor normal (0, 1, 0) stays (0, 1, 0).
        stickywheels$cache.groundNormalLocal = subLevel.logicalPose().transformNormalInverse(new Vector3d(hitNormal.getX(), hitNormal.getY(), hitNormal.getZ()));
        return hitNormal;
    }

    // Adds the sticky impulses to the wheel's own before they are applied.
    @Inject(method = "sable$physicsTick", at = @At(value = "INVOKE",
        target = "Ldev/ryanhcode/sable/api/physics/force/ForceTotal;applyImpulseAtPoint(Ldev/ryanhcode/sable/sublevel/ServerSubLevel;Lorg/joml/Vector3dc;Lorg/joml/Vector3dc;)V"))
    private void stickywheels$applyStickyForces(final ServerSubLevel subLevel, final RigidBodyHandle handle, final double timeStep, final CallbackInfo ci) {
        final ItemStack tire = getHeldItem();
        // Any other item returns here with queuedForce unchanged.
        if (!(StickyItems.SMALL_STICKY_TIRE.isIn(tire) || StickyItems.STICKY_TIRE.isIn(tire) || StickyItems.LARGE_STICKY_TIRE.isIn(tire) || StickyItems.MONSTROUS_STICKY_TIRE.isIn(tire))) {
            return;
        }
        final StickyPhysics.AppliedStickyForces forces = StickyPhysics.applyStickyForces(stickywheels$cache, subLevel, timeStep, queuedForce);
        final QueuedForceGroup group = subLevel.getOrCreateQueuedForceGroup(StickyForceGroups.STICKY_FORCES.get());
        // These flags only decide what is recorded; a disabled impulse is still part of
        // queuedForce.
        stickywheels$record(group, forces.adhesionImpulse(), Config.ADHESION_VECTOR_ENABLED.get());
        stickywheels$record(group, forces.sideFrictionImpulse(), Config.SIDE_VECTOR_ENABLED.get());
        stickywheels$record(group, forces.rollingResistanceImpulse(), Config.ROLL_VECTOR_ENABLED.get());
    }

    // Recorded only: the impulse is already in queuedForce.
    @Unique
    private void stickywheels$record(final QueuedForceGroup group, final Vector3d impulse, final boolean enabled) {
        // A null impulse, or one no longer than MIN_RECORDED_IMPULSE, is not recorded.
        if (enabled && impulse != null && impulse.length() > StickyPhysics.MIN_RECORDED_IMPULSE) {
            group.recordPointForce(queuedForcePos, impulse);
        }
    }
}
