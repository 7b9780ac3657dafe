/*
 * Starts the plug-in through the console server and checks two things. First, that every command
 * and the gm alias reach an executor. Second, what the update check logs when a local site answers
 * with this version, with another version, or is not there at all. A handler, added before and
 * removed after each test, copies records of the logger named SystemV1 into a queue that logged()
 * waits on.
 */
package de.lorretec;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import de.lorretec.util.Data;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.plugin.PluginDescriptionFile;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.ConsoleServer;
import standin.UpdateSite;

class StartTest extends ServerTest {
    /**
     * The update check logs from an asynchronous task, so records arrive on another thread; the
     * blocking queue lets logged() wait for them.
     */
    private final BlockingQueue<String> log = new LinkedBlockingQueue<>();
    private final Logger logger = Logger.getLogger("SystemV1");
    private final Handler handler = new Handler() {
        @Override
        public void publish(LogRecord record) {
            log.add(record.getMessage());
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };

    @BeforeEach
    void listen() {
        logger.addHandler(handler);
    }

    @AfterEach
    void stopListening() {
        logger.removeHandler(handler);
    }

    /** Waits until the plug-in logs a message that starts with this text. */
    private boolean logged(String text) throws InterruptedException {
        // Each poll waits up to 10 seconds, so the loop gives up only after 10 quiet seconds. It
        // skips non-matching records, such as those left by the server that ServerTest started
        // first.
        for (String message = log.poll(10, SECONDS); message != null; message = log.poll(10, SECONDS)) {
            if (message.startsWith(text)) {
                return true;
            }
        }
        return false;
    }

    private String version() {
        // The expected log texts follow whatever version the plugin.yml on the class path
        // declares.
        return new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml")).getVersion();
    }

    /** Starts the server again with the update site answering this ID=VERSION pair, and waits for the text. */
    private boolean startWithSiteLogs(String pair, String text) throws Exception {
        HttpServer site = UpdateSite.start(0, pair);
        // Set before the new server starts; UpdateChecker reads this property inside its task.
        System.setProperty("updatechecker.url", "http://127.0.0.1:" + site.getAddress().getPort() + "/?resource=");
        try {
            server = new ConsoleServer();
            return logged(text);
        } finally {
            // Stops the site only after logged() has returned, so the check has already been
            // answered or timed out.
            site.stop(0);
        }
    }

    @Test
    void everyCommandAndTheAliasGmReachTheirExecutors() {
        List<String> expected = new ArrayList<>();
        for (String command : List.of("setspawn", "spawn", "heal", "feed", "fly", "gamemode", "gm", "download", "clear",
                "tp", "tptoggle", "msg", "r", "msgtoggle", "invsee")) {
            run("/" + command);
            // Each executor refuses the console, and its false return makes the server add the usage.
            expected.add(PREFIX + Data.getNonplayer());
            // gm gets gamemode's usage, because the usage belongs to the command and not to the
            // label.
            expected.add(command.equals("gm") ? "/gamemode" : "/" + command);
        }
        assertEquals(expected, server.getMessages());
    }

    @Test
    void theSiteAnsweringThisVersionMeansNoUpdate() throws Exception {
        assertTrue(startWithSiteLogs("90842=" + version(), "Es wurde kein neues Update gefunden."));
    }

    @Test
    void anotherVersionOnTheSiteIsLoggedAsAnUpdate() throws Exception {
        assertTrue(startWithSiteLogs("90842=9.9", "Es ist ein neues Update verfügbar! Ihre Version: " + version() + "! Aktuellste Version: 9.9"));
    }

    @Test
    void withNoSiteTheStartStillCompletes() throws Exception {
        server = new ConsoleServer();
        assertTrue(logged("Es konnte nicht nach Updates gesucht werden"));
        // Even after the update check has failed, commands still run.
        run("/invsee");
        assertEquals(PREFIX + Data.getNonplayer(), server.getMessages().get(0));
    }
}
