/*
 * Computes extra impulses that keep a wheel pressed against its contact surface and that resist
 * its rolling. It adds them in place to the caller's queued vector. The public entry checks its
 * inputs, turns world gravity into the sub-level's local frame and wraps everything in a
 * StickyContext. The private steps then run in a fixed order, each reading the queued impulse left
 * by the one before. The impulses that were added come back in an AppliedStickyForces record.
 */
package com.Lorlanex.stickywheels.physics;

import com.Lorlanex.stickywheels.StickyConfig;
import com.Lorlanex.stickywheels.physics.utils.CacheContext;

import dev.ryanhcode.sable.physics.config.dimension_physics.DimensionPhysicsData;
import dev.ryanhcode.sable.sublevel.ServerSubLevel;

import org.joml.Vector3d;
import org.joml.Vector3dc;

public final class StickyPhysics {
    public static final double STICKY_GRAVITY_ACCELERATION = 9.81;

    /**
     * Scales the length of gravity's along-surface component into extra adhesion, so a wheel on a
     * vertical wall is pressed in as hard as gravity pulls it along the wall.
     */
    public static final double STICKY_WALL_PRELOAD = 1.0;

    public static final double STICKY_SIDE_FRICTION_COEFFICIENT = 8.0;
    public static final double STICKY_ROLL_SLOWNESS_COEFFICIENT = 1.0;

    public static final double MIN_RECORDED_IMPULSE = 1.0e-8;
    /**
     * Upper cap on the extra adhesion added when the wheel moves along the surface normal.
     */
    public static final double MAX_ADHESION_STRENGTH = 10.0;

    private static final double MIN_AXIS_LENGTH_SQUARED = 1.0e-8;
    /**
     * A side normal whose dot product with the ground normal exceeds 1 - 0.95 = 0.05 in magnitude
     * is rejected as not lying along the surface.
     */
    private static final double MIN_SIDE_TANGENCY = 0.95;
    private static final double MIN_ROLL_SPEED = 1.0e-5;
    private static final double MIN_SPEED = 1.0e-5;

    /**
     * Shared result with all three fields null, returned whenever input is rejected; after a
     * normal run, adhesion and side friction are never null.
     */
    private static final AppliedStickyForces NO_FORCES = new AppliedStickyForces(null, null, null);

    private StickyPhysics() {}

    /**
     * Rejects a missing cache or ground normal, a non-finite queued vector, and a time step that
     * is zero, negative or non-finite, all before reading any world state.
     */
    public static AppliedStickyForces applyStickyForces(final CacheContext cache, final ServerSubLevel subLevel, final double timeStep, final Vector3d queuedForce) {
        if (cache == null || cache.groundNormalLocal == null || !isFinite(queuedForce) || !Double.isFinite(timeStep) || timeStep <= 0.0) {
            return NO_FORCES;
        }

        final Vector3d gravity = DimensionPhysicsData.getGravity(subLevel.getLevel());
        // Only the vertical component of dimension gravity is kept, then rotated into the
        // sub-level's local frame so it can be compared with the local normals from the cache.
        final Vector3d gravityLocal = subLevel.logicalPose().transformNormalInverse(new Vector3d(0.0, gravity.y, 0.0));
        final double mass = subLevel.getMassTracker().getMass();
        if (!isFinite(gravityLocal) || !Double.isFinite(mass) || mass <= 0.0) {
            return NO_FORCES;
        }

        final StickyContext ctx = new StickyContext(cache, gravityLocal, mass, timeStep, queuedForce);
        return applyStickyForces(ctx);
    }

    private static AppliedStickyForces applyStickyForces(final StickyContext ctx) {
        if (!ctx.valid) {
            return NO_FORCES;
        }

        // Order matters: the fly step caps its impulse by how hard the queued impulse already
        // presses into the ground, and that includes the adhesion added just before it.
        applyGroundAdhesionWhenGravityIsPullingAway(ctx);
        applyGroundAdhesionWhenTheWheelStartsToFly(ctx);
        applyStickyMovementResistance(ctx);

        return ctx.toAppliedStickyForces();
    }

