/*
 * Holds the player-facing text: the storage window title and the chat messages, each message led
 * by a shared prefix.
 */
package net.zalrimex.mythicpet.config;

public class Message {
  /**
   * §x followed by six §-digit pairs is the Spigot hex colour format. §l then makes the prefix
   * bold, and §f switches the text after it to white.
   */
  private static final String PREFIX = "§x§8§0§C§B§C§4§l寵物 §f>> ";

  /**
   * StorageManager uses this as the storage window title, and the tests identify the open storage
   * window by comparing against it.
   */
  public static String StorageTitle = "§5寵物倉庫";
  public static String SwitchedToDefense = PREFIX + "切換為§9防禦§f模式";
  public static String SwitchedToAttack = PREFIX + "切換為§c攻擊§f模式";
  public static String SwitchedToFollow = PREFIX + "切換為§a跟隨§f模式";
  public static String CannotEdit = PREFIX + "§c這隻寵物無法取出";
  public static String InventoryFull = PREFIX + "§c背包已滿";
  public static String CantRide = PREFIX + "§c這隻寵物無法騎乘";
  public static String NoPermission = PREFIX + "§c你沒有權限";
  public static String PlayerOnly = PREFIX + "§c只有玩家可以使用";
  public static String UnknownPlayer = PREFIX + "§c找不到玩家 ";
  public static String UnknownPet = PREFIX + "§c找不到寵物 ";
  public static String WrongLevel = PREFIX + "§c等級必須是 1 到 50";
}
