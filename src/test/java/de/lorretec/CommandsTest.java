/*
 * Drives gamemode, gm, clear, tp, tptoggle, msg, r, msgtoggle and invsee through ServerTest's
 * console server. Each test checks player state, message lists and the static opt-out lists
 * tptoggle.tptoggle and msgtoggle.messagedisable. ServerTest empties those lists and
 * Main.lastMessager before each test, so every test starts with no opt-outs and no conversation
 * partners.
 */
package de.lorretec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.lorretec.cmd.msgtoggle;
import de.lorretec.cmd.tptoggle;

import java.util.List;

import org.bukkit.GameMode;
import org.junit.jupiter.api.Test;

/** The first commit's commands: gamemode, clear, tp, tptoggle, msg, r, msgtoggle, invsee. */
class CommandsTest extends ServerTest {
    @Test
    void gamemodeAndGmChangeTheGameMode() {
        run("join Alice", "perm Alice system.command.gamemode", "Alice /gamemode 1");
        assertEquals(GameMode.CREATIVE, player("Alice").getGameMode());
        // The gm alias reaches gamemode's executor and accepts a mode name as well as its number.
        run("Alice /gm spectator");
        assertEquals(GameMode.SPECTATOR, player("Alice").getGameMode());
    }

    @Test
    void aModePermissionGrantsOnlyThatModeAndOnlyForTheSender() {
        run("join Alice", "join Bob", "perm Alice system.command.gm1", "Alice /gm 1", "Alice /gm 2", "Alice /gm 1 Bob");
        assertEquals(GameMode.CREATIVE, player("Alice").getGameMode());
        assertEquals(GameMode.SURVIVAL, player("Bob").getGameMode());
        // Only the first /gm 1 succeeds. gm2 is not granted, and naming Bob is refused even with
        // gm1. Each reply, the success included, is followed by "/gamemode", because the usage
        // belongs to the command and not to the gm label.
        assertEquals(List.of(PREFIX + "Du bist nun im Kreativmodus", "/gamemode", MISSING, "/gamemode", MISSING, "/gamemode"), told("Alice"));
    }

    @Test
    void clearEmptiesTheSendersAndAnotherPlayersInventory() {
        run("join Alice", "join Bob", "perm Alice system.command.clear", "perm Alice system.command.clear.other");
        player("Alice").getInventory().addItem("stone");
        player("Bob").getInventory().addItem("dirt");
        run("Alice /clear");
        assertTrue(player("Alice").getInventory().isEmpty());
        run("Alice /clear Bob");
        assertTrue(player("Bob").getInventory().isEmpty());
    }

    @Test
    void tpMovesTheSenderToAPlayerAndOnePlayerToAnother() {
        run("join Alice", "join Bob 10 70 10", "join Carl -5 60 5", "perm Alice system.command.tp", "Alice /tp Bob");
        // assertSame shows that the sender is teleported to the target's own Location object, not
        // an equal copy.
        assertSame(player("Bob").getLocation(), player("Alice").getLocation());
        run("Alice /tp Carl Bob");
        assertSame(player("Bob").getLocation(), player("Carl").getLocation());
    }

    @Test
    void tpIsRefusedWhenTheDestinationOrEitherPlayerOptedOut() {
        run("join Alice", "join Bob 10 70 10", "join Carl -5 60 5", "perm Alice system.command.tp", "perm Bob system.tp.tptoggle");
        run("Bob /tptoggle", "Alice /tp Bob", "Alice /tp Carl Bob", "Alice /tp Bob Carl");
        // Nobody moved: Alice, Carl and Bob keep their join x of 0, -5 and 10. Bob opted out, and
        // he is either the destination or the player to be moved in all three requests.
        assertEquals(0.0, player("Alice").getLocation().getX());
        assertEquals(-5.0, player("Carl").getLocation().getX());
        assertEquals(10.0, player("Bob").getLocation().getX());
        assertTold("Alice", PREFIX + "Dieser Spieler hat jegliche Teleportationen deaktiviert");
    }

    @Test
    void tptoggleSwitchesTheOptOutAndCheckReportsIt() {
        run("join Alice", "perm Alice system.tp.tptoggle", "Alice /tptoggle", "Alice /tptoggle check");
        // The opt-out list holds player names, so after her first toggle it contains "Alice".
        assertTrue(tptoggle.tptoggle.contains("Alice"));
        assertTold("Alice", PREFIX + "Dein TpToggle ist §aaktiviert!");
        run("Alice /tptoggle", "Alice /tptoggle check");
        assertTold("Alice", PREFIX + "Dein TpToggle ist §cdeaktiviert!");
    }

    @Test
    void msgDeliversToTheNamedPlayer() {
        // "bo" is a prefix of Bob's name and still reaches him. The text comes back with each word
        // followed by a space, hence "hallo du ".
        run("join Alice", "join Bob", "Alice /msg bo hallo du");
        assertTold("Bob", "§r§b§lNACHRICHT von §b§lAlice§r §8| §r§7hallo du ");
    }

    @Test
    void rAnswersTheLastPartner() {
        // Bob's /r names nobody yet reaches Alice, so the earlier /msg recorded Alice as Bob's
        // last partner.
        run("join Alice", "join Bob", "Alice /msg Bob hallo", "Bob /r hi");
        assertTold("Alice", "§r§b§lNACHRICHT von §b§lBob§r §8| §r§7hi ");
    }

    @Test
    void rWithNoEarlierConversationIsRefused() {
        run("join Alice", "Alice /r hi");
        assertTold("Alice", PREFIX + "Du hast mit niemandem geschrieben!");
    }

    @Test
    void msgtoggleSwitchesTheOptOut() {
        run("join Bob", "perm Bob system.command.msgtoggle", "Bob /msgtoggle");
        assertTrue(msgtoggle.messagedisable.contains("Bob"));
        run("Bob /msgtoggle");
        // A second toggle removes the name again, leaving the list empty rather than holding it
        // twice.
        assertEquals(List.of(), msgtoggle.messagedisable);
    }

    @Test
    void msgAndRAreRefusedToAPlayerWithMsgtoggleOn() {
        run("join Alice", "join Bob", "perm Bob system.command.msgtoggle", "Alice /msg Bob hallo", "Bob /msgtoggle",
                "Alice /msg Bob noch da", "Alice /r hallo");
        // Only the message sent before Bob's toggle arrives. After it, /msg and /r are both
        // refused, so /r checks the opt-out too.
        assertEquals(1, told("Bob").stream().filter(line -> line.contains("NACHRICHT von")).count());
        assertEquals(2, told("Alice").stream().filter(line -> line.equals(PREFIX + "Dieser Spieler ignoriert jegliche Nachrichten!")).count());
    }

    @Test
    void invseeOpensTheNamedPlayersInventory() {
        run("join Alice", "join Bob", "perm Alice system.command.invsee", "Alice /invsee Bob");
        // Alice's open inventory is Bob's inventory object itself.
        assertSame(player("Bob").getInventory(), player("Alice").getOpenInventory());
    }

    @Test
    void commandsWithoutTheirPermissionAreRefused() {
        run("join Alice", "join Bob", "Alice /clear", "Alice /tp Bob", "Alice /tptoggle", "Alice /msgtoggle", "Alice /invsee Bob");
        assertEquals(List.of(MISSING, "/clear", MISSING, "/tp", MISSING, "/tptoggle", MISSING, "/msgtoggle", MISSING, "/invsee"), told("Alice"));
        // A refused command that names Bob sends him nothing.
        assertEquals(List.of(), player("Bob").getMessages());
    }
}
