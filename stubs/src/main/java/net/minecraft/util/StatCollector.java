// Stand-in for Minecraft 1.7.10: translations from the loaded language files.
package net.minecraft.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StatCollector
{
    private static final Map<String, String> translations = new HashMap<String, String>();

    public static String func_74838_a(String key) // translateToLocal
    {
        String value = translations.get(key);
        return value == null ? key : value;
    }

    /** The host's part: reads "key=value" lines of a .lang file (keys may hold ':'). */
    public static void load(InputStream in) throws IOException
    {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null)
        {
            int split = line.indexOf('=');
            if (split > 0 && !line.startsWith("#"))
                translations.put(line.substring(0, split), line.substring(split + 1));
        }
        reader.close();
    }
}
