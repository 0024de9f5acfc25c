/*
 * Checks RenvaRo.cfg handling: a first start writes every option with its default and comment.
 * Edited values are then read back into Config, clamped to their range. Malformed pattern lines
 * are skipped while the remaining ones still give energy.
 */
package renvaro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class SettingsAndPatternsTest extends ServerTestBase
{
    @Test
    public void firstStartWritesDefaultsAndEditedValuesWinWithinRange() throws Exception
    {
        // No config lines, so the mod writes a fresh file holding the defaults checked below.
        start("");
        stop();
        String written = read("config/RenvaRo.cfg");
        for (String line : new String[] { "B:enabledMC=true", "B:enabledIRC=false", "I:sleep=1000", "B:fileOutput=false",
                                          "S:patterns <", "I:rfStorage=10000", "I:rfOutputLimit=20", "I:euStorage=10000",
                                          "I:euOutputLimit=2147483647", "I:euTier=1", "S:ircServer=", "I:ircPort=6667",
                                          "S:ircNickname=", "S:ircPassword=", "S:ircChannel=",
                                          "# The tier of the EU box. 1 = LV, 2 = MV, 3 = HV, 4 = EV [range: 1 ~ 4, default: 1]",
                                          "# Example: \"rf;200;*;power\" gives 200 RF" })
            assertTrue(line, written.contains(line));

        // euTier 9 lies outside 1 ~ 4 and comes back as 4; the patterns keep their file order.
        String edited = written.replace("I:rfStorage=10000", "I:rfStorage=500").replace("I:euTier=1", "I:euTier=9")
                               .replace("S:patterns <", "S:patterns <\n        rf;200;*;power\n        eu;50;alice;fuel");
        Files.write(file("config/RenvaRo.cfg").toPath(), edited.getBytes(StandardCharsets.UTF_8));
        start("");
        assertEquals(500, Config.rfStorage);
        assertEquals(4, Config.euTier);
        assertArrayEquals(new String[] { "rf;200;*;power", "eu;50;alice;fuel" }, Config.patterns);
    }

    @Test
    public void badPatternLinesAreSkippedAndTheRestCompile() throws Exception
    {
        // The first four pattern lines lack a field or have an unknown type, a non-numeric amount
        // or an unclosed group.
        start("", "general {", "I:sleep=5", "}", "patterns {", "S:patterns <",
              "rf;5;*", "xx;1;*;a", "rf;abc;*;a", "rf;1;*;(", "rf;1;*;a;b", "eu;2;*;c", ">", "}");
        // c gives the 2 EU, and the single RF comes from rf;1;*;a;b matching once.
        server.chat("bob", "a;b c");
        await(() -> RenvaRo.renvaRoData.getEU() == 2);
        assertEquals(1, RenvaRo.renvaRoData.getRF(), 0);
    }

    @Test
    public void creativeTabLabelIsTranslated() throws Exception
    {
        start("");
        assertEquals("RenvaRo", RenvaRo.RENVARO_TAB.func_78013_b());
    }
}
