// Stand-in for Minecraft 1.7.10: a creative inventory tab.
package net.minecraft.creativetab;

import net.minecraft.item.Item;
import net.minecraft.util.StatCollector;

public abstract class CreativeTabs
{
    private final String label;

    /**
     * Unlike Minecraft, the tab isn't added to the tab list.
     */
    public CreativeTabs(String label)
    {
        this.label = label;
    }

    public String func_78013_b() // getTabLabel
    {
        return label;
    }

    public String func_78024_c() // getTranslatedTabLabel
    {
        return StatCollector.func_74838_a("itemGroup." + func_78013_b());
    }

    public abstract Item func_78016_d(); // getTabIconItem
}
