// Stand-in for Forge Mod Loader (Minecraft 1.7.10): knows the mods the stand-in server loaded,
// and takes the ids in system property fml.mods (comma-separated) as other mods installed beside.
package cpw.mods.fml.common;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class Loader
{
    /** Mod ids the stand-in server loaded. */
    public static final Set<String> loadedMods = new HashSet<String>();

    public static boolean isModLoaded(String modid)
    {
        return loadedMods.contains(modid) || Arrays.asList(System.getProperty("fml.mods", "").split(",")).contains(modid);
    }
}
