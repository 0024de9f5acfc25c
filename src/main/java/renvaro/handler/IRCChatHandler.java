/*
 * Connects to the IRC server in Config, registers with optional PASS, NICK and USER, joins
 * Config.ircChannel, and hands chat lines to the ChatHandler. A ServerListener thread reads the
 * socket, answers PINGs itself and passes every other line to processMessage, which queues PRIVMSG
 * text as a Message on RenvaRo.chatHandler.queue. quit sends QUIT and closes the socket, which
 * ends the listener.
 */
package renvaro.handler;

import renvaro.RenvaRo;
import renvaro.Config;
import renvaro.impl.Message;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * The constructor connects at once. On IOException a stack trace is printed and the socket is
 * closed, and quit() then does nothing.
 */
public class IRCChatHandler {
	
	private Socket socket;
	private BufferedReader in;
	private BufferedWriter out;
	
	public IRCChatHandler() {
		try {
			socket = new Socket(Config.ircServer, Config.ircPort);
			if(!socket.isConnected()) throw new IOException("Socket didn't connect.");
			in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
			out = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8));
			if(Config.ircPassword != null && !Config.ircPassword.isEmpty()) {
				out.write("PASS " + Config.ircPassword + "\r\n");
				out.flush();
			}
			out.write("NICK " + Config.ircNickname + "\r\n");
            out.write("USER " + Config.ircNickname + " 8 * :" + Config.ircNickname + "\r\n");
            out.flush();
            // The listener starts before JOIN so a PING that arrives meanwhile gets a PONG.
            Thread listenerThread = new Thread(new ServerListener(), "RenvaRo - IRCListener");
            listenerThread.start();
            out.write("JOIN " + Config.ircChannel + "\r\n");
            out.flush();
		} catch (IOException e) {
			e.printStackTrace();
			if(socket != null)
				try { socket.close(); } catch (IOException e2) {}
		}
	}
	
	public void quit() {
	    if(out == null) return;
	    try {
    	    out.write("QUIT :Quit.\r\n");
    	    out.flush();
	    }catch (IOException e) {}
	    // Closing the socket closes its streams and ends the listener thread.
	    try {
	        socket.close();
	    }catch (IOException e) {}
	}
	
	private class ServerListener implements Runnable {
		@Override
		public void run() {
			try {
				String line = null;
				while ((line = in.readLine()) != null) {
					if(line.startsWith("PING") && line.length() > 5) {
						// For "PING :abc" the text after "PING " is echoed, giving "PONG :abc";
						// the length check keeps that part non-empty.
						out.write("PONG " + line.substring(5, line.length()) + "\r\n");
						out.flush();
					}else {
					  processMessage(line);
					}
				}
			} catch (IOException e) {
				// A socket closed by quit() is no lost connection.
				if(!socket.isClosed())
					RenvaRo.logger.warn("IRCChatHandler lost connection.");
			}
		}
	}
	
	private void processMessage(String line) {
	  int spaceIndex = line.indexOf(" ");
	  if(spaceIndex == -1) {
	    return;
	  }
	  if(line.startsWith("PRIVMSG", spaceIndex + 1)) {
        int bangIndex = line.indexOf("!");
        if(bangIndex == -1 || bangIndex > spaceIndex)
          return;
        // For ":nick!u@host PRIVMSG #c :hi" the user is "nick", taken between the leading colon
        // and the bang, which must come before the first space.
        String user = line.substring(line.startsWith(":") ? 1 : 0, bangIndex);
        // The search starts at the space after PRIVMSG, so the " :" found is the one before the
        // text, here giving "hi".
        int messageStart = line.indexOf(" :", spaceIndex + 8);
        if(messageStart == -1)
          return;
        // Lines that arrive before the ChatHandler exists are dropped.
        if(RenvaRo.chatHandler == null)
          return;
        RenvaRo.chatHandler.queue.add(new Message(user, line.substring(messageStart + 2, line.length())));
      }
	}

}
