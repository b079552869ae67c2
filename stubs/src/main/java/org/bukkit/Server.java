// Stand-in for a Minecraft server and Bukkit's Server: loads the plug-in jars named on the command
// line, then takes console lines from standard input in place of the game.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerItemBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
  private final PluginManager pluginManager = new PluginManager();
  private final Map<String, Command> commands = new HashMap<>();
  private final Map<String, Player> players = new HashMap<>();
  private final CommandSender console = System.out::println;
  private final File pluginsFolder;

  public Server(File pluginsFolder) {
    this.pluginsFolder = pluginsFolder;
    // Each new server replaces the one Bukkit hands out, whereas Bukkit's own setServer refuses a
    // second server.
    Bukkit.server = this;
  }

  public static void main(String[] args) throws Exception {
    Server server = new Server(new File("plugins"));
    for (String jar : args) {
      server.load(new File(jar));
    }
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = in.readLine()) != null; ) {
      try {
        server.console(line);
      } catch (Exception e) {
        System.out.println(e);
      }
    }
  }

  // Loads a plug-in jar (or classes folder) as a server does, through its plugin.yml
  public JavaPlugin load(File jar) throws Exception {
    URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
    Map<String, Object> yml = new Yaml().load(loader.findResource("plugin.yml").openStream());
    String name = (String) yml.get("name");
    for (Map.Entry<?, ?> entry : ((Map<?, ?>) yml.get("commands")).entrySet()) {
      Command command = new Command((String) ((Map<?, ?>) entry.getValue()).get("usage"));
      commands.put((String) entry.getKey(), command);
      commands.put(name.toLowerCase() + ":" + entry.getKey(), command);
    }
    JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
    plugin.init(new PluginDescriptionFile(name, String.valueOf(yml.get("version"))), new File(pluginsFolder, name));
    pluginManager.plugins.put(name, plugin);
    plugin.onEnable();
    return plugin;
  }

  // "COMMAND ARGS" as the console, "PLAYER /COMMAND ARGS", "op PLAYER", "break PLAYER MATERIAL",
  // "inventory PLAYER"
  public void console(String line) throws Exception {
    String[] words = line.trim().split("\\s+");
    if (words[0].isEmpty()) return;
    if (words[0].equals("op")) {
      player(words[1]).op = true;
    } else if (words[0].equals("break")) {
      ItemStack item = new ItemStack(Material.valueOf(words[2].toUpperCase()), 1);
      pluginManager.callEvent(new PlayerItemBreakEvent(player(words[1]), item));
    } else if (words[0].equals("inventory")) {
      System.out.println(words[1] + " holds " + player(words[1]).getInventory().contents);
    } else if (words.length > 1 && words[1].startsWith("/")) {
      words[1] = words[1].substring(1);
      dispatch(player(words[0]), Arrays.copyOfRange(words, 1, words.length));
    } else {
      dispatch(console, words);
    }
  }

  private void dispatch(CommandSender sender, String[] words) {
    String label = words[0].toLowerCase();
    Command command = commands.get(label);
    if (command == null) {
      sender.sendMessage("Unknown command");
    } else {
      command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
    }
  }

  // A player joins on first mention, with no permissions
  public Player player(String name) {
    // Any name gives a player, created without op on first mention, whereas Bukkit's getPlayer
    // gives null for a name that is not online.
    return players.computeIfAbsent(name, Player::new);
  }

  public PluginManager getPluginManager() {
    return pluginManager;
  }

  public Command getPluginCommand(String name) {
    return commands.get(name);
  }
}
