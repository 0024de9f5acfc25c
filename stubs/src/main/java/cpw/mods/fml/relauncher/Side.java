// Stand-in for Forge Mod Loader (Minecraft 1.7.10): the physical sides.
package cpw.mods.fml.relauncher;

public enum Side
{
    CLIENT, SERVER
}
