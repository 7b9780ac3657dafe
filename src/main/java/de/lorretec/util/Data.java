/*
 * Holds the plugin's shared chat texts, with § color codes, and callers put the prefix before each
 * other message.
 */
package de.lorretec.util;

public class Data {
    /**
     * Ends in gray, so appended text stays gray unless it sets its own color.
     */
    private static String prefix = "§6§lSys§e§ltem §r§8● §7";
    private static String nonplayer = "§cDu musst ein Spieler sein";
    private static String missingperms = "§cDazu hast du keine Rechte!";
    private static String playernotfound = "§cDieser Spieler wurde nicht gefunden.";

    public static String getPrefix() {
        return prefix;
    }

    public static String getNonplayer() {
        return nonplayer;
    }

    public static String getMissingperms() {
        return missingperms;
    }

    public static String getPlayernotfound() {
        return playernotfound;
    }
}
