// Stand-in for Minecraft 1.7.10: named values saved with the world (held as text).
package net.minecraft.nbt;

import java.util.Properties;

public class NBTTagCompound
{
    public final Properties tags = new Properties();

    public double func_74769_h(String key) // getDouble
    {
        return Double.parseDouble(tags.getProperty(key, "0"));
    }

    public void func_74780_a(String key, double value) // setDouble
    {
        tags.setProperty(key, Double.toString(value));
    }
}
