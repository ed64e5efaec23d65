package net.zalrimex.mythicpet;

import static org.junit.jupiter.api.Assertions.*;

import com.ticxo.modelengine.api.ModelEngineAPI;
import io.lumine.xikage.mythicmobs.MythicMobs;
import io.lumine.xikage.mythicmobs.adapters.bukkit.BukkitAdapter;
import io.lumine.xikage.mythicmobs.skills.*;
import io.lumine.xikage.mythicmobs.skills.conditions.IEntityCondition;
import io.lumine.xikage.mythicmobs.skills.variables.VariableScope;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import me.libraryaddict.disguise.DisguiseAPI;
import me.libraryaddict.disguise.disguisetypes.*;
import net.Indyuce.mmoitems.api.player.PlayerData;
import net.mmogroup.mmolib.api.stat.StatMap.StatInstance;
import net.mmogroup.mmolib.api.stat.modifier.*;
import net.seyarada.pandeloot.damage.DamageTracker;
import net.zalrimex.mythicpet.config.Message;
import net.zalrimex.mythicpet.event.PetSpawnEvent;
import net.zalrimex.mythicpet.pet.*;
import net.zalrimex.mythicpet.player.*;
import net.zalrimex.mythicpet.util.BidiMap;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.persistence.PersistentDataType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each test starts the stand-in server with the stand-in plug-ins it names, loads the plug-in from
// target/classes as the server would, and lets Alex join.
class MythicPetTest {
  @TempDir
  File dir;
  MythicPet plugin;
  World world = new World();
  Player alex = new Player("Alex", at(0, world));

  void start(String... others) throws Exception {
    Bukkit.start(dir);
    Bukkit.getPluginManager().install("MythicMobs");
    for (String other : others) Bukkit.getPluginManager().install(other);
    plugin = (MythicPet) Bukkit.getPluginManager().loadPlugin(new File("target/classes"));
    Bukkit.getPluginManager().enablePlugin(plugin);
    Bukkit.join(alex);
  }

  void restart() {
    Bukkit.getPluginManager().disablePlugin(plugin);
    Bukkit.getPluginManager().enablePlugin(plugin);
  }

  Location at(double x, World in) { return new Location(in, x, 64, 0, 0, 0); }
  void run(String command) { Bukkit.dispatchCommand(alex, command); }
  void call(Event event) { Bukkit.getPluginManager().callEvent(event); }
  void click(int slot) { call(new InventoryClickEvent(alex.getOpenInventory(), slot, true)); }
  void rightClick(Player player) { call(new PlayerInteractEntityEvent(player, pet())); }
  void hit(Entity damager, Entity victim, double damage) { call(new EntityDamageByEntityEvent(damager, victim, damage)); }
  void tick() { Bukkit.getScheduler().tick(50); }
  Inventory top() { return alex.getOpenInventory().getTopInventory(); }
  PlayerPetProfile profile() { return PlayerPetProfile.get(alex.getUniqueId()); }
  Mob pet() { return (Mob) profile().getCurrentPet().getPetEntity(); }
  String told() { return alex.messages.get(alex.messages.size() - 1); }
  Map<UUID, ?> destinations() { return MythicMobs.inst().getVolatileCodeHandler().getAIHandler().destinations; }

  // The storage menu's slot: spawns, despawns or swaps a pet.
  void spawn(int slot) {
    run("pet");
    click(slot);
  }

  // Gives Alex the pet by command and stores it with a right-click.
  void redeem(String pet, int level) {
    alex.setOp(true);
    alex.getInventory().setItemInMainHand(null);
    run("pet give Alex " + pet + " " + level);
    call(new PlayerInteractEvent(alex, Action.RIGHT_CLICK_AIR, alex.getInventory().getItemInMainHand()));
  }

  void write(String file, String text) throws Exception {
    Files.writeString(new File(plugin.getDataFolder(), file).toPath(), text);
    alex.setOp(true);
    run("pet reload");
  }

