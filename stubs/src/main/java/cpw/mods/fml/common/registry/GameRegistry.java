// Stand-in for Forge Mod Loader (Minecraft 1.7.10): keeps the registered blocks and tile entities.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry
{
    public static final Map<String, Block> blocks = new HashMap<String, Block>();
    public static final Map<String, Class<? extends TileEntity>> tileEntities = new HashMap<String, Class<? extends TileEntity>>();

    public static Block registerBlock(Block block, String name)
    {
        blocks.put(name, block);
        return block;
    }

    /**
     * A repeated id silently replaces here; Minecraft throws on a duplicate id.
     */
    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id)
    {
        tileEntities.put(id, tileEntityClass);
    }
}
