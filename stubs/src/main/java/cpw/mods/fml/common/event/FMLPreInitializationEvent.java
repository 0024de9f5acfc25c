// Stand-in for Forge Mod Loader (Minecraft 1.7.10): the pre-initialization event.
package cpw.mods.fml.common.event;

import java.io.File;

/**
 * Holds the config folder and file given by its creator.
 */
public class FMLPreInitializationEvent
{
    private final File configDirectory;
    private final File configFile;

    public FMLPreInitializationEvent(File configDirectory, File configFile)
    {
        this.configDirectory = configDirectory;
        this.configFile = configFile;
    }

    public File getModConfigurationDirectory()
    {
        return configDirectory;
    }

    public File getSuggestedConfigurationFile()
    {
        return configFile;
    }
}
