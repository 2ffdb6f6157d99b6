/*
 * Starts the example host in its own JVM per test, writes chat lines and commands to its standard
 * input, and compares everything it prints. Output is normalised so that each expectation reads as
 * chat lines plus one "#" for each tick the use key was held, and target/classes must already be
 * built.
 */
package com.example.pullmod;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PullModTest {
    private static final String W = "Steve whispers to you: ";

    /** Runs the example host on the lines; a tick with the use key held shows as "#". */
    private static String run(String... lines) throws Exception {
        Process host = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dfile.encoding=UTF-8",
            "-cp", "target/classes", "net.minecraft.client.main.Main").redirectErrorStream(true).start();
        host.getOutputStream().write((String.join("\n", lines) + "\n").getBytes());
        // Closing stdin ends the host's read loop; otherwise readAllBytes would never return.
        host.getOutputStream().close();
        // Strips "§" colour codes and the "[PullMod] " prefix before comparing.
        return new String(host.getInputStream().readAllBytes(), "UTF-8")
            .replaceAll("§.|\\[PullMod] ", "").replace("use key held\n", "#");
    }

    @Test
    public void whisperHoldsUseKeyForThreeTicks() throws Exception {
        // Three of the four ticks the host runs after the line show the key held.
        assertEquals(W + "pull\n###", run(W + "pull"));
    }

    @Test
    public void pullwordSetsWordInLowercase() throws Exception {
        assertEquals("Triggerwort gesetzt auf: ziehen\n" + W + "pull\n" + W + "ziehen\n###",
            run("/pullword ZIEHEN", W + "pull", W + "ziehen"));
    }

    @Test
    public void pullfromFiltersSenderUntilCleared() throws Exception {
        // Alex matches even though the filter is shown lowercased, and Steve only triggers again
        // after a bare /pullfrom clears it.
        assertEquals("Reagiere nur noch auf private Nachrichten von: alex\n" + W + "pull\nAlex whispers to you: pull\n###"
            + "Reagiere jetzt auf private Nachrichten von jedem.\n" + W + "pull\n###",
            run("/pullfrom Alex", W + "pull", "Alex whispers to you: pull", "/pullfrom", W + "pull"));
    }

    @Test
    public void pulltoggleTurnsTriggerOffAndOn() throws Exception {
        assertEquals("Mod deaktiviert.\n" + W + "pull\nMod aktiviert.\n" + W + "pull\n###",
            run("/pulltoggle", W + "pull", "/pulltoggle", W + "pull"));
    }

    @Test
    public void pullstatusShowsSettings() throws Exception {
        // Index 3 is the second status line, after the toggle and pullfrom replies.
        String[] out = run("/pullstatus", "/pulltoggle", "/pullfrom Alex", "/pullstatus").split("\n");
        assertEquals("Status: an | Wort: pull | Von: jedem | Nur private Nachrichten (/msg)", out[0]);
        assertEquals("Status: aus | Wort: pull | Von: alex | Nur private Nachrichten (/msg)", out[3]);
    }

    @Test
    public void onlyWholeWhisperedWordTriggers() throws Exception {
        // An extra word or public chat does not trigger, but case, outer spaces and a game ("*")
        // line still do.
        assertEquals(W + "pull now\n<Steve> pull\n" + W + " PULL \n###X whispers: pull\n###",
            run(W + "pull now", "<Steve> pull", W + " PULL ", "*X whispers: pull"));
    }
}
