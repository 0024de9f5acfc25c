// Stand-in for Minecraft Forge 1.7.10: posted when a player sends a chat line to the server.
package net.minecraftforge.event;

public class ServerChatEvent
{
    public final String username;
    public final String message;

    public ServerChatEvent(String username, String message)
    {
        this.username = username;
        this.message = message;
    }
}
