/*
 * Gives a player a random share of the materials back when one of their tools, weapons or armour
 * pieces breaks. onItemBreak maps the broken item's type to a per-item method. Each per-item
 * method passes one or two materials, their exclusive upper bounds and a message key suffix to
 * returnItems. returnItems rolls each material through returnRandomItem, which puts any non-zero
 * stack straight into the player's inventory, then picks a chat message from the plugin config
 * depending on whether anything was given. Every roll on every event draws from the same Random.
 */
package me.choco.remains;

import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemBreakEvent;
import org.bukkit.inventory.ItemStack;

@SuppressWarnings("unused")
public class ItemReturnRandomizers implements Listener {
  
  /**
   * Shared by all rolls across all break events; nextInt on it decides every salvage amount.
   */
  private final Random random = new Random();
  /**
   * Used only to read the config on each salvage, so message lookups see whatever config the
   * plugin currently holds.
   */
  ToolRemains plugin;

  public ItemReturnRandomizers(ToolRemains plugin) {
    this.plugin = plugin;
  }
  
  // Salvage the broken item; types without a method here give nothing back
  @EventHandler
  public void onItemBreak(PlayerItemBreakEvent event) {
    Player player = event.getPlayer();
    // Only the broken item's Material picks the salvage; its amount, durability and meta play no
    // part.
    switch (event.getBrokenItem().getType()) {
      case BOW: bow(player); break;
      case FISHING_ROD: fishingRod(player); break;
      case FLINT_AND_STEEL: flintAndSteel(player); break;
      case SHEARS: shears(player); break;
      case SHIELD: shield(player); break;
      case DIAMOND_AXE: diamondAxe(player); break;
      case DIAMOND_HOE: diamondHoe(player); break;
      case DIAMOND_PICKAXE: diamondPickaxe(player); break;
      case DIAMOND_SPADE: diamondShovel(player); break;
      case DIAMOND_SWORD: diamondSword(player); break;
      case GOLD_AXE: goldAxe(player); break;
      case GOLD_HOE: goldHoe(player); break;
      case GOLD_PICKAXE: goldPickaxe(player); break;
      case GOLD_SPADE: goldShovel(player); break;
      case GOLD_SWORD: goldSword(player); break;
      case IRON_AXE: ironAxe(player); break;
      case IRON_HOE: ironHoe(player); break;
      case IRON_PICKAXE: ironPickaxe(player); break;
      case IRON_SPADE: ironShovel(player); break;
      case IRON_SWORD: ironSword(player); break;
      case STONE_AXE: stoneAxe(player); break;
      case STONE_HOE: stoneHoe(player); break;
      case STONE_PICKAXE: stonePickaxe(player); break;
      case STONE_SPADE: stoneShovel(player); break;
      case STONE_SWORD: stoneSword(player); break;
      case WOOD_AXE: woodAxe(player); break;
      case WOOD_HOE: woodHoe(player); break;
      case WOOD_PICKAXE: woodPickaxe(player); break;
      case WOOD_SPADE: woodShovel(player); break;
      case WOOD_SWORD: woodSword(player); break;
      case DIAMOND_HELMET: diamondHelmet(player); break;
      case DIAMOND_CHESTPLATE: diamondChest(player); break;
      case DIAMOND_LEGGINGS: diamondLeggings(player); break;
      case DIAMOND_BOOTS: diamondBoots(player); break;
      case GOLD_HELMET: goldHelmet(player); break;
      case GOLD_CHESTPLATE: goldChestplate(player); break;
      case GOLD_LEGGINGS: goldLeggings(player); break;
      case GOLD_BOOTS: goldBoots(player); break;
      case IRON_HELMET: ironHelmet(player); break;
      case IRON_CHESTPLATE: ironChestplate(player); break;
      case IRON_LEGGINGS: ironLeggings(player); break;
      case IRON_BOOTS: ironBoots(player); break;
      case LEATHER_HELMET: leatherHelmet(player); break;
      case LEATHER_CHESTPLATE: leatherChestplate(player); break;
      case LEATHER_LEGGINGS: leatherLeggings(player); break;
      case LEATHER_BOOTS: leatherBoots(player); break;
      default: break;
    }
  }
  
