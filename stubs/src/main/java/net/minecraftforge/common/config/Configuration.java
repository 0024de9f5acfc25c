// Stand-in for Minecraft Forge 1.7.10: a settings file in Forge's text layout,
//   # comment
//   category {
//       B:name=true
//       S:list <
//           value
//        >
//   }
package net.minecraftforge.common.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds every setting as a string array keyed by category and name. The arrays are filled by load
 * and by the get methods, which add a missing setting with its default and set the changed flag,
 * and save writes them back in the layout above. Forge keeps child categories under their parent
 * with dotted names. Here a nested block only switches the current category, and "}" never returns
 * to the outer one, so save writes all categories flat.
 */
public class Configuration
{
    private final File file;
    // category -> name -> {key as written ("I:name", a list's "S:name <"), comment, values...}
    private final Map<String, Map<String, String[]>> categories = new LinkedHashMap<String, Map<String, String[]>>();
    private final Map<String, String> categoryComments = new LinkedHashMap<String, String>();
    private boolean changed;

    public Configuration(File file)
    {
        this.file = file;
    }

    public void load()
    {
        if (!file.exists())
            return;
        try
        {
            BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
            String category = "general", list = null, line;
            List<String> entry = null;
            while ((line = in.readLine()) != null)
            {
                line = line.trim();
                int equals = line.indexOf('=');
                if (entry != null && !line.equals(">"))
                {
                    if (!line.isEmpty())
                        entry.add(line);
                }
                else if (entry != null)
                {
                    category(category).put(list.substring(2, list.length() - 2), entry.toArray(new String[0]));
                    entry = null;
                }
                else if (line.isEmpty() || line.startsWith("#") || line.equals("}"))
                    continue;
                else if (equals > 2)
                    category(category).put(line.substring(2, equals), new String[] { line.substring(0, equals), "", line.substring(equals + 1) });
                else if (line.endsWith("{"))
                    category = line.substring(0, line.length() - 1).trim();
                else if (line.endsWith("<"))
                {
                    list = line.substring(0, line.length() - 1).trim() + " <";
                    entry = new ArrayList<String>();
                    entry.add(list);
                    entry.add("");
                }
            }
            in.close();
        }
        catch (IOException e)
        {
            throw new RuntimeException("Can't read " + file, e);
        }
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment)
    {
        return Boolean.parseBoolean(get(name, category, "B:" + name, comment + " [default: " + defaultValue + "]", String.valueOf(defaultValue))[2]);
    }

    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment)
    {
        String value = get(name, category, "I:" + name, comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]", String.valueOf(defaultValue))[2];
        int result;
        try
        {
            result = Integer.parseInt(value);
        }
        catch (NumberFormatException e)
        {
            result = defaultValue;
        }
        return Math.max(minValue, Math.min(maxValue, result));
    }

    public String getString(String name, String category, String defaultValue, String comment)
    {
        return get(name, category, "S:" + name, comment + " [default: " + defaultValue + "]", defaultValue)[2];
    }

    public String[] getStringList(String name, String category, String[] defaultValue, String comment)
    {
        String[] entry = get(name, category, "S:" + name + " <", comment + " [default: " + String.join(", ", defaultValue) + "]", defaultValue);
        String[] values = new String[entry.length - 2];
        System.arraycopy(entry, 2, values, 0, values.length);
        return values;
    }

    public void setCategoryComment(String category, String comment)
    {
        category(category);
        categoryComments.put(category, comment);
    }

    public boolean hasChanged()
    {
        return changed;
    }

    public void save()
    {
        file.getAbsoluteFile().getParentFile().mkdirs();
        try
        {
            PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8));
            out.println("# Configuration file");
            for (Map.Entry<String, Map<String, String[]>> category : categories.entrySet())
            {
                out.println();
                if (categoryComments.containsKey(category.getKey()))
                    out.println("# " + categoryComments.get(category.getKey()).replace("\n", "\n# "));
                out.println(category.getKey() + " {");
                for (String[] entry : category.getValue().values())
                {
                    out.println();
                    if (!entry[1].isEmpty())
                        out.println("    # " + entry[1].replace("\n", "\n    # "));
                    if (!entry[0].endsWith(" <"))
                        out.println("    " + entry[0] + "=" + entry[2]);
                    else
                    {
                        out.println("    " + entry[0]);
                        for (int i = 2; i < entry.length; i++)
                            out.println("        " + entry[i]);
                        out.println("     >");
                    }
                }
                out.println("}");
            }
            out.close();
        }
        catch (IOException e)
        {
            throw new RuntimeException("Can't write " + file, e);
        }
    }

    private Map<String, String[]> category(String category)
    {
        if (!categories.containsKey(category))
            categories.put(category, new LinkedHashMap<String, String[]>());
        return categories.get(category);
    }

    private String[] get(String name, String category, String key, String comment, String... defaultValue)
    {
        String[] entry = category(category).get(name);
        if (entry == null)
        {
            entry = new String[defaultValue.length + 2];
            entry[0] = key;
            System.arraycopy(defaultValue, 0, entry, 2, defaultValue.length);
            category(category).put(name, entry);
            changed = true;
        }
        entry[1] = comment.trim();
        return entry;
    }
}
