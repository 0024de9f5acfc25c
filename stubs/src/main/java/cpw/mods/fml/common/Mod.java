// Stand-in for Forge Mod Loader (Minecraft 1.7.10): marks a mod's main class.
package cpw.mods.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod
{
    String name();

    String modid();

    String version();

    /** Marks a method that the loader calls with its lifecycle event. */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface EventHandler
    {
    }
}
