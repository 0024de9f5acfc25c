/*
 * Holds a username filter ("*" matches anyone), a compiled regex, and the action fired for each
 * match.
 */
package renvaro.impl;

import renvaro.action.Action;

import java.util.regex.Pattern;

public class ChatPattern {
  
  public final String username;
  public final Pattern pattern;
  public final Action action;
  
  public ChatPattern(String username, Pattern pattern, Action action) {
    this.username = username;
    this.pattern = pattern;
    this.action = action;
  }

}
