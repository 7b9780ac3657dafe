// Stand-in for the Minecraft server (stubs/, see README): loads the plug-in named in plugin.yml as a
// Bukkit server does, then takes console lines. It is the console too, which has every permission.
package standin;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class ConsoleServer implements CommandSender {
    private final List<String> messages = new ArrayList<>();
    private final JavaPlugin plugin;

    public ConsoleServer() throws Exception {
        Bukkit.players.clear();
        Bukkit.worlds.put("world", new World("world"));
        PluginDescriptionFile description;
        try (InputStream stream = ConsoleServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new PluginDescriptionFile(stream);
        }
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(description);
        // Only onEnable is called after init here, whereas a Bukkit server first calls the
        // plug-in's onLoad and only later onEnable.
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
        ConsoleServer server = new ConsoleServer();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.handle(line);
        }
    }

    /**
     * One console line: "join NAME [X Y Z]", "perm NAME PERMISSION", "NAME /COMMAND ARGS..." typed by
     * that player, or "/COMMAND ARGS..." typed by the console.
     */
    public void handle(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].equals("join") && words.length >= 2) {
            double[] at = {0, 64, 0};
            for (int i = 0; i < 3 && i + 2 < words.length; i++) {
                at[i] = Double.parseDouble(words[i + 2]);
            }
            Bukkit.players.put(words[1], new Player(words[1], new Location(Bukkit.getWorld("world"), at[0], at[1], at[2], 0, 0)));
            System.out.println(words[1] + " joined the game");
        } else if (words[0].equals("perm") && words.length == 3 && online(words[1]) != null) {
            online(words[1]).addPermission(words[2]);
        } else if (words[0].startsWith("/")) {
            dispatch(this, words, 0);
        } else if (words.length >= 2 && words[1].startsWith("/") && online(words[0]) != null) {
            dispatch(online(words[0]), words, 1);
        } else if (!line.isBlank()) {
            System.out.println("Not understood (is the player online?): " + line);
        }
    }

    private static Player online(String name) {
        return Bukkit.players.get(name);
    }

    private void dispatch(CommandSender sender, String[] words, int at) {
        String label = words[at].substring(1).toLowerCase(Locale.ROOT);
        PluginCommand command = plugin.getCommand(label);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        } else {
            command.execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
        }
    }

    /** The messages the console received so far. */
    public List<String> getMessages() {
        return messages;
    }

    @Override
    public void sendMessage(String message) {
        // Every message is also kept in a list that getMessages returns, which Bukkit's console
        // sender does not offer.
        messages.add(message);
        System.out.println("[console] " + message);
    }

    @Override
    public boolean hasPermission(String permission) {
        return true;
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }
}
