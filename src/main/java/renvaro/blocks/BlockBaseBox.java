package renvaro.blocks;

import renvaro.RenvaRo;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;

public abstract class BlockBaseBox extends BlockContainer
{
    private String name;

    public BlockBaseBox(String name, Material material)
    {
        super(material);

        this.name = name;

        func_149647_a(RenvaRo.RENVARO_TAB);
        func_149663_c(name);
        func_149711_c(1F); // Block.setBlockHardness
        func_149672_a(field_149777_j); // Block.setStepSound (soundTypeMetal)
    }

    @Override
    public String func_149739_a() // Block.getUnlocalizedName()
    {
        // For example "tile.RenvaRo:rfBox", which is the key the language file must define.
        return "tile." + RenvaRo.MODID + ":" + name;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_149651_a(IIconRegister iconRegister)
    {
        // Texture "RenvaRo:<name>". BlockEUBox overrides this to append the tier.
        field_149761_L = iconRegister.func_94245_a(RenvaRo.MODID + ":" + name);
    }
}
