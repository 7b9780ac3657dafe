/*
 * Handles /gamemode, which sets the sender's game mode or another online player's. The mode is
 * given either as 0 to 3 or as the lowercase words survival, creative, adventure or spectator.
 * Each mode can be allowed by the broad system.command.gamemode node or by a mode-specific gmN
 * node. Changing another player's mode checks the matching .other nodes instead.
 */
package de.lorretec.cmd;

import de.lorretec.util.Data;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class gamemode implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Console senders are turned away before any argument is read, because both branches below
        // cast the sender to Player.
        if (sender instanceof Player) {
            Player player = (Player) sender;
            // Only players with the broad gamemode permission see the usage hint. Holding just a
            // gmN node here yields the missing-permission message.
            if (args.length == 0) {
                if (player.hasPermission("system.command.gamemode")) {
                    player.sendMessage(Data.getPrefix() + "Nutze /gm <0, 1, 2, 3>");
                } else {
                    player.sendMessage(Data.getPrefix() + Data.getMissingperms());
                }
            } else if (args.length == 1) {
                // Each numeric form and its word form map to the same mode and permission, so 0
                // and survival behave the same. Matching is exact and case-sensitive, so
                // "Survival" or "s" falls through to the usage line.
                if (args[0].equals("0")) {
                    // For example, a player holding only system.command.gm2 can run "/gm 2" or
                    // "/gm adventure" and become ADVENTURE. "/gm 1" is then refused.
                    if (player.hasPermission("system.command.gamemode") || player.hasPermission("system.command.gm0")) {
                        // The change applies to the sender itself; only the two-argument branch
                        // below acts on another player.
                        player.setGameMode(GameMode.SURVIVAL);
                        player.sendMessage(Data.getPrefix() + "Du bist nun im Überlebensmodus");
                    } else {
                        player.sendMessage(Data.getPrefix() + Data.getMissingperms());
                    }
                } else if (args[0].equals("1")) {
                    if (player.hasPermission("system.command.gamemode") || player.hasPermission("system.command.gm1")) {
                        player.setGameMode(GameMode.CREATIVE);
                        player.sendMessage(Data.getPrefix() + "Du bist nun im Kreativmodus");
                    } else {
                        player.sendMessage(Data.getPrefix() + Data.getMissingperms());
                    }
                } else if (args[0].equals("2")) {
                    if (player.hasPermission("system.command.gamemode") || player.hasPermission("system.command.gm2")) {
                        player.setGameMode(GameMode.ADVENTURE);
                        player.sendMessage(Data.getPrefix() + "Du bist nun im Abenteuermodus");
                    } else {
                        player.sendMessage(Data.getPrefix() + Data.getMissingperms());
                    }
                } else if (args[0].equals("3")) {
                    if (player.hasPermission("system.command.gamemode") || player.hasPermission("system.command.gm3")) {
                        player.setGameMode(GameMode.SPECTATOR);
                        player.sendMessage(Data.getPrefix() + "Du bist nun im Zuschauermodus");
                    } else {
                        player.sendMessage(Data.getPrefix() + Data.getMissingperms());
                    }
                } else if (args[0].equals("survival")) {
                    if (player.hasPermission("system.command.gamemode") || player.hasPermission("system.command.gm0")) {
                        player.setGameMode(GameMode.SURVIVAL);
                        player.sendMessage(Data.getPrefix() + "Du bist nun im Überlebensmodus");
                    } else {
                        player.sendMessage(Data.getPrefix() + Data.getMissingperms());
                    }
                } else if (args[0].equals("creative")) {
                    if (player.hasPermission("system.command.gamemode") || player.hasPermission("system.command.gm1")) {
                        player.setGameMode(GameMode.CREATIVE);
                        player.sendMessage(Data.getPrefix() + "Du bist nun im Kreativmodus");
                    } else {
                        player.sendMessage(Data.getPrefix() + Data.getMissingperms());
                    }
                } else if (args[0].equals("adventure")) {
                    if (player.hasPermission("system.command.gamemode") || player.hasPermission("system.command.gm2")) {
                        player.setGameMode(GameMode.ADVENTURE);
                        player.sendMessage(Data.getPrefix() + "Du bist nun im Abenteuermodus");
                    } else {
                        player.sendMessage(Data.getPrefix() + Data.getMissingperms());
                    }
                } else if (args[0].equals("spectator")) {
                    if (player.hasPermission("system.command.gamemode") || player.hasPermission("system.command.gm3")) {
                        player.setGameMode(GameMode.SPECTATOR);
                        player.sendMessage(Data.getPrefix() + "Du bist nun im Zuschauermodus");
                    } else {
                        player.sendMessage(Data.getPrefix() + Data.getMissingperms());
                    }
                } else {
                    // Reached for any single argument that matches none of the eight accepted
                    // spellings.
                    player.sendMessage(Data.getPrefix() + "Nutze: /gm <0, 1, 2, 3>");
                }
            } else if (args.length == 2) {
                // Bukkit.getPlayer finds only online players, so an offline or unknown name goes
                // to the not-found message. That message is given before any permission is
                // checked.
                Player target = Bukkit.getPlayer(args[1]);
                if (target != null) {
                    // The raw argument is compared with the sender's exact name, so only a
                    // matching spelling reaches this refusal and points the sender to the
                    // one-argument form.
                    if (args[1].equals(player.getName())) {
                        player.sendMessage(Data.getPrefix() + "Du kannst dir selbst den Spielmodus nicht so ändern. (/gm <0,1,2,3>)");
                    } else {
                        if (args[0].equals("0")) {
                            // Here the .other variants are checked, either gamemode.other or the
                            // mode-specific gmN.other. A player who may change their own mode may
                            // not change someone else's unless they also hold one of these nodes.
                            if (player.hasPermission("system.command.gamemode.other") || player.hasPermission("system.command.gm0.other")) {
                                // The target's mode is set first. Then the target and the sender
                                // each get their own confirmation, with the sender's message
                                // naming the target.
                                target.setGameMode(GameMode.SURVIVAL);
                                target.sendMessage(Data.getPrefix() + "Du bist nun im Überlebensmodus");
                                player.sendMessage(Data.getPrefix() + "Der Spieler " + target.getName() + " ist nun im Überlebensmodus.");
                            } else {
                                player.sendMessage(Data.getPrefix() + Data.getMissingperms());
                            }
                        } else if (args[0].equals("1")) {
                            if (player.hasPermission("system.command.gamemode.other") || player.hasPermission("system.command.gm1.other")) {
                                target.setGameMode(GameMode.CREATIVE);
                                target.sendMessage(Data.getPrefix() + "Du bist nun im Kreativmodus");
                                player.sendMessage(Data.getPrefix() + "Der Spieler " + target.getName() + " ist nun im Kreativmodus.");
                            } else {
                                player.sendMessage(Data.getPrefix() + Data.getMissingperms());
                            }
                        } else if (args[0].equals("2")) {
                            if (player.hasPermission("system.command.gamemode.other") || player.hasPermission("system.command.gm2.other")) {
                                target.setGameMode(GameMode.ADVENTURE);
                                target.sendMessage(Data.getPrefix() + "Du bist nun im Abenteuermodus");
                                player.sendMessage(Data.getPrefix() + "Der Spieler " + target.getName() + " ist nun im Abenteuermodus.");
                            } else {
                                player.sendMessage(Data.getPrefix() + Data.getMissingperms());
                            }
                        } else if (args[0].equals("3")) {
                            if (player.hasPermission("system.command.gamemode.other") || player.hasPermission("system.command.gm3.other")) {
                                target.setGameMode(GameMode.SPECTATOR);
                                target.sendMessage(Data.getPrefix() + "Du bist nun im Zuschauermodus");
                                player.sendMessage(Data.getPrefix() + "Der Spieler " + target.getName() + " ist nun im Zuschauermodus.");
                            } else {
                                player.sendMessage(Data.getPrefix() + Data.getMissingperms());
                            }
                        } else if (args[0].equals("survival")) {
                            if (player.hasPermission("system.command.gamemode.other") || player.hasPermission("system.command.gm0.other")) {
                                target.setGameMode(GameMode.SURVIVAL);
                                target.sendMessage(Data.getPrefix() + "Du bist nun im Überlebensmodus");
                                player.sendMessage(Data.getPrefix() + "Der Spieler " + target.getName() + " ist nun im Überlebensmodus.");
                            } else {
                                player.sendMessage(Data.getPrefix() + Data.getMissingperms());
                            }
                        } else if (args[0].equals("creative")) {
                            if (player.hasPermission("system.command.gamemode.other") || player.hasPermission("system.command.gm1.other")) {
                                target.setGameMode(GameMode.CREATIVE);
                                target.sendMessage(Data.getPrefix() + "Du bist nun im Kreativmodus");
                                player.sendMessage(Data.getPrefix() + "Der Spieler " + target.getName() + " ist nun im Kreativmodus.");
                            } else {
                                player.sendMessage(Data.getPrefix() + Data.getMissingperms());
                            }
                        } else if (args[0].equals("adventure")) {
                            if (player.hasPermission("system.command.gamemode.other") || player.hasPermission("system.command.gm2.other")) {
                                target.setGameMode(GameMode.ADVENTURE);
                                target.sendMessage(Data.getPrefix() + "Du bist nun im Abenteuermodus");
                                player.sendMessage(Data.getPrefix() + "Der Spieler " + target.getName() + " ist nun im Abenteuermodus.");
                            } else {
                                player.sendMessage(Data.getPrefix() + Data.getMissingperms());
                            }
                        } else if (args[0].equals("spectator")) {
                            if (player.hasPermission("system.command.gamemode.other") || player.hasPermission("system.command.gm3.other")) {
                                target.setGameMode(GameMode.SPECTATOR);
                                target.sendMessage(Data.getPrefix() + "Du bist nun im Zuschauermodus");
                                player.sendMessage(Data.getPrefix() + "Der Spieler " + target.getName() + " ist nun im Zuschauermodus.");
                            } else {
                                player.sendMessage(Data.getPrefix() + Data.getMissingperms());
                            }
                        } else {
                            // An unrecognised mode word is only reported after the target lookup
                            // and self-check have passed.
                            player.sendMessage(Data.getPrefix() + "Nutze: /gm <0, 1, 2, 3>");
                        }
                    }
                } else {
                    player.sendMessage(Data.getPrefix() + Data.getPlayernotfound());
                }
            } else {
                // Three or more arguments are not parsed at all and only produce the usage line.
                player.sendMessage(Data.getPrefix() + "Nutze /gm <0, 1, 2, 3>");
            }
        } else {
            sender.sendMessage(Data.getPrefix() + Data.getNonplayer());
        }
        // Returning false on every path makes Bukkit also send any usage text configured for the
        // command.
        return false;
    }
}
