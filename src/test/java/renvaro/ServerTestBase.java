package renvaro;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import net.minecraft.server.MinecraftServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the mod in the stand-in server, in a temporary server folder.
 */
public abstract class ServerTestBase
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    protected MinecraftServer server;

    /** Starts a server with these other mods installed and these RenvaRo.cfg lines (none: no file). */
    protected void start(String mods, String... config) throws Exception
    {
        if (config.length > 0)
        {
            file("config").mkdirs();
            Files.write(file("config/RenvaRo.cfg").toPath(), String.join("\n", config).getBytes(StandardCharsets.UTF_8));
        }
        System.setProperty("fml.mods", mods);
        server = new MinecraftServer(folder.getRoot());
        server.loadMods(RenvaRo.class.getName());
        server.start();
    }

    /** Stops the server and waits for the handler thread to end. */
    @After
    public void stop() throws Exception
    {
        if (server == null)
            return;
        server.stop();
        server = null;
        for (Thread thread : Thread.getAllStackTraces().keySet())
            if (thread.getName().equals("RenvaRo Handler"))
                thread.join(5000);
    }

    protected File file(String path)
    {
        return new File(folder.getRoot(), path);
    }

    /** The file's text, or "" when it can't be read. */
    protected String read(String path)
    {
        try
        {
            return new String(Files.readAllBytes(file(path).toPath()), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            return "";
        }
    }

    protected static void await(BooleanSupplier condition) throws InterruptedException
    {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++)
            Thread.sleep(5);
        assertTrue(condition.getAsBoolean());
    }
}