  @Test
  void startCopiesTheExamplePetAndKeepsAnEditedCopy() throws Exception {
    start();
    assertEquals("ExamplePetMob", PetManager.getModel("ExamplePet").getMobType());
    File example = new File(dir, "plugins/MythicPet/pets/ExamplePet.yml");
    Files.writeString(example.toPath(), Files.readString(example.toPath()).replace("ExamplePetMob", "Edited"));
    restart();
    assertEquals("Edited", PetManager.getModel("ExamplePet").getMobType());
  }

  @Test
  void commandGivesPetItemsOpensStorageReloadsAndRefuses() throws Exception {
    start();
    run("mythicpet give Alex ExamplePet");
    assertEquals(Message.NoPermission, told());
    alex.setOp(true);
    run("pet give Bob ExamplePet");
    assertEquals(Message.UnknownPlayer + "Bob", told());
    run("pet give Alex Nope");
    assertEquals(Message.UnknownPet + "Nope", told());
    run("pet give Alex ExamplePet 51");
    assertEquals(Message.WrongLevel, told());
    run("pet give Alex ExamplePet 7");
    assertEquals("§7等級 7", alex.getInventory().getItem(0).getItemMeta().getLore().get(0));
    HumanEntity console = new HumanEntity("CONSOLE", at(0, world));
    Bukkit.dispatchCommand(console, "pet");
    assertEquals(Message.PlayerOnly, console.messages.get(0));
    run("pet");
    assertEquals(Message.StorageTitle, alex.getOpenInventory().getTitle());
  }

  @Test
  void rightClickingAPetItemStoresThePet() throws Exception {
    start();
    redeem("ExamplePet", 7);
    assertEquals(7, profile().pets.get(0).getLevel());
    assertNull(alex.getInventory().getItem(0));
  }

  @Test
  void storagePagesSpawnDespawnAndSwapPets() throws Exception {
    start();
    for (int i = 1; i <= 46; i++) redeem("ExamplePet", i);
    run("pet");
    click(52);
    assertEquals(46, top().getItem(0).getItemMeta().getPersistentDataContainer().get(Pet.levelKey, PersistentDataType.INTEGER));
    assertNull(top().getItem(1));
    click(46);
    click(0);
    Mob first = pet();
    assertEquals(alex.getUniqueId(), PetManager.readOwnerUUID(first));
    assertEquals("§a小狼", first.getCustomName());
    spawn(1);
    assertTrue(first.isDead());
    assertSame(profile().pets.get(1), profile().getCurrentPet());
    spawn(1);
    assertFalse(profile().hasActive());
  }

  @Test
  void storageButtonsSetModesCallThePetAndTakePetsOut() throws Exception {
    start();
    redeem("ExamplePet", 1);
    redeem("ExamplePet", 2);
    spawn(0);
    alex.teleport(at(9, world));
    run("pet");
    click(47);
    assertEquals(9, pet().getLocation().getX());
    click(50);
    assertEquals(Mode.ATTACK, profile().mode);
    click(48);
    assertEquals("§a編輯模式：開", top().getItem(48).getItemMeta().getDisplayName());
    click(0);
    assertFalse(profile().hasActive());
    assertEquals(1, profile().pets.size());
    write("pets/More.yml", "Locked: {MythicMob: X, Editable: false}");
    redeem("Locked", 1);
    run("pet");
    click(1);
    assertEquals(Message.CannotEdit, told());
    for (int i = 0; i < 36; i++) alex.getInventory().addItem(new ItemStack(Material.BONE));
    click(0);
    assertEquals(Message.InventoryFull, told());
    assertEquals(2, profile().pets.size());
  }

