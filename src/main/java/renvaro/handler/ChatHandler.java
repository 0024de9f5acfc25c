/*
 * Turns chat messages into energy changes: compilePatterns parses Config.patterns into ChatPattern
 * entries, other threads add Message objects to the queue, and run drains that queue on its own
 * thread, firing each matching pattern's action against RenvaRo.renvaRoData. Between drains it
 * optionally refreshes the output files and the data's averages, then sleeps Config.sleep
 * milliseconds. Setting running to false ends the loop after the current pass. compilePatterns
 * must run before run handles a message, since handleMessage reads patterns.
 */
package renvaro.handler;

import renvaro.RenvaRo;
import renvaro.Config;
import renvaro.action.Action;
import renvaro.action.EUAction;
import renvaro.action.RFAction;
import renvaro.impl.ChatPattern;
import renvaro.impl.Message;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatHandler implements Runnable {
  
  /**
   * Filled by the server chat and IRC listener threads; the concurrent queue lets them add while
   * run polls on its own thread.
   */
  public ConcurrentLinkedQueue<Message> queue = new ConcurrentLinkedQueue<Message>();
  public volatile boolean running = true;
  
  private ArrayList<ChatPattern> patterns;
  
  public void compilePatterns() {
    patterns = new ArrayList<ChatPattern>();
    
    // Each line has the form "identifier;value;user;regex"
    for(String line : Config.patterns) {
      try {
        int firstSemicolon = line.indexOf(";");
        if(firstSemicolon == -1) throw new RuntimeException("Missing semicolon.");
        int secondSemicolon = line.indexOf(";", firstSemicolon + 1);
        if(secondSemicolon == -1) throw new RuntimeException("Missing semicolon.");
        int thirdSemicolon = line.indexOf(";", secondSemicolon + 1);
        if(thirdSemicolon == -1) throw new RuntimeException("Missing semicolon.");
        
        String identifier = line.substring(0, firstSemicolon);
        String value = line.substring(firstSemicolon + 1, secondSemicolon);
        String user = line.substring(secondSemicolon + 1, thirdSemicolon);
        // The regex is everything after the third semicolon, so it may itself hold semicolons;
        // e.g. "rf;100;*;a;b" gives identifier rf, value 100, user *, regex "a;b".
        String regex = line.substring(thirdSemicolon + 1, line.length());
        
        Action action = null;
        
        if(identifier.equalsIgnoreCase("rf")) {
          action = new RFAction(Double.parseDouble(value));
        }else if(identifier.equalsIgnoreCase("eu")) {
          action = new EUAction(Double.parseDouble(value));
        }else {
          throw new RuntimeException("Identifier was not recognized.");
        }
        
        patterns.add(new ChatPattern(user, Pattern.compile(regex), action));
      }catch(Exception e) {
        RenvaRo.logger.error("Error on pattern compiling on line \"" + line + "\"! " + e);
      }
    }
    
    if(!patterns.isEmpty())
      RenvaRo.logger.info("Successfully compiled " + patterns.size() + (patterns.size() == 1 ? " pattern." : " patterns."));
  }
  
  @Override
  public void run() {
    RenvaRo.logger.info("ChatHandler started");
    
    while(running) {
      Message msg = null;
      while((msg = queue.poll()) != null) {
        handleMessage(msg);
      }
      
      if(Config.fileOutput) {
        FileOutput.tick(RenvaRo.renvaRoData);
        RenvaRo.renvaRoData.tick();
      }
      
      try {
        Thread.sleep(Config.sleep);
      } catch (InterruptedException e) {
        RenvaRo.logger.warn("Sleep in ChatHandler was interrupted: " + e);
      }
    }
    
    if(Config.fileOutput)
      FileOutput.onUnload();
    
    RenvaRo.logger.info("ChatHandler stopping");
  }
  
  private void handleMessage(Message msg) {
    boolean changed = false;
    for(ChatPattern chatPattern : patterns) {
      if(chatPattern.username.equals("*") || msg.user.equalsIgnoreCase(chatPattern.username)) {
        Matcher matcher = chatPattern.pattern.matcher(msg.message);
        // Each match fires the action once, so "hi hi" against regex "hi" applies it twice.
        while(matcher.find()) {
          chatPattern.action.doAction(RenvaRo.renvaRoData);
          changed = true;
        }
      }
    }
    // func_76185_a is called at most once per message, and only if some action ran.
    if(changed)
      RenvaRo.renvaRoData.func_76185_a();
  }
}
