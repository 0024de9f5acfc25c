package renvaro;

import renvaro.blocks.Blocks;
import renvaro.handler.ChatHandler;
import renvaro.handler.FileOutput;
import renvaro.handler.IRCChatHandler;
import renvaro.handler.ServerChatHandler;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartedEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;
import cpw.mods.fml.relauncher.Side;

import java.text.DecimalFormat;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.StatCollector;
import net.minecraftforge.common.MinecraftForge;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Mod entry point. FML calls preInit, init, serverStarted and serverStopping in that order.
 */
@Mod(name = RenvaRo.NAME, modid = RenvaRo.MODID, version = RenvaRo.VERSION)
public class RenvaRo
{
    public static final String MODID = "RenvaRo";
    public static final String NAME = "RenvaRo";
    public static final String VERSION = "1.2";

    public static Logger logger = LogManager.getLogger("RenvaRo"); // Logger used for logging stuff

    public static RenvaRoWorldData renvaRoData; // worldData object for storing energy information
    public static ChatHandler chatHandler; // ChatHandler thread for checking patterns

    /**
     * Groups thousands and drops decimals, so 1234567.8 is shown as "1,234,568".
     */
    public static final DecimalFormat decimalFormat = new DecimalFormat("###,###"); // DecimalFormat for large numbers
    
    private static IRCChatHandler ircChatHandler; // ChatHandler for the IRC channel

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
        // Config is read first because every later handler reads its static fields.
        Config.init(event.getSuggestedConfigurationFile());

        // FileOutput is only given a directory when the option is on.
        if (Config.fileOutput)
            FileOutput.init(event.getModConfigurationDirectory());
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event)
    {
        Blocks.init();

        if (Config.enabledMC)
            MinecraftForge.EVENT_BUS.register(new ServerChatHandler());

        // Always creates a ChatHandler object
        chatHandler = new ChatHandler();
        // Patterns are compiled once here, before serverStarted starts the handler thread.
        chatHandler.compilePatterns();
    }

    @Mod.EventHandler
    public void serverStarted(FMLServerStartedEvent event)
    {
        // World data and the handler thread exist only on the server side.
        if (FMLCommonHandler.instance().getEffectiveSide() == Side.SERVER) // Server only
        {
            if (Config.enabledIRC)
                ircChatHandler = new IRCChatHandler();

            // Save or load world data
            RenvaRoWorldData data = (RenvaRoWorldData) MinecraftServer.func_71276_C().field_71305_c[0].func_72943_a(RenvaRoWorldData.class, "RenvaRo");

            if (data == null)
            {
                logger.info("No WorldData found, generating new one.");
                data = new RenvaRoWorldData();
                MinecraftServer.func_71276_C().field_71305_c[0].func_72823_a("RenvaRo", data);
            }
            else
                logger.info("WorldData loaded.");

            renvaRoData = data;
            // This makes the next world save write the new or loaded values.
            renvaRoData.func_76185_a(); // mark as dirty

            // The thread starts only after renvaRoData is assigned. running is set here, not in the
            // thread, so a stop that comes before the thread runs is not undone.
            chatHandler.running = true;
            new Thread(chatHandler, "RenvaRo Handler").start();
        }
    }

    @Mod.EventHandler
    public void serverStopping(FMLServerStoppingEvent event)
    {
        if (FMLCommonHandler.instance().getEffectiveSide() == Side.SERVER) // Server only
        {
            // ircChatHandler is still null when IRC was disabled at start.
            if (Config.enabledIRC && ircChatHandler != null)
                ircChatHandler.quit();

            // This only signals the handler thread; the thread is neither interrupted nor joined
            // here.
            chatHandler.running = false;
        }
    }

    // render the name of the RenvaRo Tab in the user's language
    public static final CreativeTabs RENVARO_TAB = new CreativeTabs("RenvaRo")
    {
        @Override
        public String func_78013_b() // CreativeTabs.getTabLabel()
        {
            // Both labels come from the "RenvaRo.tab" translation key.
            return func_78024_c();
        }

        @Override
        public String func_78024_c() // CreativeTabs.getTranslatedTabLabel()
        {
            return StatCollector.func_74838_a("RenvaRo.tab");
        }

        @Override
        public Item func_78016_d() // CreativeTabs.getTabIconItem()
        {
            return Items.field_151072_bj;
        }
    };
}