    /**
     * Adds an impulse along the inward normal sized (gravity pulling off the surface + tangential
     * gravity) × time step × GROUND. Example on a vertical wall with gravity (0, -9.81, 0), normal
     * (1, 0, 0), step 0.05 and GROUND 20: pull is 0, preload is 9.81, and the impulse is 9.81 ×
     * 0.05 × 20 = 9.81 toward the wall. On flat ground with the normal up, both terms are 0, so a
     * zero vector is stored.
     */
    private static void applyGroundAdhesionWhenGravityIsPullingAway(final StickyContext ctx) {
        // Clamped at 0, so gravity counts only when it points out of the surface, as under a
        // ceiling.
        final double gravityPullingAway = Math.max(0.0, ctx.gravityLocal.dot(ctx.groundNormalLocal));
        final Vector3d tangentGravity = computeTangentGravity(ctx.gravityLocal, ctx.groundNormalLocal);
        final double wallPreload = tangentGravity.length() * STICKY_WALL_PRELOAD;
        final double stickyCoefficient = StickyConfig.GROUND.get();
        // Returning here leaves adhesionImpulse as the zero vector set by the constructor, which
        // the next step then adds to.
        if (!Double.isFinite(stickyCoefficient) || stickyCoefficient <= 0.0) {
            return;
        }

        final double adhesionImpulseModule = (gravityPullingAway + wallPreload) * ctx.timeStep * stickyCoefficient;
        if (!Double.isFinite(adhesionImpulseModule)) {
            return;
        }

        ctx.adhesionImpulse = new Vector3d(ctx.groundNormalLocal).mul(-adhesionImpulseModule);
        ctx.queuedImpulse.add(ctx.adhesionImpulse);
    }

    /**
     * Adds more inward adhesion whenever the wheel moves along the normal in either direction,
     * sized min(existing inward impulse, GROUND × |normal speed|, MAX_ADHESION_STRENGTH). Example:
     * inward impulse 9.81, normal speed 0.2 and GROUND 20 give min(9.81, 4, 10) = 4 more toward
     * the surface. When no inward impulse is queued, nothing is added.
     */
    private static void applyGroundAdhesionWhenTheWheelStartsToFly(final StickyContext ctx) {
        if (ctx.groundNormalLocal == null || ctx.velocityLocal == null) {
            return;
        }

        final double velocityToDetach = ctx.velocityLocal.dot(ctx.groundNormalLocal);
        if (!Double.isFinite(velocityToDetach)) {
            return;
        }
        final double absVelocityToDetach = Math.abs(velocityToDetach);
        if (absVelocityToDetach <= MIN_SPEED) {
            return;
        }

        final double stickyCoefficient = StickyConfig.GROUND.get();
        if (!Double.isFinite(stickyCoefficient) || stickyCoefficient <= 0.0) {
            return;
        }

        final double groundImpulseSigned = ctx.queuedImpulse.dot(ctx.groundNormalLocal);
        if (!Double.isFinite(groundImpulseSigned)) {
            return;
        }
        final double groundImpulse = Math.max(0.0, -ctx.queuedImpulse.dot(ctx.groundNormalLocal));
        if (!Double.isFinite(groundImpulse)) {
            return;
        }

        final double stickyImpulse = Math.min(groundImpulse, Math.min(stickyCoefficient * absVelocityToDetach, MAX_ADHESION_STRENGTH));
        final Vector3d flyImpulse = new Vector3d(ctx.groundNormalLocal).mul(-stickyImpulse);
        ctx.adhesionImpulse.add(flyImpulse);
        ctx.queuedImpulse.add(flyImpulse);
    }

    /**
     * Counters gravity's pull along the lateral axis with an impulse clamped to ±8 × the inward
     * impulse. Example: mass 100, gravity·axis -2 and step 0.05 give a gravity side impulse of
     * -10, so +10 is wanted. An inward impulse of 2 allows up to 16, so 10 is applied; an inward
     * impulse of 1 allows 8, so 8 is applied.
     */
    private static void applySideStickyFriction(final StickyContext ctx) {
        if (ctx.sideNormalLocal == null) {
            return;
        }

        final Vector3d lateralAxis = computeLateralAxis(ctx.sideNormalLocal, ctx.groundNormalLocal);
        if (lateralAxis == null) {
            return;
        }

        final double normalImpulse = Math.max(0.0, -ctx.queuedImpulse.dot(ctx.groundNormalLocal));
        final double maxFrictionImpulse = normalImpulse * STICKY_SIDE_FRICTION_COEFFICIENT;
        if (maxFrictionImpulse <= MIN_RECORDED_IMPULSE) {
            return;
        }

        final double gravitySideImpulse = ctx.mass * ctx.gravityLocal.dot(lateralAxis) * ctx.timeStep;
        final double wantedFrictionImpulse = -gravitySideImpulse;
        final double frictionImpulse = clamp(wantedFrictionImpulse, -maxFrictionImpulse, maxFrictionImpulse);
        ctx.sideFrictionImpulse.set(lateralAxis).mul(frictionImpulse);
        ctx.queuedImpulse.add(ctx.sideFrictionImpulse);
    }

