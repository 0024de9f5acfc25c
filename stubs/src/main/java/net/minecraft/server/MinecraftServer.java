// Stand-in for the Minecraft 1.7.10 dedicated server with Forge Mod Loader's part: it loads the
// mods, fires their lifecycle events, turns console lines into chat and saves the world's data.
// It does not tick, place blocks or render.
//   MinecraftServer <server folder> <mod class>...
// Console: "<player> <message>" is chat from that player; "stop" (or end of input) stops.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartedEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;
import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;

public class MinecraftServer
{
    private static MinecraftServer server;

    public World[] field_71305_c; // worldServers

    private final File folder;
    private final List<Object> mods = new ArrayList<Object>();

    /** A new server starts with an empty event bus and registry, as a new process would. */
    public MinecraftServer(File folder)
    {
        this.folder = folder.getAbsoluteFile();
        server = this;
        MinecraftForge.EVENT_BUS = new EventBus();
        GameRegistry.blocks.clear();
        GameRegistry.tileEntities.clear();
        Loader.loadedMods.clear();
    }

    public static MinecraftServer func_71276_C() // getServer
    {
        return server;
    }

    /** Constructs each mod, loads its language file, then fires preInit and init. */
    public void loadMods(String... modClasses) throws Exception
    {
        for (String modClass : modClasses)
        {
            Object mod = Class.forName(modClass).newInstance();
            String modid = mod.getClass().getAnnotation(Mod.class).modid();
            Loader.loadedMods.add(modid);
            InputStream lang = mod.getClass().getResourceAsStream("/assets/" + modid.toLowerCase() + "/lang/en_US.lang");
            if (lang != null)
                StatCollector.load(lang);
            mods.add(mod);
        }
        File config = new File(folder, "config");
        for (Object mod : mods)
            fire(mod, new FMLPreInitializationEvent(config, new File(config, mod.getClass().getAnnotation(Mod.class).modid() + ".cfg")));
        for (Object mod : mods)
            fire(mod, new FMLInitializationEvent());
    }

    /** Creates the world, saved under <server folder>/world, then fires serverStarted. */
    public void start() throws Exception
    {
        field_71305_c = new World[] { new World(new File(folder, "world")) };
        for (Object mod : mods)
            fire(mod, new FMLServerStartedEvent());
    }

    public void chat(String player, String message)
    {
        System.out.println("<" + player + "> " + message);
        MinecraftForge.EVENT_BUS.post(new ServerChatEvent(player, message));
    }

    /** Fires serverStopping, then saves the world's data. */
    public void stop() throws Exception
    {
        for (Object mod : mods)
            fire(mod, new FMLServerStoppingEvent());
        field_71305_c[0].saveData();
    }

    private static void fire(Object mod, Object event) throws Exception
    {
        for (Method method : mod.getClass().getMethods())
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
                method.invoke(mod, event);
    }

    public static void main(String[] args) throws Exception
    {
        System.setProperty("log4j2.level", "INFO"); // the server's console shows INFO lines
        MinecraftServer server = new MinecraftServer(new File(args[0]));
        server.loadMods(Arrays.copyOfRange(args, 1, args.length));
        server.start();
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = console.readLine()) != null && !line.trim().equals("stop"))
        {
            int space = line.indexOf(' ');
            if (space > 0)
                server.chat(line.substring(0, space), line.substring(space + 1));
        }
        server.stop();
    }
}