  @Test
  void petFollowsComesBackAcrossWorldsAndCarriesItsRider() throws Exception {
    start();
    redeem("ExamplePet", 1);
    spawn(0);
    tick();
    assertEquals(0, ((io.lumine.xikage.mythicmobs.adapters.AbstractLocation) destinations().get(pet().getUniqueId())).getX());
    alex.teleport(at(20, world));
    tick();
    assertEquals(20, pet().getLocation().getX());
    World nether = new World();
    pet().teleport(at(0, nether));
    tick();
    assertSame(world, pet().getWorld());
    pet().addPassenger(alex);
    tick();
    assertEquals(100, ((io.lumine.xikage.mythicmobs.adapters.AbstractLocation) destinations().get(pet().getUniqueId())).getZ(), 1e-9);
    alex.teleport(at(0, nether));
    assertSame(nether, pet().getWorld());
  }

  @Test
  void rightClickMenuRidesAndChoosesSkins() throws Exception {
    start("ModelEngine");
    redeem("ExamplePet", 1);
    spawn(0);
    Player bob = new Player("Bob", at(0, world));
    bob.setSneaking(true);
    rightClick(bob);
    rightClick(alex);
    assertNull(bob.getOpenInventory());
    assertNull(alex.getOpenInventory());
    alex.setSneaking(true);
    rightClick(alex);
    click(2);
    assertTrue(pet().getPassengers().contains(alex));
    destinations().clear();
    tick();
    assertNotNull(destinations().get(pet().getUniqueId()));
    spawn(0);
    spawn(0);
    var model = ModelEngineAPI.api.getModelManager().createModeledEntity(pet());
    rightClick(alex);
    click(2);
    assertEquals(Message.CantRide, told());
    model.setSteerable(true);
    rightClick(alex);
    click(2);
    assertSame(alex, model.getDriver());
    alex.setOp(false);
    rightClick(alex);
    click(6);
    assertEquals(Material.GRAY_DYE, top().getItem(43).getType());
    click(40);
    spawn(0);
    spawn(0);
    assertEquals("ExamplePetSnow", profile().getCurrentPet().getActiveMob().getMobType());
    rightClick(alex);
    click(6);
    click(0);
    assertEquals(Message.StorageTitle, alex.getOpenInventory().getTitle());
    write("config.yml", "InteractionGUI: {Enabled: false}");
    rightClick(alex);
    assertEquals(Message.StorageTitle, alex.getOpenInventory().getTitle());
  }

  public static class Disguiser implements Listener {
    @EventHandler(priority = EventPriority.LOWEST)
    public void onPetSpawn(PetSpawnEvent event) {
      DisguiseAPI.disguiseToAll(event.getPet().getPetEntity(), event.getPet().getLevel() == 1 ? new PlayerDisguise("Steve") : new Disguise() {});
    }
  }

  @Test
  void disguiseShowsThePetNameAndPandeLootCreditsTheOwner() throws Exception {
    start("LibsDisguises", "PandeLoot");
    Bukkit.getPluginManager().registerEvents(new Disguiser(), plugin);
    redeem("ExamplePet", 1);
    redeem("ExamplePet", 2);
    spawn(0);
    assertEquals("§a小狼", ((PlayerDisguise) DisguiseAPI.getDisguise(pet())).getName());
    Mob victim = new Mob(at(0, world));
    hit(pet(), victim, 4);
    assertEquals(4.0, DamageTracker.get(victim.getUniqueId()).get(alex.getUniqueId()));
    spawn(1);
    assertEquals("§a小狼", DisguiseAPI.getDisguise(pet()).getWatcher().getCustomName());
  }

  @Test
  void ownerPlaceholderAfterReloadAndLevelVariableOnThePet() throws Exception {
    start();
    redeem("ExamplePet", 7);
    spawn(0);
    var mob = profile().getCurrentPet().getActiveMob();
    MythicMobs.inst().reload();
    assertEquals("Alex's", MythicMobs.inst().getPlaceholderManager().parse("<mythicpet.owner>'s", mob));
    var meta = new SkillMetadata(SkillTrigger.API, mob, mob.getEntity());
    assertEquals("7", MythicMobs.inst().getVariableManager().getRegistry(VariableScope.CASTER, meta, mob.getEntity()).get("MythicPet_level").get());
    assertTrue(PlayerData.get(alex).getStats().getMap().getInstances().isEmpty());
  }

