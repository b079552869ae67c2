// Stand-in for Bukkit's PlayerInventory: keeps every stack added, in order.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlayerInventory {
  public final List<ItemStack> contents = new ArrayList<>();

  public void addItem(ItemStack... items) {
    // Stacks never merge and there is no slot limit, unlike Bukkit.
    contents.addAll(Arrays.asList(items));
  }
}
