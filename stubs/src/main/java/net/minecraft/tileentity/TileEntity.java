// Stand-in for Minecraft 1.7.10: a block's tile entity.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class TileEntity
{
    public World field_145850_b; // worldObj
    public int field_145851_c; // xCoord
    public int field_145848_d; // yCoord
    public int field_145849_e; // zCoord

    public void func_145845_h() // updateEntity
    {
    }

    public void func_145843_s() // invalidate
    {
    }

    public void onChunkUnload()
    {
    }

    public void func_145839_a(NBTTagCompound compound) // readFromNBT
    {
    }

    public void func_145841_b(NBTTagCompound compound) // writeToNBT
    {
    }
}
