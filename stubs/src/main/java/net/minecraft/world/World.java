// Stand-in for Minecraft 1.7.10: a world's tile entities and its saved data, which it stores
// as <world folder>/data/<key>.dat.
package net.minecraft.world;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

/**
 * Keeps tile entities in a map keyed by "x,y,z" text, and on the first request for a key reads
 * that saved data from its file and caches it. Only saveData writes the dirty entries back. Files
 * are read and written through compound.tags, not as the compressed NBT that Minecraft itself
 * uses.
 */
public class World
{
    public boolean field_72995_K; // isRemote

    private final File folder;
    private final Map<String, TileEntity> tileEntities = new HashMap<String, TileEntity>();
    private final Map<String, WorldSavedData> savedData = new HashMap<String, WorldSavedData>();

    public World(File folder)
    {
        this.folder = folder;
    }

    public TileEntity func_147438_o(int x, int y, int z) // getTileEntity
    {
        return tileEntities.get(x + "," + y + "," + z);
    }

    public void func_147455_a(int x, int y, int z, TileEntity tileEntity) // setTileEntity
    {
        tileEntity.field_145850_b = this;
        tileEntity.field_145851_c = x;
        tileEntity.field_145848_d = y;
        tileEntity.field_145849_e = z;
        tileEntities.put(x + "," + y + "," + z, tileEntity);
    }

    public WorldSavedData func_72943_a(Class<? extends WorldSavedData> type, String key) // loadItemData
    {
        WorldSavedData data = savedData.get(key);
        File file = dataFile(key);
        if (data != null || !file.exists())
            return data;
        try
        {
            InputStream in = new FileInputStream(file);
            NBTTagCompound compound = new NBTTagCompound();
            compound.tags.load(in);
            in.close();
            data = type.getConstructor(String.class).newInstance(key);
            data.func_76184_a(compound);
        }
        catch (Exception e)
        {
            // Minecraft prints the load failure and goes on without that data, while this stub
            // throws.
            throw new RuntimeException("Can't load " + file, e);
        }
        savedData.put(key, data);
        return data;
    }

    public void func_72823_a(String key, WorldSavedData data) // setItemData
    {
        savedData.put(key, data);
    }

    /** The host's part: writes each dirty saved data to its file. */
    public void saveData() throws IOException
    {
        for (Map.Entry<String, WorldSavedData> entry : savedData.entrySet())
        {
            if (!entry.getValue().dirty)
                continue;
            NBTTagCompound compound = new NBTTagCompound();
            entry.getValue().func_76187_b(compound);
            File file = dataFile(entry.getKey());
            file.getParentFile().mkdirs();
            OutputStream out = new FileOutputStream(file);
            compound.tags.store(out, entry.getKey());
            out.close();
            entry.getValue().dirty = false;
        }
    }

    private File dataFile(String key)
    {
        return new File(folder, "data" + File.separator + key + ".dat");
    }
}