  // Bow
  public void bow(Player player) {
    // Bounds are exclusive, so a bow yields 0–2 string and 0–2 sticks, rolled separately.
    returnItems(player, Material.STRING, 3, Material.STICK, 3, "Bow");
  }  
  // Diamond
  public void diamondAxe(Player player) {
    returnItems(player, Material.DIAMOND, 3, Material.STICK, 2, "Axe");
  }
  public void diamondBoots(Player player) {
    // Armour has no second material, so the single-material overload is used; diamond boots yield
    // 0–3 diamonds.
    returnItems(player, Material.DIAMOND, 4, "Boots");
  }
  public void diamondChest(Player player) {
    returnItems(player, Material.DIAMOND, 6, "Chestplate");
  }
  public void diamondHelmet(Player player) {
    // A bound of 4 gives 0–3 diamonds, with a 1 in 4 chance of nothing at all.
    returnItems(player, Material.DIAMOND, 4, "Helmet");
  }
  public void diamondHoe(Player player) {
    returnItems(player, Material.DIAMOND, 2, Material.STICK, 2, "Hoe");
  }
  public void diamondLeggings(Player player) {
    returnItems(player, Material.DIAMOND, 5, "Leggings");
  }
  public void diamondPickaxe(Player player) {
    returnItems(player, Material.DIAMOND, 3, Material.STICK, 2, "Pickaxe");
  }
  public void diamondShovel(Player player) {
    returnItems(player, Material.DIAMOND, 2, Material.STICK, 2, "Shovel");
  }
  public void diamondSword(Player player) {
    returnItems(player, Material.DIAMOND, 2, Material.STICK, 2, "Sword");
  }
  // Fishing Rod
  public void fishingRod(Player player) {
    // Material order only sets the roll order; the suffix makes the message key
    // Messages.FishingRodRemains.
    returnItems(player, Material.STICK, 3, Material.STRING, 3, "FishingRod");
  }
  // Flint and Steel
  public void flintAndSteel(Player player) {
    // Both bounds are 2, so each material comes back as 0 or 1, independently.
    returnItems(player, Material.FLINT, 2, Material.IRON_INGOT, 2, "FlintAndSteel");
  }
  // Gold
  public void goldAxe(Player player) {
    returnItems(player, Material.GOLD_INGOT, 3, Material.STICK, 2, "Axe");
  }
  public void goldBoots(Player player) {
    returnItems(player, Material.GOLD_INGOT, 4, "Boots");
  }
  public void goldChestplate(Player player) {
    returnItems(player, Material.GOLD_INGOT, 6, "Chestplate");
  }
  public void goldHelmet(Player player) {
    returnItems(player, Material.GOLD_INGOT, 4, "Helmet");
  }
  public void goldHoe(Player player) {
    returnItems(player, Material.GOLD_INGOT, 2, Material.STICK, 2, "Hoe");
  }
  public void goldLeggings(Player player) {
    returnItems(player, Material.GOLD_INGOT, 5, "Leggings");
  }
  public void goldPickaxe(Player player) {
    returnItems(player, Material.GOLD_INGOT, 3, Material.STICK, 2, "Pickaxe");
  }
  public void goldShovel(Player player) {
    returnItems(player, Material.GOLD_INGOT, 2, Material.STICK, 2, "Shovel");
  }
  public void goldSword(Player player) {
    returnItems(player, Material.GOLD_INGOT, 2, Material.STICK, 2, "Sword");
  }
  // Iron
  public void ironAxe(Player player) {
    returnItems(player, Material.IRON_INGOT, 3, Material.STICK, 2, "Axe");
  }
  public void ironBoots(Player player) {
    returnItems(player, Material.IRON_INGOT, 4, "Boots");
  }
  public void ironChestplate(Player player) {
    // A bound of 6 gives 0–5 iron ingots.
    returnItems(player, Material.IRON_INGOT, 6, "Chestplate");
  }
  public void ironHelmet(Player player) {
    returnItems(player, Material.IRON_INGOT, 4, "Helmet");
  }
  public void ironHoe(Player player) {
    returnItems(player, Material.IRON_INGOT, 2, Material.STICK, 2, "Hoe");
  }
  public void ironLeggings(Player player) {
    returnItems(player, Material.IRON_INGOT, 5, "Leggings");
  }
  public void ironPickaxe(Player player) {
    returnItems(player, Material.IRON_INGOT, 3, Material.STICK, 2, "Pickaxe");
  }
  public void ironShovel(Player player) {
    returnItems(player, Material.IRON_INGOT, 2, Material.STICK, 2, "Shovel");
  }
  public void ironSword(Player player) {
    returnItems(player, Material.IRON_INGOT, 2, Material.STICK, 2, "Sword");
  }
  // Leather
  public void leatherBoots(Player player) {
    returnItems(player, Material.LEATHER, 4, "Boots");
  }
  public void leatherChestplate(Player player) {
    returnItems(player, Material.LEATHER, 6, "Chestplate");
  }
  public void leatherHelmet(Player player) {
    returnItems(player, Material.LEATHER, 4, "Helmet");
  }
  public void leatherLeggings(Player player) {
    returnItems(player, Material.LEATHER, 5, "Leggings");
  }
  // Shears
  public void shears(Player player) {
    // With a bound of 2, shears give one iron ingot half the time and nothing otherwise.
    returnItems(player, Material.IRON_INGOT, 2, "Shears");
  }
  // Stone
  public void stoneAxe(Player player) {
    returnItems(player, Material.COBBLESTONE, 3, Material.STICK, 2, "Axe");
  }
  public void stoneHoe(Player player) {
    returnItems(player, Material.COBBLESTONE, 2, Material.STICK, 2, "Hoe");
  }
  public void stonePickaxe(Player player) {
    returnItems(player, Material.COBBLESTONE, 3, Material.STICK, 2, "Pickaxe");
  }
  public void stoneShovel(Player player) {
    returnItems(player, Material.COBBLESTONE, 2, Material.STICK, 2, "Shovel");
  }
  public void stoneSword(Player player) {
    returnItems(player, Material.COBBLESTONE, 2, Material.STICK, 2, "Sword");
  }
  // Wood
  public void woodAxe(Player player) {
    // A wooden axe yields 0–2 Material.WOOD and 0–1 sticks.
    returnItems(player, Material.WOOD, 3, Material.STICK, 2, "Axe");
  }
  public void woodHoe(Player player) {
    returnItems(player, Material.WOOD, 2, Material.STICK, 2, "Hoe");
  }
  public void woodPickaxe(Player player) {
    returnItems(player, Material.WOOD, 3, Material.STICK, 2, "Pickaxe");
  }
  public void woodShovel(Player player) {
    returnItems(player, Material.WOOD, 2, Material.STICK, 2, "Shovel");
  }
  public void woodSword(Player player) {
    returnItems(player, Material.WOOD, 2, Material.STICK, 2, "Sword");
  }
  // Shield
  public void shield(Player player) {
    // A shield rolls 0–4 Material.WOOD and 0–1 iron ingot.
    returnItems(player, Material.WOOD, 5, Material.IRON_INGOT, 2, "Shield");
  }

  
  // Basic message sending
  private void sendMessage(Player player, String message) {
    // Every salvage reply carries this coloured prefix, whatever text the config supplies.
    player.sendMessage(ChatColor.DARK_PURPLE + "Salvage> " + ChatColor.GRAY + message);
  }
  // Return just one type of item (random amount below randomMax; null when none)
  private ItemStack returnRandomItem(Material itemType, int randomMax, Player player) {
    // nextInt gives 0 to randomMax − 1 and throws IllegalArgumentException if randomMax is not
    // positive; every caller here passes at least 2. With randomMax 4, each of 0, 1, 2 and 3 has a
    // 1 in 4 chance.
    int randomAmount = this.random.nextInt(randomMax);
    
    // A zero roll returns null, so an ItemStack of amount 0 is never built and callers can tell
    // "nothing given" from a result.
    if (randomAmount > 0) {
      ItemStack item = new ItemStack(itemType, randomAmount);
      // The stack goes into the inventory here, before any message is sent; callers only use the
      // returned stack as a was-anything-given flag.
      player.getInventory().addItem(item);
      return item;
    }
    return null;
  }
  // Return a random amount of one type of item, with the matching message from the config
  private void returnItems(Player player, Material material, int materialCount, String itemType) {
    ItemStack item1 = returnRandomItem(material, materialCount, player);
    
    if (item1 != null) {
      // The key is built from the suffix, e.g. "Boots" gives Messages.BootsRemains, so boots of
      // every material share one message.
      sendMessage(player, plugin.getConfig().getString("Messages." + itemType + "Remains"));
    } else {
      // Reached when the single roll came up zero, e.g. one time in four for any helmet.
      sendMessage(player, plugin.getConfig().getString("Messages.NoRemains"));
    }
  }
  // Return random amounts of 2 types of items, with the matching message from the config
  private void returnItems(Player player, Material material, int materialCount,
                           Material material2, int materialCount2, String itemType) {
    // Both rolls always happen, in this order, even when the first gives nothing.
    ItemStack item1 = returnRandomItem(material, materialCount, player);
    ItemStack item2 = returnRandomItem(material2, materialCount2, player);
    
    // NoRemains is sent only when both rolls came up zero; one non-zero roll is enough for the
    // item's own message. For a diamond sword (bounds 2 and 2) that is a 1 in 4 chance of
    // NoRemains.
    if (item1 == null && item2 == null) {
      sendMessage(player, plugin.getConfig().getString("Messages.NoRemains"));
    } else {
      sendMessage(player, plugin.getConfig().getString("Messages." + itemType + "Remains"));
    }
  }
}
