// Stand-in for Minecraft 1.7.10: data a mod keeps with a world.
package net.minecraft.world;

import net.minecraft.nbt.NBTTagCompound;

public abstract class WorldSavedData
{
    boolean dirty;

    public WorldSavedData(String key)
    {
    }

    public abstract void func_76184_a(NBTTagCompound compound); // readFromNBT

    public abstract void func_76187_b(NBTTagCompound compound); // writeToNBT

    public void func_76185_a() // markDirty
    {
        dirty = true;
    }
}
