package me.choco.remains;

import org.bukkit.plugin.java.JavaPlugin;

import me.choco.remains.utils.Commands;

/**
 * The plugin's main class: saves the default configuration, sets the command executor and
 * registers the salvage listener.
 */
public class ToolRemains extends JavaPlugin {
  
  @Override
  public void onEnable() {
    // The default config.yml is written before the command and listener exist, so their first
    // config read finds a file.
    saveDefaultConfig();
    getCommand("toolremains").setExecutor(new Commands());
    getServer().getPluginManager().registerEvents(new ItemReturnRandomizers(this), this);
  }
}
