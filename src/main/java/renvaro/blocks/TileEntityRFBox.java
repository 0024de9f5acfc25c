/*
 * Tile entity for an RF box that stores nothing itself but reads and drains the shared RF total.
 * It accepts no energy; each server tick it offers energy to every neighbouring RF handler and
 * takes from the shared total only what that neighbour accepted.
 */
package renvaro.blocks;

import renvaro.RenvaRo;
import renvaro.Config;

import cofh.api.energy.IEnergyHandler;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.StatCollector;
import net.minecraftforge.common.util.ForgeDirection;

public class TileEntityRFBox extends TileEntity implements IEnergyHandler
{
    @Override
    public boolean canConnectEnergy(ForgeDirection from)
    {
        return true;
    }

    @Override
    public int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate)
    {
        // Refuses all input, so pipes cannot charge the box.
        return 0;
    }

    @Override
    public int extractEnergy(ForgeDirection from, int maxExtract, boolean simulate)
    {
        maxExtract = Math.min(maxExtract, Config.rfOutputLimit);
        // Example: a request of 10,000 with rfOutputLimit 20 and 15 RF stored returns 15.
        maxExtract = Math.min(maxExtract, getEnergyStored(from));
        
        if (!simulate)
            RenvaRo.renvaRoData.removeRF(maxExtract);
        
        return maxExtract;
    }

    @Override
    public int getEnergyStored(ForgeDirection from)
    {
        // The cast truncates: 12.9 RF stored reads as 12.
        return (int) RenvaRo.renvaRoData.getRF();
    }

    @Override
    public int getMaxEnergyStored(ForgeDirection from)
    {
        return Config.rfStorage;
    }

    @Override
    public void func_145845_h() // TileEntity.updateEntity()
    {
        if (field_145850_b.field_72995_K) // Same as worldObj.isRemote, only runs on the server side
            return;

        if (getEnergyStored(null) <= 0)
            return;

        // Indices 0 to 5 are the six ForgeDirection orientations around the block.
        for (int i = 0; i < 6; i++)
        {
            int x = field_145851_c + ForgeDirection.getOrientation(i).offsetX; // TileEntity.xCoord
            int y = field_145848_d + ForgeDirection.getOrientation(i).offsetY; // TileEntity.yCoord
            int z = field_145849_e + ForgeDirection.getOrientation(i).offsetZ; // TileEntity.zCoord

            TileEntity tileentity = field_145850_b.func_147438_o(x, y, z); // (same as)worldObj.getTileEntity()

            if (tileentity instanceof IEnergyHandler)
            {
                // Simulated first, to learn how much may leave without changing the total.
                int energyAvailable = extractEnergy(null, getMaxEnergyStored(null), true);
                // The neighbour is told the side facing this box, and only this call moves energy.
                int energyTransferred = ((IEnergyHandler) tileentity).receiveEnergy(ForgeDirection.getOrientation(i).getOpposite(), energyAvailable, false);
                // Removes exactly what the neighbour took, so a partial or zero acceptance costs
                // nothing more.
                extractEnergy(null, energyTransferred, false);
            }
        }
    }

    public String getEnergy()
    {
        return StatCollector.func_74838_a("chat.energy") + " " +
               RenvaRo.decimalFormat.format(getEnergyStored(null)) +
               " RF / " +
               RenvaRo.decimalFormat.format(getMaxEnergyStored(null)) +
               " RF (" +
               RenvaRo.decimalFormat.format(RenvaRo.renvaRoData.getRFAverage()) +
               " RF/t)";
    }
}
