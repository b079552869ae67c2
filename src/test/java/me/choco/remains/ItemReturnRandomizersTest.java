/*
 * Fires item-break events through console "break" lines and checks what salvage adds to the
 * player's inventory and prints. Returns are random, so most tests repeat 30 to 100 breaks and
 * check every outcome or the union of outcomes.
 */
package me.choco.remains;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class ItemReturnRandomizersTest extends StandInServer {
  
  /**
   * Stacks are only appended, in order, so the list grows by exactly what each break returned.
   */
  private List<ItemStack> inventory() {
    return server.player("Alex").getInventory().contents;
  }

  @Test
  public void oneMaterialPieceGivesSomeOrNone() throws Exception {
    boolean some = false, none = false;
    for (int i = 0; i < 100; i++) {
      int held = inventory().size();
      String output = run("break Alex DIAMOND_BOOTS");
      // An unchanged size must come with the nothing-salvaged message; any growth must be one
      // DIAMOND stack of 1 to 3.
      if (inventory().size() == held) {
        none = output.endsWith("Nothing could be salvaged\n");
        assertTrue(none);
      } else {
        some = output.endsWith("You salvaged your boots\n");
        assertTrue(some);
        assertEquals(held + 1, inventory().size());
        // The new stack sits at the old size, for example index 4 when 4 stacks were held before.
        ItemStack item = inventory().get(held);
        assertEquals(Material.DIAMOND, item.getType());
        assertTrue(item.getAmount() >= 1 && item.getAmount() <= 3);
      }
    }
    // Both outcomes must appear at least once in 100 tries, which the per-loop checks alone cannot
    // show.
    assertTrue(some && none);
  }

  @Test
  public void twoMaterialToolGivesOnlyItsMaterials() throws Exception {
    // Stacks pile up across the 100 breaks, and all of them are checked afterwards for material
    // and an amount of 1 to 2.
    for (int i = 0; i < 100; i++) {
      run("break Alex BOW");
    }
    assertFalse(inventory().isEmpty());
    for (ItemStack item : inventory()) {
      assertTrue(item.getType() == Material.STRING || item.getType() == Material.STICK);
      assertTrue(item.getAmount() >= 1 && item.getAmount() <= 2);
    }
  }

  @Test
  public void shieldCanReturnIron() throws Exception {
    for (int i = 0; i < 50; i++) {
      run("break Alex SHIELD");
    }
    // The list prints each stack as "amount TYPE".
    assertTrue(inventory().toString().contains("IRON_INGOT"));
  }

  @Test
  public void ironChestplateReadsTheChestplateMessage() throws Exception {
    String output = "";
    for (int i = 0; i < 30; i++) {
      output += run("break Alex IRON_CHESTPLATE");
    }
    // No message over 30 breaks may contain the text null.
    assertFalse(output.contains("null"));
    assertTrue(output.contains("You salvaged your chestplate\n"));
  }

  @Test
  public void typeWithoutSalvageChangesNothing() throws Exception {
    // A material with no salvage entry must print nothing and add nothing.
    assertEquals("", run("break Alex STICK"));
    assertTrue(inventory().isEmpty());
  }
}
