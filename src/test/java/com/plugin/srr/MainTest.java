/*
 * Runs the plug-in built in target/classes on the scripted stub server, then checks its console
 * output and the report counts it saves in Report/config.yml. The temporary plugins folder lasts
 * for one test, so counts carry across run calls within a test but never between tests.
 */
package com.plugin.srr;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MainTest {
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    private String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // Output is captured here because stub senders print with System.out; the finally block
        // restores the console even if the plug-in throws.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            Server.run(new File("target/classes"), plugins.getRoot(), new BufferedReader(new StringReader(String.join("\n", lines))));
        } finally {
            System.setOut(console);
        }
        // Strips each color code, a section sign plus one character as ChatColor prints it, so the
        // assertions compare plain text.
        return out.toString("UTF-8").replaceAll("\u00a7.", "");
    }

    private String levels() throws IOException {
        return Files.readString(plugins.getRoot().toPath().resolve("Report/config.yml")).trim();
    }

    @Test
    public void reportWarnsStaffAndStoresLevel() throws Exception {
        assertEquals("[Report] Has been enabled!\nAlice <- [Report] Report sent!\n"
                + "Bob <- [Report] [WARNING] Bob has been reported by Alice\n[Report] Has been disabled!\n",
                run("join Alice report.default", "join Bob report.see", "Alice: /report bob"));
        assertEquals("{Bob: 1}", levels());
    }

    @Test
    public void tenthReportKicks() throws Exception {
        // Each pass is a fresh session, so Bob's count rising by one each time shows that it is
        // reloaded from disk.
        for (int level = 1; level <= 9; level++) {
            run("join Alice report.default", "join Bob", "Alice: /report Bob");
            assertEquals("{Bob: " + level + "}", levels());
        }
        // The tenth report kicks Bob, so the next report in the same session finds him gone and
        // the level stays 10.
        String out = run("join Alice report.default", "join Bob", "Alice: /report Bob", "Alice: /report Bob");
        assertTrue(out.contains("Bob was kicked: [Report] Too much reports for you ! Try again or contact an administrator!\n"
                + "Alice <- [Report] Player Bob not found!\n"));
        assertEquals("{Bob: 10}", levels());
    }

    @Test
    public void refusals() throws Exception {
        String out = run("join Alice report.default", "report Alice", "Alice: /report", "Alice: /report Carol");
        assertTrue(out.contains("CONSOLE <- [Report] Only players can use this command!\n"
                + "Alice <- [Report] Usage: /report <player>\nAlice <- [Report] Player Carol not found!\n"));
        // No refused command may create the plug-in's data folder.
        assertFalse(new File(plugins.getRoot(), "Report").exists());
    }
}
