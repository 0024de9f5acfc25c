/*
 * Checks that chat lines, from the server or from an IRC channel, turn into RF and EU in
 * RenvaRo.renvaRoData by the configured patterns. It also checks that totals outlive a restart and
 * that the status files are emptied on stop. startWith writes a config with two patterns, 50 EU
 * when alice says fuel and 200 RF when anyone says power, plus the given general lines. Chat is
 * handled on another thread, so the tests poll the store with await instead of reading it at once.
 */
package renvaro;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import renvaro.impl.Message;

import org.junit.Test;

public class ChatTest extends ServerTestBase
{
    /**
     * The lines land inside general { }, so a caller can close it with } and open another section,
     * which the final } then closes.
     */
    private void startWith(String... general) throws Exception
    {
        start("", "patterns {\nS:patterns <\neu;50;alice;fuel\nrf;200;*;power\n>\n}", "general {", String.join("\n", general), "}");
    }

    @Test
    public void inGameChatFiresEachMatchForTheUserUpToStorage() throws Exception
    {
        // bob's fuel misses alice's pattern, ALICE matches it regardless of case, and power fires
        // once per match: 2 × 200 = 400 RF.
        startWith("I:sleep=5", "}", "rf {", "I:rfStorage=500");
        server.chat("bob", "fuel");
        server.chat("ALICE", "fuel power power");
        await(() -> RenvaRo.renvaRoData.getRF() == 400);
        assertEquals(50, RenvaRo.renvaRoData.getEU(), 0);
        // 400 + 200 would be 600, but the store stops at the 500 rfStorage.
        server.chat("bob", "power");
        await(() -> RenvaRo.renvaRoData.getRF() == 500);
    }

    @Test
    public void inGameChatIsIgnoredWhenDisabled() throws Exception
    {
        startWith("I:sleep=5", "B:enabledMC=false");
        server.chat("bob", "power");
        // Queued straight to the handler, so it still counts; the 0 RF shows that bob's server
        // chat was dropped.
        RenvaRo.chatHandler.queue.add(new Message("alice", "fuel"));
        await(() -> RenvaRo.renvaRoData.getEU() == 50);
        assertEquals(0, RenvaRo.renvaRoData.getRF(), 0);
    }

    @Test
    public void ircChatGivesEnergyAsFromTheNick() throws Exception
    {
        // A one-connection IRC server on a free loopback port; the 5 s timeouts make a missing
        // line fail the test instead of hanging it.
        try (ServerSocket irc = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
        {
            irc.setSoTimeout(5000);
            startWith("I:sleep=5", "B:enabledIRC=true", "}", "irc {", "S:ircServer=127.0.0.1", "I:ircPort=" + irc.getLocalPort(),
                  "S:ircNickname=bot", "S:ircPassword=secret", "S:ircChannel=#c");
            try (Socket client = irc.accept())
            {
                client.setSoTimeout(5000);
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                PrintWriter out = new PrintWriter(client.getOutputStream(), true);
                // The bot logs in with PASS, NICK, USER and JOIN, in this order.
                assertEquals("PASS secret", in.readLine());
                assertEquals("NICK bot", in.readLine());
                assertEquals("USER bot 8 * :bot", in.readLine());
                assertEquals("JOIN #c", in.readLine());
                // A PING, then a line from a bare prefix and one from a full nick!user@host
                // prefix.
                out.print("PING :abc\r\n:alice PRIVMSG #c :fuel\r\n:alice!a@h PRIVMSG #c :power\r\n");
                out.flush();
                // The PING's token comes back in PONG; the power line gives 200 RF while the fuel
                // line gives no EU.
                assertEquals("PONG :abc", in.readLine());
                await(() -> RenvaRo.renvaRoData.getRF() == 200);
                assertEquals(0, RenvaRo.renvaRoData.getEU(), 0);
                stop();
                assertEquals("QUIT :Quit.", in.readLine());
            }
        }
    }

    @Test
    public void totalsAreKeptWithTheWorld() throws Exception
    {
        startWith("I:sleep=5");
        server.chat("bob", "power power");
        await(() -> RenvaRo.renvaRoData.getRF() == 400);
        stop();
        // Cleared so that the next start must read the 400 RF back from the saved world.
        RenvaRo.renvaRoData = null;
        startWith("I:sleep=5");
        assertEquals(400, RenvaRo.renvaRoData.getRF(), 0);
    }

    @Test
    public void filesShowStorageAndGainAndAreEmptiedOnStop() throws Exception
    {
        startWith("I:sleep=1000", "B:fileOutput=true");
        await(() -> read("RenvaRo/rfStorage.txt").equals("0 RF / 10,000 RF")); // the gain's first interval began
        server.chat("bob", "power power");
        // With a 1000 ms interval, 400 RF gained in one second, which is 20 ticks, reads as 20
        // RF/t.
        await(() -> read("RenvaRo/rfGain.txt").equals("20 RF/t"));
        assertEquals("400 RF / 10,000 RF", read("RenvaRo/rfStorage.txt"));
        assertEquals("0 EU / 10,000 EU", read("RenvaRo/euStorage.txt"));
        assertEquals("0 EU/t", read("RenvaRo/euGain.txt"));
        // Stopping leaves all four files empty.
        stop();
        for (String name : new String[] { "rfStorage", "euStorage", "rfGain", "euGain" })
            assertEquals("", read("RenvaRo/" + name + ".txt"));
    }
}
