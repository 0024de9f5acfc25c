/*
 * Reads the mod's settings from a Forge configuration file into public static fields that the rest
 * of the mod reads directly. RenvaRo.preInit calls init once, before blocks, tile entities and
 * chat handlers are created, so until then every field holds its Java default of false, 0 or null.
 * Each getter writes a missing entry with its default and comment, and the file is saved only when
 * such a change happened.
 */
package renvaro;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

public class Config
{
    /**
     * When true, mod initialization registers a ServerChatHandler on the Forge event bus.
     */
    public static boolean enabledMC;
    /**
     * When true, serverStarted creates an IRCChatHandler and serverStopping tells it to quit.
     */
    public static boolean enabledIRC;
    public static int sleep;
    /**
     * When true, preInit calls FileOutput.init with the mod configuration directory.
     */
    public static boolean fileOutput;

    /**
     * Raw pattern strings in the format given by the patterns category comment; with no entry the
     * default is an empty array, meaning no patterns.
     */
    public static String[] patterns;

    /**
     * Shared by every RF box: the cap addRF applies to the world total and the maximum each box
     * reports.
     */
    public static int rfStorage;
    /**
     * Upper bound on each extractEnergy call of an RF box.
     */
    public static int rfOutputLimit;
    public static int euStorage;
    public static int euOutputLimit;
    /**
     * Bounded to 1 through 4; the EU box uses this number in its icon name and passes it to its
     * energy source.
     */
    public static int euTier;

    public static String ircServer;
    public static int ircPort;
    public static String ircNickname;
    public static String ircPassword;
    public static String ircChannel;

    /**
     * Loads the file, then reads each entry with its default and bounds, so a second call rereads
     * the file and overwrites every field.
     */
    public static void init(File file)
    {
        Configuration config = new Configuration(file);
        config.load();

        //====================================================================================================\
        // General                                                                                            |
        //====================================================================================================/
        enabledMC = config.getBoolean("enabledMC", "general", true, "If RenvaRo listens to Minecraft ingame chat.");

        enabledIRC = config.getBoolean("enabledIRC", "general", false, "If RenvaRo listens to IRC chat.");

        // Bounded from 0 to Integer.MAX_VALUE; the 1000 ms default gives about one queue check per
        // second.
        sleep = config.getInt("sleep", "general", 1000, 0, Integer.MAX_VALUE, "The time in milliseconds the ChatHandler thread sleeps inbetween checking its queue.");

        fileOutput = config.getBoolean("fileOutput", "general", false, "Generate files containing the current energy values.");

        //====================================================================================================\
        // Patterns                                                                                           |
        //====================================================================================================/
        config.setCategoryComment("patterns",
                                  "Patterns are in the following format:\n" +
                                  "<identifier>;<value>;<username>;<regex>\n" +
                                  "The following strings are valid identifiers: \"rf\", \"eu\"\n" +
                                  "For rf and eu the value is the amount (floatingpoint value)\n" +
                                  "The username is case-insensitive; use * for everybody.\n" +
                                  "The chat messages will be tested against the regex (which will be compiled into java.util.regex.Pattern). The regex may contain a semicolon.\n" +
                                  "If a regex is mentioned multiple times in a message then the action occurs multiple times.\n" +
                                  "Example: \"rf;200;*;power\" gives 200 RF every time \"power\" is mentioned in a chat message.");

        // The empty comment leaves the format to the category comment above.
        patterns = config.getStringList("patterns", "patterns", new String[0], "");

        //====================================================================================================\
        // RF Settings                                                                                        |
        //====================================================================================================/
        rfStorage = config.getInt("rfStorage", "rf", 10000, 0, Integer.MAX_VALUE, "The amount of RF the RF Box can store.");

        rfOutputLimit = config.getInt("rfOutputLimit", "rf", 20, 0, Integer.MAX_VALUE, "The maximum output in RF/t.");

        //====================================================================================================\
        // EU Settings                                                                                        |
        //====================================================================================================/
        euStorage = config.getInt("euStorage", "eu", 10000, 0, Integer.MAX_VALUE, "The amount of EU the EU Box can store.");

        // The Integer.MAX_VALUE default sets no cap below the tier's output.
        euOutputLimit = config.getInt("euOutputLimit", "eu", Integer.MAX_VALUE, 0, Integer.MAX_VALUE, "The maximum output in EU/t. (Only takes effect if it is lower than the output of the current tier.)");

        euTier = config.getInt("euTier", "eu", 1, 1, 4, "The tier of the EU box. 1 = LV, 2 = MV, 3 = HV, 4 = EV");

        //====================================================================================================\
        // IRC Settings                                                                                        |
        //====================================================================================================/
        ircServer = config.getString("ircServer", "irc", "", "The IRC server RenvaRo should connect to.");

        // Bounded to the TCP port range 0 to 65535; 6667 is the usual plain IRC port.
        ircPort = config.getInt("ircPort", "irc", 6667, 0, 65535, "");

        ircNickname = config.getString("ircNickname", "irc", "", "");

        ircPassword = config.getString("ircPassword", "irc", "", "");

        ircChannel = config.getString("ircChannel", "irc", "", "The channel RenvaRo should join. (including the #)");

        //====================================================================================================/

        if (config.hasChanged())
            config.save();
    }
}
