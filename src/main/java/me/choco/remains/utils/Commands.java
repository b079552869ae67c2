/*
 * Handles the toolremains command for players and the console. It supports a reload sub-command
 * that rereads the plugin's config and a version sub-command that prints the plugin version and
 * project details. The plugin instance is fetched by name from the plugin manager on each call
 * rather than held. Players need the toolremains.reload permission to reload; the console path
 * checks none.
 */
package me.choco.remains.utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Commands implements CommandExecutor {
  
  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
    
    // Only this label is handled; any other label returns false, which Bukkit treats as a failed
    // command and answers with the usage text.
    if (commandLabel.equalsIgnoreCase("toolremains")) {
      Plugin TR = Bukkit.getServer().getPluginManager().getPlugin("ToolRemains");
      // Players get coloured chat replies; every other sender, such as the console or a command
      // block, gets its reply through the plugin's logger instead.
      if (sender instanceof Player) {
        final Player player = (Player) sender;
        
        // args.length is checked first, so a bare /toolremains falls through to the unrecognized
        // branch instead of indexing an empty array.
        if (args.length > 0 && args[0].equalsIgnoreCase("reload")) { //RELOAD COMMAND
          if (player.hasPermission("toolremains.reload")) {
            // reloadConfig rereads the config file from disk, replacing what getConfig returns
            // afterwards.
            TR.reloadConfig();
            player.sendMessage(ChatColor.DARK_PURPLE + "ToolRemains> " + ChatColor.GREEN + "Configuration successfully reloaded");
            return true;
          } else {
            player.sendMessage(ChatColor.DARK_PURPLE + "ToolRemains> " + ChatColor.RED + "ERROR: " + ChatColor.GRAY + "You do not have sufficient permissions to reload the configuration file");
            return true;
          }
        } //VERSION COMMAND
        else if (args.length > 0 && args[0].equalsIgnoreCase("version")) {
          player.sendMessage(ChatColor.GOLD + "--------------------------------------------");
          // The version comes from the plugin's description, which Bukkit loads from plugin.yml.
          player.sendMessage(ChatColor.DARK_AQUA + "" + ChatColor.BOLD + "Version: " + ChatColor.RESET + "" + ChatColor.GRAY + "" + TR.getDescription().getVersion());
          player.sendMessage(ChatColor.DARK_AQUA + "" + ChatColor.BOLD + "Developer / Maintainer: " + ChatColor.RESET + "" + ChatColor.GRAY + "" + "ExampleDev");
          player.sendMessage(ChatColor.DARK_AQUA + "" + ChatColor.BOLD + "Popular Plugins: " + ChatColor.RESET + "" + ChatColor.GRAY + "" + "FallRoll, AlchemicalArrows");
          player.sendMessage(ChatColor.DARK_AQUA + "" + ChatColor.BOLD + "Development Page: " + ChatColor.RESET + "" + ChatColor.GRAY + "" + "http://plugins.example/tool-remains");
          player.sendMessage(ChatColor.DARK_AQUA + "" + ChatColor.BOLD + "Report Bugs To: " + ChatColor.RESET + "" + ChatColor.GRAY + "" + "plugins.example/tool-remains/tickets");
          player.sendMessage(ChatColor.GOLD + "--------------------------------------------");
          return true;
        } else {
          player.sendMessage(ChatColor.DARK_PURPLE + "ToolRemains> " + ChatColor.GRAY + "Unrecognized sub-command");
          // Unknown or missing sub-commands still return true, so Bukkit does not also print the
          // usage text.
          return true;
        }
      } else { //CONSOLE
        // No permission check here: any non-player sender may reload, and the result is logged
        // rather than sent back.
        if (args.length > 0 && args[0].equalsIgnoreCase("reload")) { //Reload
          TR.reloadConfig();
          TR.getLogger().info("Configuration successfully reloaded");
          return true;
        } //VERSION COMMAND (FOR CONSOLE)
        else if (args.length > 0 && args[0].equalsIgnoreCase("version")) {
          TR.getLogger().info("--------------------------------------------");
          TR.getLogger().info("Version: "+TR.getDescription().getVersion());
          TR.getLogger().info("Developer / Maintainer: "+"ExampleDev");
          TR.getLogger().info("API Version: "+"Soon to come");
          TR.getLogger().info("Other Popular Plugins: FallRoll, PlayerConditions");
          TR.getLogger().info("Development Page: "+"http://plugins.example/tool-remains");
          TR.getLogger().info("Report Bugs To: "+"plugins.example/tool-remains/tickets");
          TR.getLogger().info("--------------------------------------------");
          return true;
        } else {
          // This goes to the server log, not to the sender, so a command block running a bad
          // sub-command gets no reply.
          TR.getLogger().info("Unrecognized sub-command");
          return true;
        }
      }
    }
    return false;
  }
}
