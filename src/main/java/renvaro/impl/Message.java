package renvaro.impl;

/**
 * One chat line from in-game chat or IRC, queued for the ChatHandler thread.
 */
public class Message {
  
  public final String user;
  public final String message;
  
  public Message(String user, String message) {
    this.user = user;
    this.message = message;
  }

}
