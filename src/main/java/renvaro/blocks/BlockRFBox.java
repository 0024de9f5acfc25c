/*
 * Block for the RF box: each placed block gets its own TileEntityRFBox, and a right-click without
 * sneaking shows the RF energy line on the client.
 */
package renvaro.blocks;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class BlockRFBox extends BlockBaseBox
{
    public BlockRFBox()
    {
        super("rfBox", Material.field_151573_f);
    }

    @Override
    public TileEntity func_149915_a(World world, int meta)
    {
        return new TileEntityRFBox();
    }

    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float xSide, float ySide, float zSide)
    {
        // The server side returns true without acting, so the chat line comes only from the
        // client's call.
        if (!world.field_72995_K) // Same as world.isRemote, check if client
            return true;

        if (player.func_70093_af()) // Entity.isSneaking()
            return false;

        TileEntityRFBox te = (TileEntityRFBox) world.func_147438_o(x, y, z); // World.getTileEntity()

        if (te == null)
            return false;

        player.func_145747_a(new ChatComponentText(te.getEnergy()));

        return true;
    }
}
