// Stand-in for Minecraft 1.7.10: a plain chat text.
package net.minecraft.util;

public class ChatComponentText
{
    private final String text;

    public ChatComponentText(String text)
    {
        this.text = text;
    }

    public String func_150260_c() // getUnformattedText
    {
        return text;
    }
}
