// Stand-in for NeoForge's mod container.
package net.neoforged.fml;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final String modId;
    private final Map<String, ModConfigSpec> configs = new LinkedHashMap<>();

    public ModContainer(final String modId) {
        this.modId = modId;
    }

    // Under NeoForge's default file name, <mod id>-<type>.toml.
    public void registerConfig(final ModConfig.Type type, final ModConfigSpec spec) {
        configs.put(modId + "-" + type.name().toLowerCase() + ".toml", spec);
    }

    // Host side: loads each config from the folder.
    public void loadConfigs(final Path folder) throws IOException {
        Files.createDirectories(folder);
        configs.forEach((name, spec) -> spec.load(folder.resolve(name)));
    }
}