    /**
     * Pushes against the roll-direction velocity with min(5, ROLL / (|roll speed| + 0.001) + 1),
     * never more than the size of the queued impulse along the roll normal. Example with ROLL 0.1:
     * speed 0.05 gives 0.1 / 0.051 + 1 ≈ 2.96, speed 0.0001 reaches the cap of 5, and speed 10
     * gives about 1.01. A queued roll component of 1.5 at speed 0.05 limits this to 1.5.
     */
    private static void applyStickyMovementResistance(final StickyContext ctx) {
        if (ctx.rollNormalLocal == null || ctx.velocityLocal == null) {
            return;
        }

        final double rollVelocity = ctx.velocityLocal.dot(ctx.rollNormalLocal);
        if (!Double.isFinite(rollVelocity)) {
            return;
        }
        final double absRollVelocity = Math.abs(rollVelocity);
        if (absRollVelocity <= MIN_SPEED) {
            return;
        }

        final double stickyCoefficient = StickyConfig.ROLL.get();
        if (!Double.isFinite(stickyCoefficient) || stickyCoefficient <= 0.0) {
            return;
        }

        if (!Double.isFinite(ctx.mass) || ctx.mass <= 0.0) {
            return;
        }

        final double rollingImpulseSigned = ctx.queuedImpulse.dot(ctx.rollNormalLocal);
        if (!Double.isFinite(rollingImpulseSigned)) {
            return;
        }
        final double groundImpulse = Math.max(0.0, -ctx.queuedImpulse.dot(ctx.groundNormalLocal));
        if (!Double.isFinite(groundImpulse)) {
            return;
        }

        final double MAX_SPEED_FACTOR = 5.0;
        final double EPSILON = 1.0e-3;
        final double MIN_RESISTANCE = 1.0;
        final double stickyImpulseFromVelocity = Math.min(MAX_SPEED_FACTOR, (stickyCoefficient / (absRollVelocity + EPSILON)) + MIN_RESISTANCE);
        final double stickyResistanceImpulseModule = Math.min(stickyImpulseFromVelocity, Math.abs(rollingImpulseSigned));
        if (!Double.isFinite(stickyResistanceImpulseModule) || stickyResistanceImpulseModule <= MIN_RECORDED_IMPULSE) {
            return;
        }

        // The sign comes from the velocity, not from the queued impulse, so the result always
        // opposes the motion along the roll normal.
        ctx.rollingResistanceImpulse = new Vector3d(ctx.rollNormalLocal).mul(-Math.signum(rollVelocity) * stickyResistanceImpulseModule);
        ctx.queuedImpulse.add(ctx.rollingResistanceImpulse);
    }

    /**
     * Removes the component along the normal; the projection is exact only for a unit normal, and
     * a zero normal returns a copy of gravity.
     */
    public static Vector3d computeTangentGravity(final Vector3dc gravityLocal, final Vector3dc normalLocal) {
        return new Vector3d(gravityLocal).sub(new Vector3d(normalLocal).mul(gravityLocal.dot(normalLocal)));
    }

    /**
     * Projects the side normal onto the ground plane and normalizes it. Returns null for
     * non-finite input, for a side normal too far from tangent, or for a projection shorter than
     * 1e-4.
     */
    public static Vector3d computeLateralAxis(final Vector3dc sideNormalLocal, final Vector3dc normalLocal) {
        if (!isFinite(sideNormalLocal) || !isFinite(normalLocal)) {
            return null;
        }

        final double normalDot = sideNormalLocal.dot(normalLocal);
        if (!Double.isFinite(normalDot)) {
            return null;
        }
        if (Math.abs(normalDot) > 1.0 - MIN_SIDE_TANGENCY) {
            return null;
        }

        final Vector3d lateralAxis = new Vector3d(sideNormalLocal).sub(new Vector3d(normalLocal).mul(normalDot));
        if (lateralAxis.lengthSquared() < MIN_AXIS_LENGTH_SQUARED) {
            return null;
        }

        return lateralAxis.normalize();
    }

