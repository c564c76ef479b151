// Stand-in for Sable's force groups.
package dev.ryanhcode.sable.api.physics.force;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public final class ForceGroups {
    public static final ResourceKey<Registry<ForceGroup>> REGISTRY_KEY = new ResourceKey<>("sable:force_group");
}
