// Stand-in for Minecraft Forge 1.7.10: the event bus that game events are posted on.
package net.minecraftforge.common;

import cpw.mods.fml.common.eventhandler.EventBus;

public class MinecraftForge
{
    /** A new server starts with a new bus (the stand-in server sets it). */
    public static EventBus EVENT_BUS = new EventBus();
}
