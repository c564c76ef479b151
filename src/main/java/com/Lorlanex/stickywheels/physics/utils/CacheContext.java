package com.Lorlanex.stickywheels.physics.utils;

import org.joml.Vector3dc;

/**
 * The wheel's frame and velocity in the sub-level's local frame, cached by the wheel hook as the
 * wheel's physics tick works them out. A null vector skips the step that needs it.
 */
public class CacheContext {
    public Vector3dc groundNormalLocal;
    public Vector3dc sideNormalLocal;
    public Vector3dc rollNormalLocal;
    public Vector3dc velocityLocal;
}
