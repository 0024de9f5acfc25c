/*
 * Checks the mod's two energy boxes in the test server. The RF box is fed from the shared
 * RenvaRo.renvaRoData store, and the EU box's IC2 source is found in BasicSource.energyNet. Each
 * test starts a server with the energy mod that box needs, places the box through place and calls
 * its update once by hand. It then reads the store, the neighbours or the offered EU. rightClick
 * sets the world's remote flag and the player's sneaking before activating the block, and the chat
 * list captures the status line the block sends.
 */
package renvaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import renvaro.blocks.Blocks;
import renvaro.blocks.TileEntityRFBox;

import cofh.api.energy.IEnergyHandler;
import cpw.mods.fml.common.registry.GameRegistry;
import ic2.api.energy.prefab.BasicSource;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import org.junit.Test;

public class BoxesTest extends ServerTestBase
{
    /**
     * Filled by the player below; JUnit makes a new test instance for each test, so every test
     * starts with an empty list.
     */
    private final List<String> chat = new ArrayList<String>();

    private final EntityPlayer player = new EntityPlayer()
    {
        @Override
        public void func_145747_a(ChatComponentText message)
        {
            chat.add(message.func_150260_c());
        }
    };

    /** A neighbouring machine that takes at most max RF a call. */
    private static class Receiver extends TileEntity implements IEnergyHandler
    {
        /**
         * received adds up every amount taken, and from keeps the side given by the last call.
         */
        int max, received;
        ForgeDirection from;

        Receiver(int max) { this.max = max; }

        public boolean canConnectEnergy(ForgeDirection from) { return true; }

        /**
         * Accepts min(max, maxReceive) on each call, with or without simulate.
         */
        public int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate)
        {
            this.from = from;
            received += Math.min(max, maxReceive);
            return Math.min(max, maxReceive);
        }

        public int extractEnergy(ForgeDirection from, int maxExtract, boolean simulate) { return 0; }

        public int getEnergyStored(ForgeDirection from) { return 0; }

        public int getMaxEnergyStored(ForgeDirection from) { return 0; }
    }

    private TileEntity place(World world, Block block)
    {
        // Builds the block's own tile entity with meta 0 and hands it to the world at 0,0,0; the
        // cast fails for a block that isn't a BlockContainer.
        TileEntity tile = ((BlockContainer) block).func_149915_a(world, 0);
        world.func_147455_a(0, 0, 0, tile);
        return tile;
    }

    private boolean rightClick(World world, Block block, boolean remote, boolean sneaking)
    {
        world.field_72995_K = remote;
        player.sneaking = sneaking;
        return block.func_149727_a(world, 0, 0, 0, player, 0, 0F, 0F, 0F);
    }

    @Test
    public void rfBoxPushesToNeighboursWithinTheLimit() throws Exception
    {
        start("ThermalExpansion");
        World world = server.field_71305_c[0];
        TileEntityRFBox box = (TileEntityRFBox) place(world, Blocks.rfBox);
        // all takes any amount and five at most 5; the plain tile at 0,0,1 is no IEnergyHandler,
        // so it gets nothing.
        Receiver all = new Receiver(Integer.MAX_VALUE), five = new Receiver(5);
        world.func_147455_a(1, 0, 0, all);
        world.func_147455_a(0, 1, 0, five);
        world.func_147455_a(0, 0, 1, new TileEntity());
        RenvaRo.renvaRoData.addRF(400);

        // One update: all takes the full 20 RF limit and five takes 5 of its 20, so 400 - 20 - 5 =
        // 375 is left.
        box.func_145845_h();
        assertEquals(20, all.received);
        // all sits one block east of the box, so it is fed on its west side.
        assertEquals(ForgeDirection.WEST, all.from);
        assertEquals(5, five.received);
        assertEquals(375, RenvaRo.renvaRoData.getRF(), 0);
        // A simulated pull offers up to the 20 RF limit and RF pushed in is refused; neither
        // changes the store.
        assertEquals(20, box.extractEnergy(ForgeDirection.UP, 100, true));
        assertEquals(0, box.receiveEnergy(ForgeDirection.UP, 100, false));
        assertEquals(375, RenvaRo.renvaRoData.getRF(), 0);

        // With the remote flag off the click is handled but sends no chat; with it on, a sneaking
        // click isn't handled and a plain one prints storage, capacity and gain.
        assertTrue(rightClick(world, Blocks.rfBox, false, false));
        assertTrue(chat.isEmpty());
        assertFalse(rightClick(world, Blocks.rfBox, true, true));
        assertTrue(rightClick(world, Blocks.rfBox, true, false));
        assertEquals("[Energy: 375 RF / 10,000 RF (0 RF/t)]", chat.toString());
    }

    @Test
    public void boxesNeedTheirEnergyMods() throws Exception
    {
        // With neither ThermalExpansion nor IC2 installed, no block is registered.
        start("");
        assertTrue(GameRegistry.blocks.isEmpty());
    }

    @Test
    public void euBoxOffersTheLeastOfStoredTierAndLimit() throws Exception
    {
        // Tier 2 caps the offer at 8 << 4 = 128 EU in the BasicSource stub, and the limit caps it
        // at 100.
        start("IC2", "eu {", "I:euTier=2", "I:euOutputLimit=100", "}");
        World world = server.field_71305_c[0];
        TileEntity box = place(world, Blocks.euBox);
        RenvaRo.renvaRoData.addEU(1000);

        // The update makes the box's source join energyNet, where the loop below finds it by its
        // parent.
        box.func_145845_h();
        BasicSource source = null;
        for (BasicSource joined : BasicSource.energyNet)
            if (joined.parent == box)
                source = joined;
        // min(1000 stored, 128, 100) = 100, and drawing it takes the 100 from the shared store.
        assertEquals(100, source.getOfferedEnergy(), 0);
        source.drawEnergy(100);
        assertEquals(900, RenvaRo.renvaRoData.getEU(), 0);
        // No update happens before the next check, so the offer reads the limit on each call:
        // min(900, 128) = 128.
        Config.euOutputLimit = Integer.MAX_VALUE;
        assertEquals(128, source.getOfferedEnergy(), 0);
        // 900 - 840 = 60, and after an update the offer follows the store down to 60.
        RenvaRo.renvaRoData.removeEU(840);
        box.func_145845_h();
        assertEquals(60, source.getOfferedEnergy(), 0);

        List<String> icons = new ArrayList<String>();
        // The icon name carries the tier: RenvaRo:euBox2 for tier 2.
        Blocks.euBox.func_149651_a(name -> { icons.add(name); return null; });
        assertEquals("[RenvaRo:euBox2]", icons.toString());
        assertTrue(rightClick(world, Blocks.euBox, true, false));
        assertEquals("[Energy: 60 EU / 10,000 EU (0 EU/t)]", chat.toString());
    }
}
