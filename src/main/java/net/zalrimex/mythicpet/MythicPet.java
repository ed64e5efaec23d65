/*
 * Bukkit plugin entry point. On enable it writes the default config, sets up pet models, registers
 * its listeners, starts pet movement, hooks optional plugins that are enabled, and loads a profile
 * for each player already online. Per-player PlayerPetProfile objects live in a static map keyed
 * by UUID: loadPlayer and unloadPlayer add and remove entries, and onDisable unloads every
 * profile, which despawns and saves it. With no arguments the command opens page 1 of the sender's
 * pet storage; holders of mythicpet.admin can also use reload and give.
 */
package net.zalrimex.mythicpet;

import java.util.*;

import net.zalrimex.mythicpet.compatible.libdisguise.DisguiseListener;
import net.zalrimex.mythicpet.compatible.pandeloot.PandeLootDamageRegister;
import net.zalrimex.mythicpet.compatible.protocollib.ProtocolLoader;
import net.zalrimex.mythicpet.config.*;
import net.zalrimex.mythicpet.listener.*;
import net.zalrimex.mythicpet.listener.petinteraction.RightClickPetListener;
import net.zalrimex.mythicpet.pet.*;
import net.zalrimex.mythicpet.petinteraction.InteractionGUIService;
import net.zalrimex.mythicpet.player.PlayerPetProfile;
import net.zalrimex.mythicpet.scheduler.PetMovement;
import net.zalrimex.mythicpet.storage.*;
import net.zalrimex.mythicpet.util.MythicVariable;

import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class MythicPet extends JavaPlugin {
  private static MythicPet instance;
  /**
   * Holds no state and reads the live config on every call, so a reload changes its answers
   * without replacing this object.
   */
  private static final InteractionGUIConfig interactionGUIConfig = new InteractionGUIConfig();
  private static InteractionGUIService interactionGUIService;
  /**
   * Static, so it outlives a disable and enable of the same plugin instance; onDisable clears it,
   * and getPlayer returns null for any UUID not loaded.
   */
  private static final HashMap<UUID, PlayerPetProfile> profiles = new HashMap<>();

  public static MythicPet inst() {
    return instance;
  }

  @Override
  public void onEnable() {
    instance = this;
    // Writes the bundled config.yml only when no file exists yet, so an edited config is kept.
    saveDefaultConfig();
    PetManager.setup();
    SkinService skinService = new SkinService();
    // The same SkinService is registered as a listener below and also handed to the interaction
    // GUI, so skin menus opened from the GUI are handled by that registered instance.
    interactionGUIService = new InteractionGUIService(skinService);
    register(new StorageListener(), skinService, new OwnerAction(), new MythicMobReload(), interactionGUIService, new RightClickPetListener(this));
    MythicVariable.load();
    new PetMovement().onTick();
    // Each optional integration is registered only when its plugin is enabled at this moment, so
    // its classes are only touched when it is present.
    if (Bukkit.getPluginManager().isPluginEnabled("LibsDisguises")) register(new DisguiseListener());
    if (Bukkit.getPluginManager().isPluginEnabled("PandeLoot")) register(new PandeLootDamageRegister());
    if (Bukkit.getPluginManager().isPluginEnabled("ProtocolLib")) ProtocolLoader.load();
    // Loads profiles for players who are already online, such as after a disable and enable;
    // without this, getPlayer would return null for them.
    Bukkit.getOnlinePlayers().forEach(player -> loadPlayer(player.getUniqueId()));
  }

  private void register(Listener... listeners) {
    for (Listener listener : listeners) Bukkit.getPluginManager().registerEvents(listener, this);
  }

  @Override
  public void onDisable() {
    // Unload removes any spawned pet and writes the profile file; clearing the map lets the next
    // enable start empty.
    profiles.values().forEach(PlayerPetProfile::unload);
    profiles.clear();
  }

  public static void loadPlayer(UUID uuid) {
    // HashMap.put replaces any profile already stored for this UUID without unloading it.
    profiles.put(uuid, PlayerPetProfile.load(uuid));
  }

  public static void unloadPlayer(UUID uuid) {
    // remove returns null for a UUID that is not loaded, and unload then throws a
    // NullPointerException, so this must only be called for loaded players.
    profiles.remove(uuid).unload();
  }

  public static boolean isLoaded(Player player) {
    return profiles.containsKey(player.getUniqueId());
  }

  public static PlayerPetProfile getPlayer(UUID uuid) {
    return profiles.get(uuid);
  }

  public static boolean hasModelEngine() {
    return Bukkit.getPluginManager().isPluginEnabled("ModelEngine");
  }

  public static InteractionGUIConfig getInteractionGUIConfig() {
    return interactionGUIConfig;
  }

  public static InteractionGUIService getInteractionGUIService() {
    return interactionGUIService;
  }

  @Override
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
    if (args.length == 0) {
      // Storage always opens on page 1; PetStorage handles paging from there.
      if (sender instanceof Player) StorageManager.openPlayer((Player) sender, 1);
      else sender.sendMessage(Message.PlayerOnly);
    } else if (!sender.hasPermission("mythicpet.admin")) {
      sender.sendMessage(Message.NoPermission);
    } else if (args[0].equalsIgnoreCase("reload")) {
      reloadConfig();
      PetManager.reload();
    } else if (args[0].equalsIgnoreCase("give") && args.length > 2) {
      Player target = Bukkit.getPlayer(args[1]);
      PetModel model = PetManager.getModel(args[2]);
      String levelArg = args.length > 3 ? args[3] : "1";
      // Only one or two digits pass, which also keeps parseInt from throwing. For example, "7"
      // gives 7, while "123", "-1" and "x" give 0, which the range check below rejects. "51"
      // passes the regex but fails that check.
      int level = levelArg.matches("\\d{1,2}") ? Integer.parseInt(levelArg) : 0;
      if (target == null) sender.sendMessage(Message.UnknownPlayer + args[1]);
      else if (model == null) sender.sendMessage(Message.UnknownPet + args[2]);
      else if (level < 1 || level > 50) sender.sendMessage(Message.WrongLevel);
      else target.getInventory().addItem(new Pet(model, level).generateIcon(null));
    } else {
      // Returning false makes Bukkit show the command's usage text. This covers an unknown
      // subcommand and a give with fewer than two arguments.
      return false;
    }
    return true;
  }
}
