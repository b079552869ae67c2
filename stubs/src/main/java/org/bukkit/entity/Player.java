// Stand-in for Bukkit's Player: a name, an op flag and an inventory; chat is printed with the name.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
  private final String name;
  private final PlayerInventory inventory = new PlayerInventory();
  public boolean op;

  public Player(String name) {
    this.name = name;
  }

  public void sendMessage(String message) {
    System.out.println("[" + name + "] " + message);
  }

  /**
   * Every permission follows op alone, unlike Bukkit, where a permission's declared default also
   * counts.
   */
  public boolean hasPermission(String permission) {
    return op;
  }

  public PlayerInventory getInventory() {
    return inventory;
  }
}
