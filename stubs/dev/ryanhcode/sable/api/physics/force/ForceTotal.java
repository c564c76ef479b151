// Stand-in for Sable's force total; no physics engine runs here.
package dev.ryanhcode.sable.api.physics.force;

import dev.ryanhcode.sable.sublevel.ServerSubLevel;
import org.joml.Vector3dc;

public class ForceTotal {
    public void applyImpulseAtPoint(final ServerSubLevel subLevel, final Vector3dc point, final Vector3dc impulse) {
    }
}
