/*
 * Holds the world-wide RF and EU totals that every box and action share, saved with the world as
 * doubles under the keys rf and eu. Add methods cap a total at the configured storage and remove
 * methods floor it at zero; the averages are kept only in memory and move only when tick is
 * called.
 */
package renvaro;

import renvaro.impl.AverageCalculator;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldSavedData;

public class RenvaRoWorldData extends WorldSavedData
{
    private double rf;
    private double eu;

    private AverageCalculator rfCalc;
    private AverageCalculator euCalc;

    public RenvaRoWorldData()
    {
        this("RenvaRo");
    }

    /**
     * World storage calls this key-taking constructor when it loads saved data; the no-argument
     * one uses the key RenvaRo that serverStarted looks up.
     */
    public RenvaRoWorldData(String key)
    {
        super(key);

        rf = 0.0D;
        eu = 0.0D;

        rfCalc = new AverageCalculator();
        euCalc = new AverageCalculator();
    }

    @Override
    public void func_76184_a(NBTTagCompound compound) // WorldSavedData.readFromNBT()
    {
        rf = compound.func_74769_h("rf"); // NBTTagCompound.getDouble()
        eu = compound.func_74769_h("eu"); // ditto
    }

    @Override
    public void func_76187_b(NBTTagCompound compound) // WorldSavedData.writeToNBT()
    {
        compound.func_74780_a("rf", rf); // NBTTagCompound.setDouble()
        compound.func_74780_a("eu", eu); // ditto
    }

    public void tick()
    {
        rfCalc.tick(rf);
        euCalc.tick(eu);
    }

    public double getRF()
    {
        return rf;
    }

    public double getRFAverage()
    {
        return rfCalc.getAverage();
    }

    public void addRF(double rf)
    {
        // Example: 9,900 RF plus 200 with rfStorage 10,000 leaves 10,000.
        this.rf = Math.min(this.rf + rf, Config.rfStorage);
    }

    public void removeRF(double rf)
    {
        this.rf = Math.max(0D, this.rf - rf);
    }

    public double getEU()
    {
        return eu;
    }

    public double getEUAverage()
    {
        return euCalc.getAverage();
    }

    public void addEU(double eu)
    {
        this.eu = Math.min(this.eu + eu, Config.euStorage);
    }

    public void removeEU(double eu)
    {
        this.eu = Math.max(0D, this.eu - eu);
    }
}
