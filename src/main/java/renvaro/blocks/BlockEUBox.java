/*
 * Block for the EU box: each placed block gets its own TileEntityEUBox, its icon follows the
 * configured tier, and a right-click without sneaking prints the box's energy line to the player
 * from the client side.
 */
package renvaro.blocks;

import renvaro.RenvaRo;
import renvaro.Config;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class BlockEUBox extends BlockBaseBox
{
    public BlockEUBox()
    {
        super("euBox", Material.field_151573_f);
    }

    @Override
    public TileEntity func_149915_a(World world, int meta)
    {
        return new TileEntityEUBox();
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_149651_a(IIconRegister iconRegister)
    {
        // The icon follows the configured tier: euTier 3 loads "RenvaRo:euBox3".
        field_149761_L = iconRegister.func_94245_a(RenvaRo.MODID + ":euBox" + Config.euTier);
    }

    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float xSide, float ySide, float zSide)
    {
        // On the server the click is reported as handled without doing anything; only the
        // client-side call sends the message.
        if (!world.field_72995_K) // Same as world.isRemote, check if client
            return true;

        // Returning false leaves a sneaking player's click unhandled.
        if (player.func_70093_af()) // Entity.isSneaking()
            return false;

        TileEntityEUBox te = (TileEntityEUBox) world.func_147438_o(x, y, z); // World.getTileEntity()

        // No tile entity at the position means no message and an unhandled click.
        if (te == null)
            return false;

        player.func_145747_a(new ChatComponentText(te.getEnergy()));

        return true;
    }
}