  @Test
  void bidiMapRemovesBothWays() {
    BidiMap<String, Integer> map = new BidiMap<>();
    map.put("a", 1);
    map.put("b", 2);
    map.remove("a");
    map.removeValue(2);
    assertFalse(map.containsValue(1) || map.containsKey("b"));
  }

  @Test
  void petAimsAtTheHighestScoreTheModeAllows() throws Exception {
    start();
    redeem("ExamplePet", 1);
    spawn(0);
    Mob zombie = new Mob(at(3, world));
    Mob skeleton = new Mob(at(3, world));
    hit(zombie, alex, 2);
    assertNull(pet().getTarget());
    run("pet");
    click(49);
    hit(zombie, alex, 2);
    hit(alex, skeleton, 5);
    assertSame(zombie, pet().getTarget());
    click(50);
    hit(alex, skeleton, 5);
    hit(alex, pet(), 9);
    hit(zombie, alex, 2);
    assertSame(skeleton, pet().getTarget());
    skeleton.remove();
    hit(new Mob(at(0, new World())), alex, 50);
    hit(zombie, alex, 0);
    assertSame(zombie, pet().getTarget());
    destinations().clear();
    tick();
    assertTrue(destinations().isEmpty());
    click(51);
    assertNull(pet().getTarget());
  }

  @Test
  void mythicMobsConditionsTellPetsThatMayBeHit() throws Exception {
    start();
    redeem("ExamplePet", 1);
    spawn(0);
    IEntityCondition isPet = (IEntityCondition) SkillCondition.getCondition("ISPET");
    IEntityCondition damageable = (IEntityCondition) SkillCondition.getCondition("damageablePet{}");
    Mob stray = new Mob(at(0, world));
    assertTrue(isPet.check(BukkitAdapter.adapt(pet())));
    assertFalse(isPet.check(BukkitAdapter.adapt(stray)) || damageable.check(BukkitAdapter.adapt(stray)));
    assertFalse(damageable.check(BukkitAdapter.adapt(pet())));
    profile().mode = Mode.ATTACK;
    assertTrue(damageable.check(BukkitAdapter.adapt(pet())));
    stray.getPersistentDataContainer().set(Pet.ownerKey, PersistentDataType.STRING, UUID.randomUUID().toString());
    assertFalse(damageable.check(BukkitAdapter.adapt(stray)));
  }

  @Test
  void buffsGoToTheOwnerWhileThePetIsOut() throws Exception {
    start("MMOItems");
    write("pets/More.yml", "Strong: {MythicMob: X, Buffs: {a: {Id: HP, Amount: '#level#*3'}, b: {Id: HP, Amount: '#level#', type: relative}}}");
    redeem("Strong", 4);
    StatInstance hp = PlayerData.get(alex).getStats().getMap().getInstance("HP");
    hp.addModifier("item", new StatModifier(10, ModifierType.FLAT));
    spawn(0);
    assertEquals(22 * 1.04, hp.getTotal(), 1e-9);
    spawn(0);
    assertEquals(10, hp.getTotal());
  }

  @Test
  void profilesComeBackAfterQuitAndAfterRestart() throws Exception {
    start();
    redeem("ExamplePet", 3);
    spawn(0);
    run("pet");
    click(50);
    profile().setSkin("ExamplePet", "ExamplePetSnow");
    Mob out = pet();
    Bukkit.quit(alex);
    assertTrue(out.isDead());
    assertNull(profile());
    Bukkit.join(alex);
    restart();
    assertEquals(Mode.ATTACK, profile().mode);
    spawn(0);
    assertEquals("ExamplePetSnow", profile().getCurrentPet().getActiveMob().getMobType());
    assertEquals(3, profile().getCurrentPet().getLevel());
  }
}
