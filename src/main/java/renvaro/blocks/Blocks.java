/*
 * Creates and registers each box only when a mod providing its energy system is loaded, so rfBox
 * or euBox stays null otherwise.
 */
package renvaro.blocks;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;

public class Blocks
{
    public static final String RF_BOX = "rfBox";
    public static Block rfBox;

    public static final String EU_BOX = "euBox";
    public static Block euBox;

    public static void init()
    {
        if (Loader.isModLoaded("BuildCraft|Core") || Loader.isModLoaded("ThermalExpansion"))
        {
            rfBox = new BlockRFBox();
            GameRegistry.registerBlock(rfBox, RF_BOX);
            // The tile entity class is registered under the same name as its block.
            GameRegistry.registerTileEntity(TileEntityRFBox.class, RF_BOX);
        }

        if (Loader.isModLoaded("IC2"))
        {
            euBox = new BlockEUBox();
            GameRegistry.registerBlock(euBox, EU_BOX);
            GameRegistry.registerTileEntity(TileEntityEUBox.class, EU_BOX);
        }
    }
}
