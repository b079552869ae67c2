// Stand-in for Bukkit's JavaPlugin: description, logger, commands and config.yml in the data folder.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
  private PluginDescriptionFile description;
  private File configFile;
  private FileConfiguration config;
  private final Logger logger = Logger.getAnonymousLogger();

  // Called by the server before onEnable; the logger prints to the console
  public void init(PluginDescriptionFile description, File dataFolder) {
    this.description = description;
    configFile = new File(dataFolder, "config.yml");
    logger.setUseParentHandlers(false);
    logger.addHandler(new Handler() {
      public void publish(LogRecord record) {
        System.out.println("[" + description.getName() + "] " + record.getMessage());
      }
      public void flush() {}
      public void close() {}
    });
  }

  public void onEnable() {}

  // Copies config.yml from the jar when the data folder has none
  public void saveDefaultConfig() {
    configFile.getParentFile().mkdirs();
    try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
      if (!configFile.exists()) Files.copy(in, configFile.toPath());
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public FileConfiguration getConfig() {
    if (config == null) reloadConfig();
    return config;
  }

  /**
   * Bukkit also sets the jar's config.yml as defaults and only logs a missing file. This stub
   * reads the data-folder file alone, so an absent key gives null and a missing file throws.
   */
  public void reloadConfig() {
    config = new FileConfiguration(configFile);
  }

  public Command getCommand(String name) {
    return getServer().getPluginCommand(name);
  }

  public Server getServer() {
    return Bukkit.getServer();
  }

  public Logger getLogger() {
    return logger;
  }

  public PluginDescriptionFile getDescription() {
    return description;
  }
}
