package de.lorretec;

import static org.junit.jupiter.api.Assertions.assertTrue;

import de.lorretec.cmd.msgtoggle;
import de.lorretec.cmd.tptoggle;
import de.lorretec.util.Data;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;

import standin.ConsoleServer;

/** Starts the plug-in through the stand-in console server, as the README's start command does. */
abstract class ServerTest {
    static final String PREFIX = Data.getPrefix();
    static final String MISSING = PREFIX + Data.getMissingperms();
    ConsoleServer server;

    @BeforeEach
    void startServer() throws Exception {
        // Nothing listens on port 1, so the update check fails at once.
        System.setProperty("updatechecker.url", "http://127.0.0.1:1/?resource=");
        // What a restart empties: the plug-in keeps these in memory only.
        tptoggle.tptoggle.clear();
        msgtoggle.messagedisable.clear();
        Main.lastMessager.clear();
        server = new ConsoleServer();
    }

    void run(String... lines) {
        for (String line : lines) {
            server.handle(line);
        }
    }

    static Player player(String name) {
        return Bukkit.getPlayer(name);
    }

    static List<String> told(String name) {
        return player(name).getMessages();
    }

    static void assertTold(String name, String message) {
        assertTrue(told(name).contains(message), () -> name + " was told " + told(name));
    }
}
