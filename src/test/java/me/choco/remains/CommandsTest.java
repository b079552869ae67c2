/*
 * Drives the toolremains command through console lines and checks the replies and the config.yml
 * text that the plugin reads back. Covers the default config, reload with and without permission,
 * version output, and unknown sub-commands and labels.
 */
package me.choco.remains;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.ChatColor;
import org.junit.Test;

public class CommandsTest extends StandInServer {
  
  /**
   * Replaces the data-folder config.yml with a one-line YAML map; for example, edit("First")
   * writes Messages: {NoRemains: First}. getConfig keeps its cached copy until a reload.
   */
  private void edit(String noRemains) throws Exception {
    Files.write(new File(plugins.getRoot(), "ToolRemains/config.yml").toPath(),
        ("Messages: {NoRemains: " + noRemains + "}").getBytes());
  }
  
  private String noRemains() {
    return plugin.getConfig().getString("Messages.NoRemains");
  }

  @Test
  public void startSavesTheDefaultConfig() {
    assertEquals("Nothing could be salvaged", noRemains());
  }

  @Test
  public void reloadNeedsThePermissionOnlyForPlayers() throws Exception {
    String before = noRemains();
    edit("First");
    // Without op the player gets a red error, and the next line confirms that the cached text is
    // unchanged.
    assertTrue(run("Alex /toolremains reload").contains(ChatColor.RED + "ERROR: "));
    assertEquals(before, noRemains());
    // Op is granted in the same run, and the upper-case RELOAD expects sub-commands to ignore
    // case.
    assertTrue(run("op Alex", "Alex /toolremains RELOAD").contains("Configuration successfully reloaded"));
    assertEquals("First", noRemains());
    edit("Second");
    // The console needs no permission, and its reply comes through the plugin logger, which adds
    // the [ToolRemains] prefix.
    assertEquals("[ToolRemains] Configuration successfully reloaded\n", run("toolremains reload"));
    assertEquals("Second", noRemains());
  }

  @Test
  public void versionShowsPluginYmlsVersion() throws Exception {
    String output = run("toolremains version", "Alex /toolremains version");
    assertTrue(output.contains("[ToolRemains] Version: 1.0\n"));
    assertTrue(output.contains("[Alex] " + ChatColor.DARK_AQUA + ChatColor.BOLD + "Version: " + ChatColor.RESET
        + ChatColor.GRAY + "1.0\n"));
  }

  @Test
  public void unrecognizedSubCommandsAndOtherLabels() throws Exception {
    assertTrue(run("Alex /toolremains").endsWith(ChatColor.GRAY + "Unrecognized sub-command\n"));
    assertEquals("[ToolRemains] Unrecognized sub-command\n", run("toolremains nonsense"));
    // The prefixed label expects the plugin.yml usage with <command> filled in, which
    // Command.execute prints only when the executor returns false.
    assertEquals("[Alex] /toolremains:toolremains reload|version\n", run("Alex /toolremains:toolremains version"));
  }
}
