/*
 * Tile entity for an EU box that hands energy output to an EUEnergySource built from the
 * configured storage and tier. Each tick it copies the shared EU total into that source before
 * letting it update, and it forwards invalidation, chunk unload and NBT reads and writes to it.
 */
package renvaro.blocks;

import renvaro.RenvaRo;
import renvaro.Config;
import renvaro.impl.EUEnergySource;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.StatCollector;

public class TileEntityEUBox extends TileEntity
{
    private EUEnergySource energySource;

    public TileEntityEUBox()
    {
        // Storage and tier are read from Config at construction, so Config.init must have run
        // first.
        energySource = new EUEnergySource(this, Config.euStorage, Config.euTier);
    }

    @Override
    public void func_145845_h() // TileEntity.updateEntity()
    {
        super.func_145845_h();
        // All EU boxes share one total in RenvaRoWorldData, and this overwrites whatever the
        // source held.
        energySource.setEnergyStored(RenvaRo.renvaRoData.getEU()); // mirror the stored EU into the energy source
        // Updates after the copy so the source works from the current shared total.
        energySource.func_145845_h();
    }

    @Override
    public void func_145843_s() // TileEntity.invalidate()
    {
        super.func_145843_s();
        energySource.func_145843_s(); // propagate event
    }

    @Override
    public void onChunkUnload()
    {
        super.onChunkUnload();
        energySource.onChunkUnload(); // propagate event
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) // TileEntity.readFromNBT()
    {
        super.func_145839_a(compound);
        energySource.func_145839_a(compound); // propagate event
    }

    @Override
    public void func_145841_b(NBTTagCompound compound) // TileEntity.writeToNBT()
    {
        super.func_145841_b(compound);
        energySource.func_145841_b(compound); // propagate event
    }

    /**
     * Example: 1,234.7 EU with euStorage 10,000 reads "1,234 EU / 10,000 EU", because the total is
     * cast to int before the ###,### format.
     */
    public String getEnergy()
    {
        return StatCollector.func_74838_a("chat.energy") + " " +
               RenvaRo.decimalFormat.format((int) RenvaRo.renvaRoData.getEU()) +
               " EU / " +
               RenvaRo.decimalFormat.format(Config.euStorage) +
               " EU (" +
               RenvaRo.decimalFormat.format(RenvaRo.renvaRoData.getEUAverage()) +
               " EU/t)";
    }
}
