/*
 * Calls StickyPhysics.applyStickyForces directly with a hand-filled CacheContext and a sub-level
 * with identity pose and mass 1. It checks both the returned impulses and how the queued vector is
 * changed in place. Each test first loads the server config from a new temporary file.
 */
package com.Lorlanex.stickywheels.physics;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import com.Lorlanex.stickywheels.StickyConfig;
import com.Lorlanex.stickywheels.physics.StickyPhysics.AppliedStickyForces;
import com.Lorlanex.stickywheels.physics.utils.CacheContext;
import dev.ryanhcode.sable.api.physics.mass.MassData;
import dev.ryanhcode.sable.companion.math.Pose3d;
import dev.ryanhcode.sable.sublevel.ServerSubLevel;
import net.minecraft.world.level.Level;
import org.joml.Quaterniond;
import org.joml.Vector3d;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StickyPhysicsTest {
    /**
     * The result when nothing is applied: all three impulses null.
     */
    private static final AppliedStickyForces NO_FORCES = new AppliedStickyForces(null, null, null);
    /**
     * A ground normal pointing down in local axes, as under a ceiling.
     */
    private static final Vector3d CEILING = new Vector3d(0, -1, 0);

    private final ServerSubLevel subLevel = new ServerSubLevel(new Level(), new Pose3d(new Quaterniond()), new MassData(1));

    @BeforeEach
    void loadStickyConfig(@TempDir final Path dir) {
        StickyConfig.SPEC.load(dir.resolve("stickywheels-server.toml"));
    }

    private AppliedStickyForces apply(final Vector3d ground, final Vector3d roll, final Vector3d velocity, final double timeStep, final Vector3d queued) {
        final CacheContext cache = new CacheContext();
        cache.groundNormalLocal = ground;
        cache.rollNormalLocal = roll;
        cache.velocityLocal = velocity;
        return StickyPhysics.applyStickyForces(cache, subLevel, timeStep, queued);
    }

    @Test
    void ceilingAdhesionPointsIntoTheCeilingAndIsQueuedOnce() {
        final Vector3d queued = new Vector3d();
        final AppliedStickyForces forces = apply(CEILING, null, new Vector3d(0, -0.3, 0), 0.05, queued);
        // Gravity 11 * step 0.05 * ground 20 while hanging, plus 20 * 0.3 as the wheel starts to fly.
        assertTrue(new Vector3d(0, 17, 0).equals(forces.adhesionImpulse(), 1e-9));
        // queued began at zero, so ending equal to the adhesion impulse shows it was added once.
        assertTrue(queued.equals(forces.adhesionImpulse(), 1e-12));
    }

    @Test
    void noForcesForNullCacheNonFiniteQueuedOrZeroStep() {
        final Vector3d queued = new Vector3d(1, 2, 3);
        assertEquals(NO_FORCES, StickyPhysics.applyStickyForces(null, subLevel, 0.05, queued));
        assertEquals(NO_FORCES, apply(CEILING, null, null, 0, queued));
        // A null cache and a zero time step both leave queued untouched.
        assertEquals(new Vector3d(1, 2, 3), queued);
        final Vector3d nonFinite = new Vector3d(Double.NaN, 0, 0);
        assertEquals(NO_FORCES, apply(CEILING, null, null, 0.05, nonFinite));
        // A NaN queued vector also gets no forces and keeps its components.
        assertTrue(Double.isNaN(nonFinite.x) && nonFinite.y == 0 && nonFinite.z == 0);
    }

    @Test
    void groundZeroAddsNoAdhesion() {
        StickyConfig.GROUND.set(0.0);
        final Vector3d queued = new Vector3d();
        // With ground 0 the adhesion impulse is a zero vector, not null, and queued gets nothing.
        assertEquals(0, apply(CEILING, null, new Vector3d(0, -0.3, 0), 0.05, queued).adhesionImpulse().length());
        assertEquals(0, queued.length());
    }

    @Test
    void rollingResistanceOpposesRollVelocityWithinTheQueuedRollImpulse() {
        // On the floor, rolling forward at 2 while the queued roll impulse is 0.5 backward.
        final Vector3d queued = new Vector3d(0, 0, -0.5);
        final AppliedStickyForces forces = apply(new Vector3d(0, 1, 0), new Vector3d(0, 0, 1), new Vector3d(0, 0, 2), 0.05, queued);
        assertTrue(new Vector3d(0, 0, -0.5).equals(forces.rollingResistanceImpulse(), 1e-12));
        // The resistance, against the +z roll velocity, is 0.5, no more than the queued roll
        // impulse, and adds to it: -0.5 + -0.5 = -1 on z.
        assertTrue(new Vector3d(0, 0, -1).equals(queued, 1e-12));
    }
}
