// Stand-in for IndustrialCraft 2's API: an EU source that a tile entity holds. There is no
// energy net here: joining and leaving it is only noted in energyNet, and whoever plays the net
// calls getOfferedEnergy, then drawEnergy.
package ic2.api.energy.prefab;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public class BasicSource extends TileEntity
{
    /** The sources that joined the energy net. */
    public static final Set<BasicSource> energyNet = new CopyOnWriteArraySet<BasicSource>();

    public final TileEntity parent;
    protected int tier;
    protected double energyStored;

    public BasicSource(TileEntity parent, double capacity, int tier)
    {
        this.parent = parent;
        this.tier = tier;
    }

    public void setEnergyStored(double amount)
    {
        energyStored = amount;
    }

    public double getOfferedEnergy()
    {
        // 32 EU/t at tier 1, four times that each tier up.
        return Math.min(energyStored, 8 << (2 * tier));
    }

    public void drawEnergy(double amount)
    {
        energyStored -= amount;
    }

    @Override
    public void func_145845_h() // updateEntity
    {
        energyNet.add(this);
    }

    @Override
    public void func_145843_s() // invalidate
    {
        energyNet.remove(this);
    }

    @Override
    public void onChunkUnload()
    {
        energyNet.remove(this);
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) // readFromNBT
    {
        energyStored = compound.func_74769_h("energy");
    }

    @Override
    public void func_145841_b(NBTTagCompound compound) // writeToNBT
    {
        compound.func_74780_a("energy", energyStored);
    }
}
