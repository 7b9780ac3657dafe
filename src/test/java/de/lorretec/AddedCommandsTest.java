/*
 * Drives heal, feed, fly, setspawn, spawn, download and hilfe through ServerTest's console server
 * with lines such as "join Alice", "perm Alice X" and "Alice /cmd". Each test then checks player
 * state and the messages each player received. Where a test compares whole message lists, each
 * executor reply is followed by the command's usage, because every executor returns false.
 */
package de.lorretec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.lorretec.util.Data;

import java.io.File;
import java.util.List;

import org.bukkit.Location;
import org.junit.jupiter.api.Test;

/** The commands that the first commit registers but did not hold: heal, feed, fly, setspawn, spawn, download, hilfe. */
class AddedCommandsTest extends ServerTest {
    @Test
    void healSetsFullHealth() {
        run("join Alice", "perm Alice system.command.heal");
        player("Alice").setHealth(3);
        run("Alice /heal");
        assertEquals(20, player("Alice").getHealth());
        assertTold("Alice", PREFIX + "Du wurdest geheilt.");
    }

    @Test
    void feedFillsAnotherPlayersFoodLevel() {
        run("join Alice", "join Bob", "perm Alice system.command.feed.other");
        player("Bob").setFoodLevel(2);
        run("Alice /feed Bob");
        assertEquals(20, player("Bob").getFoodLevel());
        assertTold("Alice", PREFIX + "Der Spieler Bob wurde gesättigt.");
    }

    @Test
    void flySwitchesFlightOnAndOff() {
        run("join Alice", "perm Alice system.command.fly", "Alice /fly");
        assertTrue(player("Alice").getAllowFlight());
        run("Alice /fly");
        assertFalse(player("Alice").getAllowFlight());
    }

    @Test
    void healFeedAndFlyNeedTheirPermissionAndAnOnlinePlayer() {
        run("join Alice", "perm Alice system.command.heal", "perm Alice system.command.feed.other");
        run("Alice /heal Bob", "Alice /feed Bob", "Alice /fly");
        // Alice has heal but not heal.other, so /heal Bob is refused. She has feed.other but Bob
        // never joined, so /feed Bob gets "player not found". She lacks fly, so /fly is refused.
        assertEquals(List.of(MISSING, "/heal", PREFIX + Data.getPlayernotfound(), "/feed", MISSING, "/fly"), told("Alice"));
    }

    @Test
    void spawnBringsThePlayerBackToTheSetSpawnAfterARestart() throws Exception {
        run("join Alice 5 70 -3", "perm Alice system.command.setspawn", "Alice /setspawn");
        // A fresh server keeps spawn.yml on disk, so /spawn has to read the location back from the
        // file.
        startServer();
        run("join Alice", "Alice /spawn");
        Location at = player("Alice").getLocation();
        assertEquals(List.of("world", 5.0, 70.0, -3.0), List.of(at.getWorld().getName(), at.getX(), at.getY(), at.getZ()));
        assertTold("Alice", PREFIX + "Du wurdest zum Spawn teleportiert.");
    }

    @Test
    void noSpawnIsSetWithoutThePermissionAndSpawnThenMovesNobody() {
        File file = new File("plugins/SystemV1/spawn.yml");
        // The file sits at a fixed path under the working directory, so a spawn saved by another
        // test is removed first.
        file.delete();
        run("join Alice 1 2 3", "Alice /setspawn", "Alice /spawn");
        assertFalse(file.exists());
        assertEquals(List.of(MISSING, "/setspawn", PREFIX + "§cEs wurde noch kein Spawn gesetzt.", "/spawn"), told("Alice"));
        // Alice joined at x=1, so an unchanged x shows that /spawn moved nobody.
        assertEquals(1.0, player("Alice").getLocation().getX());
    }

    @Test
    void downloadShowsTheResourcePage() {
        run("join Alice", "Alice /download");
        assertTold("Alice", PREFIX + "Das Plugin gibt es hier: §ahttps://www.spigotmc.org/resources/90842/");
    }

    @Test
    void hilfeListsTheCommands() {
        run("join Alice", "Alice /hilfe");
        for (String command : List.of("setspawn", "spawn", "heal", "feed", "fly", "gm", "download", "clear", "tp",
                "tptoggle", "msg", "r", "msgtoggle", "invsee")) {
            // The prefix includes the trailing space, so "§e/spawn " does not match a "§e/setspawn
            // " line and "§e/tp " does not match "§e/tptoggle ". Each command name must therefore
            // have its own help line.
            assertTrue(told("Alice").stream().anyMatch(line -> line.startsWith("§e/" + command + " ")), command);
        }
    }
}
