// Stand-in for Minecraft 1.7.10: a player; chat sent to it is printed on the console.
package net.minecraft.entity.player;

import net.minecraft.util.ChatComponentText;

public class EntityPlayer
{
    public boolean sneaking;

    public boolean func_70093_af() // isSneaking
    {
        return sneaking;
    }

    public void func_145747_a(ChatComponentText message) // addChatMessage
    {
        System.out.println(message.func_150260_c());
    }
}
