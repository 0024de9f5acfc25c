/*
 * Forwards every server chat line, with its sender, to the ChatHandler queue; chat sent while no
 * ChatHandler exists is dropped.
 */
package renvaro.handler;

import renvaro.RenvaRo;
import renvaro.impl.Message;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraftforge.event.ServerChatEvent;

public class ServerChatHandler {

  @SubscribeEvent
  public void onServerChat(ServerChatEvent event) {
    if(RenvaRo.chatHandler == null)
      return;
    RenvaRo.chatHandler.queue.add(new Message(event.username, event.message));
  }
}