    private static Vector3d safeNormalize(final Vector3dc vector) {
        if (!isFinite(vector) || vector.lengthSquared() < MIN_AXIS_LENGTH_SQUARED) {
            return null;
        }

        return new Vector3d(vector).normalize();
    }

    private static boolean isFinite(final Vector3dc vector) {
        return vector != null && Double.isFinite(vector.x()) && Double.isFinite(vector.y()) && Double.isFinite(vector.z());
    }

    /**
     * If min exceeds max, the result is min.
     */
    public static double clamp(final double value, final double min, final double max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Snapshot of one adhesion and side friction evaluation for display; the factories fill stages
     * that were not computed with null or 0.
     */
    public record DebugData(
        Vector3d normalLocal,
        Vector3d tangentGravity,
        Vector3d lateralAxis,
        double gravityPullingAway,
        double wallPreload,
        double adhesionImpulse,
        double normalImpulse,
        double maxFrictionImpulse,
        double gravitySideImpulse,
        double wantedFrictionImpulse,
        double frictionImpulse
    ) {
        public static DebugData onlyAdhesion(
            final Vector3d normalLocal,
            final Vector3d tangentGravity,
            final double gravityPullingAway,
            final double wallPreload,
            final double adhesionImpulse
        ) {
            return new DebugData(normalLocal, tangentGravity, null, gravityPullingAway, wallPreload, adhesionImpulse, 0.0, 0.0, 0.0, 0.0, 0.0);
        }

        public static DebugData withFrictionAxis(
            final Vector3d normalLocal,
            final Vector3d tangentGravity,
            final Vector3d lateralAxis,
            final double gravityPullingAway,
            final double wallPreload,
            final double adhesionImpulse,
            final double normalImpulse,
            final double maxFrictionImpulse
        ) {
            return new DebugData(normalLocal, tangentGravity, lateralAxis, gravityPullingAway, wallPreload, adhesionImpulse, normalImpulse, maxFrictionImpulse, 0.0, 0.0, 0.0);
        }
    }

    /**
     * Per-call working state: the cache's input vectors, local gravity, mass and time step, plus
     * the impulses each stage records for the result.
     */
    static class StickyContext {
        final boolean valid;
        /**
         * Same object as the caller's queued vector, so each stage's add is seen by the caller and
         * by the stages after it.
         */
        final Vector3d queuedImpulse;
        final Vector3dc sideNormalLocal;
        final Vector3dc rollNormalLocal;
        final Vector3dc velocityLocal;
        final Vector3dc gravityLocal;
        final double mass;
        final double timeStep;
        final Vector3d groundNormalLocal;
        final Vector3d tangentGravity;
        Vector3d adhesionImpulse;
        Vector3d sideFrictionImpulse;
        Vector3d rollingResistanceImpulse;

        StickyContext(
            final CacheContext cache,
            final Vector3dc gravityLocal,
            final double mass,
            final double timeStep,
            final Vector3d queuedForce
        ) {
            this.queuedImpulse = queuedForce;
            this.groundNormalLocal = safeNormalize(cache.groundNormalLocal);
            this.sideNormalLocal = cache.sideNormalLocal;
            this.rollNormalLocal = cache.rollNormalLocal;
            this.velocityLocal = cache.velocityLocal;
            this.gravityLocal = gravityLocal;
            this.mass = mass;
            this.timeStep = timeStep;
            this.valid = this.groundNormalLocal != null;
            this.tangentGravity = computeTangentGravity(gravityLocal, this.valid ? this.groundNormalLocal : new Vector3d());
            this.adhesionImpulse = new Vector3d();
            this.sideFrictionImpulse = new Vector3d();
            this.rollingResistanceImpulse = null;
        }

        public AppliedStickyForces toAppliedStickyForces() {
            return new AppliedStickyForces(adhesionImpulse, sideFrictionImpulse, rollingResistanceImpulse);
        }
    }

    /**
     * Impulses added by one call; in NO_FORCES every field is null, and rollingResistanceImpulse
     * is null whenever no roll resistance was applied.
     */
    public record AppliedStickyForces(
        Vector3d adhesionImpulse,
        Vector3d sideFrictionImpulse,
        Vector3d rollingResistanceImpulse
    ) {
    }
}
