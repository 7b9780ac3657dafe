package de.lorretec.cmd;

import de.lorretec.Main;
import de.lorretec.util.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class r implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (Main.lastMessager.get(player.getName()) != null) {
                if (args.length > 0) {
                    Player target = Bukkit.getPlayer(Main.lastMessager.get(player.getName()));
                    if (target != null) {
                        String msg = "";
                        for (int i = 0; i < args.length; i++) {
                            msg = msg + args[i] + " ";
                        }
                        if (msgtoggle.messagedisable.contains(target.getName())) {
                            player.sendMessage(Data.getPrefix() + "Dieser Spieler ignoriert jegliche Nachrichten!");
                        } else {
                            target.sendMessage("§r§b§lNACHRICHT von §b§l"+player.getName()+"§r §8| §r§7"+msg);
                            player.sendMessage("§r§b§lNACHRICHT an §b§l"+target.getName()+"§r §8| §r§7"+msg);
                            Main.lastMessager.put(target.getName(), player.getName());
                            Main.lastMessager.put(player.getName(), target.getName());
                        }
                    } else {
                        player.sendMessage(Data.getPrefix() + Data.getPlayernotfound());
                    }
                } else {
                    player.sendMessage(Data.getPrefix()+"Nutze /r <Nachricht>");
                }
            } else {
                player.sendMessage(Data.getPrefix()+"Du hast mit niemandem geschrieben!");
            }
        } else {
            sender.sendMessage(Data.getPrefix() + Data.getNonplayer());
        }
        return false;
    }
}
