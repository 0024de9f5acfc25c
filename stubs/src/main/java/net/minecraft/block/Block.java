// Stand-in for Minecraft 1.7.10: a block type, with the members the mod calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class Block
{
    public static final Block.SoundType field_149777_j = new Block.SoundType(); // soundTypeMetal

    protected IIcon field_149761_L; // blockIcon
    protected String blockName;

    public Block(Material material)
    {
    }

    public Block func_149647_a(CreativeTabs tab) // setCreativeTab
    {
        return this;
    }

    public Block func_149663_c(String name) // setBlockName
    {
        blockName = name;
        return this;
    }

    /**
     * Ignored here, like tab and sound; Minecraft keeps all three.
     */
    public Block func_149711_c(float hardness) // setHardness
    {
        return this;
    }

    public Block func_149672_a(Block.SoundType sound) // setStepSound
    {
        return this;
    }

    public String func_149739_a() // getUnlocalizedName
    {
        return "tile." + blockName;
    }

    /**
     * Empty here; Minecraft's registers the block's texture icon.
     */
    public void func_149651_a(IIconRegister iconRegister) // registerBlockIcons
    {
    }

    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) // onBlockActivated
    {
        return false;
    }

    public static class SoundType
    {
    }
}
