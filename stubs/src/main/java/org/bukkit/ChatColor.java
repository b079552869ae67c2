// Stand-in for Bukkit's ChatColor: the colours the plug-in uses, each printing as its chat code.
package org.bukkit;

public enum ChatColor {
  DARK_AQUA('3'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'), GREEN('a'), RED('c'), BOLD('l'), RESET('r');

  private final char code;

  ChatColor(char code) {
    this.code = code;
  }

  @Override
  public String toString() {
    return "\u00a7" + code;
  }
}
