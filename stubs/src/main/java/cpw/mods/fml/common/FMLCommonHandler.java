// Stand-in for Forge Mod Loader (Minecraft 1.7.10): the stand-in host is a dedicated server.
package cpw.mods.fml.common;

import cpw.mods.fml.relauncher.Side;

public class FMLCommonHandler
{
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    public static FMLCommonHandler instance()
    {
        return INSTANCE;
    }

    public Side getEffectiveSide()
    {
        return Side.SERVER;
    }
}
