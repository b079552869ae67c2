// Stand-in for Bukkit's Plugin: the members that the plug-in calls on a plug-in looked up by name.
package org.bukkit.plugin;

import java.util.logging.Logger;

public interface Plugin {
  void reloadConfig();

  PluginDescriptionFile getDescription();

  Logger getLogger();
}
