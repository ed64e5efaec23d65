/*
 * End-to-end tests that start the plugin in a fresh temporary folder before each test, join a
 * player, and drive the plugin through commands, inventory clicks, interaction and damage events,
 * and scheduler ticks. Helpers cover the common steps: redeem gives a pet item by command and
 * right-clicks it into storage, storage opens the menu and clicks a slot, petOut redeems a pet and
 * spawns it, and write changes a data file and then reloads. Each test checks the messages,
 * inventories, entities and other plugins' data that the plugin leaves behind.
 */
package net.zalrimex.mythicpet;

import static org.junit.jupiter.api.Assertions.*;

import com.ticxo.modelengine.api.ModelEngineAPI;
import example.StartExample;
import io.lumine.xikage.mythicmobs.MythicMobs;
import io.lumine.xikage.mythicmobs.adapters.AbstractLocation;
import io.lumine.xikage.mythicmobs.adapters.bukkit.BukkitAdapter;
import io.lumine.xikage.mythicmobs.api.bukkit.events.MythicConditionLoadEvent;
import io.lumine.xikage.mythicmobs.io.MythicLineConfig;
import io.lumine.xikage.mythicmobs.skills.*;
import io.lumine.xikage.mythicmobs.skills.conditions.IEntityCondition;
import io.lumine.xikage.mythicmobs.skills.variables.VariableScope;
import java.io.File;
import java.nio.file.Files;
import java.util.UUID;
import me.libraryaddict.disguise.DisguiseAPI;
import me.libraryaddict.disguise.disguisetypes.*;
import net.Indyuce.mmoitems.api.player.PlayerData;
import net.mmogroup.mmolib.api.stat.modifier.*;
import net.seyarada.pandeloot.damage.DamageTracker;
import net.zalrimex.mythicpet.config.Message;
import net.zalrimex.mythicpet.event.PetSpawnEvent;
import net.zalrimex.mythicpet.pet.*;
import net.zalrimex.mythicpet.player.*;
import net.zalrimex.mythicpet.util.BidiMap;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.persistence.PersistentDataType;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class MythicPetTest {
  @TempDir
  File dir;
  World world = new World();
  /**
   * JUnit makes a new test instance per test method, so each test gets its own world and player.
   */
  Player alex = new Player("Alex", at(0, world));
  MythicPet plugin;

  @BeforeEach
  void start() throws Exception {
    // Loads the compiled classes folder rather than a jar, and leaves MMOItems and ProtocolLib out
    // unless a test installs them.
    plugin = (MythicPet) StartExample.start(dir, new File("target/classes"), "ModelEngine", "LibsDisguises", "PandeLoot");
    Bukkit.join(alex);
  }

  /**
   * Disabling after each test unloads and saves every profile.
   */
  @AfterEach
  void stop() { Bukkit.getPluginManager().disablePlugin(plugin); }

  void restart() {
    Bukkit.getPluginManager().disablePlugin(plugin);
    // Reuses the same plugin object, so onDisable must empty the static profile map and onEnable
    // must reload profiles for the player still online.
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
  /**
   * The last chat message the player received.
   */
  String told() { return alex.messages.get(alex.messages.size() - 1); }
  AbstractLocation sentTo() { return MythicMobs.inst().getVolatileCodeHandler().getAIHandler().destinations.remove(pet().getUniqueId()); }

  void storage(int slot) {
    run("pet");
    click(slot);
  }

  // Gives Alex the pet by command and stores it with a right-click.
  void redeem(String pet, int level) {
    alex.setOp(true);
    // Clears slot 0 so the given item lands there and the right-click below uses it.
    alex.getInventory().setItem(0, null);
    run("pet give Alex " + pet + " " + level);
    // Right-clicking in the air with the pet item stores it in the profile and consumes the item.
    call(new PlayerInteractEvent(alex, Action.RIGHT_CLICK_AIR, alex.getInventory().getItem(0)));
  }

  void petOut(int level) {
    redeem("ExamplePet", level);
    // Slot 0 of page 1 is the first stored pet, which is the new one when the test starts with no
    // pets.
    storage(0);
  }

  boolean check(String condition, Entity entity) {
    // The plugin answers this load event by setting the condition it handles; the cast assumes an
    // entity condition.
    var load = new MythicConditionLoadEvent(condition, new MythicLineConfig(condition));
    call(load);
    return ((IEntityCondition) load.getCondition()).check(BukkitAdapter.adapt(entity));
  }

  void write(String file, String text) throws Exception {
    // Paths are relative to the plugin's data folder; the reload that follows makes the plugin
    // re-read them.
    Files.writeString(plugin.getDataFolder().toPath().resolve(file), text);
    alex.setOp(true);
    run("pet reload");
  }

  @Test
  void startCopiesTheExamplePetAndKeepsAnEditedCopy() throws Exception {
    assertEquals("ExamplePetMob", PetManager.getModel("ExamplePet").getMobType());
    // The restart must keep this edited copy rather than copying the default pet over it.
    write("pets/ExamplePet.yml", "ExamplePet: {MythicMob: Edited}");
    restart();
    assertEquals("Edited", PetManager.getModel("ExamplePet").getMobType());
  }

  @Test
  void commandGivesAPetItemThatARightClickStoresAndRefusesWhatItCannot() {
    // Uses the mythicpet label without op, so the permission check answers before any argument is
    // read.
    run("mythicpet give Alex ExamplePet");
    assertEquals(Message.NoPermission, told());
    alex.setOp(true);
    run("pet give Bob ExamplePet");
    assertEquals(Message.UnknownPlayer + "Bob", told());
    run("pet give Alex Nope");
    assertEquals(Message.UnknownPet + "Nope", told());
    // 51 passes the two-digit check but fails the 1 to 50 range.
    run("pet give Alex ExamplePet 51");
    assertEquals(Message.WrongLevel, told());
    // A HumanEntity that is not a Player gets PlayerOnly for the bare command.
    HumanEntity console = new HumanEntity("CONSOLE", at(0, world));
    Bukkit.dispatchCommand(console, "pet");
    assertEquals(Message.PlayerOnly, console.messages.get(0));
    redeem("ExamplePet", 7);
    assertEquals(7, profile().pets.get(0).getLevel());
    assertNull(alex.getInventory().getItem(0));
  }

  @Test
  void storageMenuPagesSpawnsSwapsCallsAndTakesPetsOut() throws Exception {
    // 46 pets fill page 1 with 45 and put the level-46 pet alone on page 2.
    for (int i = 1; i <= 46; i++) redeem("ExamplePet", i);
    storage(52);
    assertEquals(46, top().getItem(0).getItemMeta().getPersistentDataContainer().get(Pet.levelKey, PersistentDataType.INTEGER));
    // Slot 46 goes back to page 1, and slot 0 then spawns the level-1 pet.
    click(46);
    click(0);
    Mob first = pet();
    // Spawning a second pet must remove the first one's entity.
    storage(1);
    assertTrue(first.isDead());
    // Clicking the pet that is already out recalls it.
    storage(1);
    assertFalse(profile().hasActive());
    storage(0);
    alex.teleport(at(9, world));
    // Slot 47 recalls the pet to the player, who is now at x 9.
    storage(47);
    assertEquals(9, pet().getLocation().getX());
    // Slot 48 turns edit mode on, and clicking a pet then takes it out of storage instead of
    // spawning it.
    click(48);
    click(0);
    assertFalse(profile().hasActive());
    // Locked is the 46th pet again (45 left plus this one), so it sits on page 2, slot 0.
    write("pets/More.yml", "Locked: {MythicMob: X, Editable: false}");
    redeem("Locked", 1);
    storage(52);
    click(0);
    assertEquals(Message.CannotEdit, told());
    for (int i = 0; i < 36; i++) alex.getInventory().addItem(new ItemStack(Material.BONE));
    // Edit mode survives reopening, so this is a take-out attempt refused with a full inventory.
    // The count stays at 46.
    storage(0);
    assertEquals(Message.InventoryFull, told());
    assertEquals(46, profile().pets.size());
  }

  @Test
  void petFollowsComesBackAcrossWorldsAndCarriesItsRider() {
    petOut(1);
    // The pet is sent to the owner's position, x 0.
    tick();
    assertEquals(0, sentTo().getX());
    alex.teleport(at(20, world));
    tick();
    // After the owner moves 20 blocks away, the pet is expected at x 20 within one tick.
    assertEquals(20, pet().getLocation().getX());
    World nether = new World();
    pet().teleport(at(0, nether));
    tick();
    // A pet left in another world is brought back to the owner's world.
    assertSame(world, pet().getWorld());
    pet().addPassenger(alex);
    tick();
    // With the owner riding, the pet's expected destination has z 100.
    assertEquals(100, sentTo().getZ(), 1e-9);
    alex.teleport(at(0, nether));
    // Teleporting the rider to another world takes the pet along.
    assertSame(nether, pet().getWorld());
  }

  @Test
  void rightClickMenuRidesAndChoosesSkins() throws Exception {
    petOut(1);
    Player bob = new Player("Bob", at(0, world));
    bob.setSneaking(true);
    // Shift defaults to true, so neither a sneaking stranger nor a non-sneaking owner should get
    // the menu.
    rightClick(bob);
    rightClick(alex);
    assertNull(bob.getOpenInventory());
    assertNull(alex.getOpenInventory());
    alex.setSneaking(true);
    rightClick(alex);
    // Slot 2 of the interaction menu mounts the owner.
    click(2);
    assertTrue(pet().getPassengers().contains(alex));
    Bukkit.getScheduler().tick(11);
    assertNotNull(sentTo());
    // Clicking slot 0 twice recalls the pet and spawns it again as a new entity.
    storage(0);
    storage(0);
    // A modeled entity that is not steerable refuses riding with CantRide.
    var model = ModelEngineAPI.api.getModelManager().createModeledEntity(pet());
    rightClick(alex);
    click(2);
    assertEquals(Message.CantRide, told());
    model.setSteerable(true);
    rightClick(alex);
    click(2);
    assertSame(alex, model.getDriver());
    // Without op, slot 43 of the skin menu is expected to show gray dye.
    alex.setOp(false);
    rightClick(alex);
    click(6);
    assertEquals(Material.GRAY_DYE, top().getItem(43).getType());
    // Choosing the skin in slot 40 must make the next spawn use ExamplePetSnow.
    click(40);
    storage(0);
    storage(0);
    assertEquals("ExamplePetSnow", profile().getCurrentPet().getActiveMob().getMobType());
    rightClick(alex);
    click(6);
    click(0);
    // With the GUI disabled, a right-click on the pet opens storage instead.
    write("config.yml", "InteractionGUI: {Enabled: false}");
    rightClick(alex);
    assertEquals(Message.StorageTitle, alex.getOpenInventory().getTitle());
  }

  @Test
  void bidiMapKeepsBothSidesInStep() {
    BidiMap<String, Integer> map = new BidiMap<>();
    map.put("a", 1);
    map.put("b", 2);
    map.remove("a");
    // Removing by key or by value must clear both sides.
    map.removeValue(2);
    assertFalse(map.containsValue(1) || map.containsKey("b"));
    map.put("c", 3);
    // A new value for c drops 3, and putting 4 under d then drops c.
    map.put("c", 4);
    map.put("d", 4);
    assertFalse(map.containsValue(3) || map.containsKey("c"));
  }

  @Test
  void petAimsAtTheHighestScoreTheModeAllows() {
    petOut(1);
    Mob zombie = new Mob(at(3, world));
    Mob skeleton = new Mob(at(3, world));
    // In the default follow mode, damage to the owner sets no target.
    hit(zombie, alex, 2);
    assertNull(pet().getTarget());
    // Slot 49 is defense. There the zombie that hit the owner is chosen over the skeleton the
    // owner hit harder.
    storage(49);
    hit(zombie, alex, 2);
    hit(alex, skeleton, 5);
    assertSame(zombie, pet().getTarget());
    // Slot 50 is attack: the skeleton the owner hit for 5 wins over the zombie's 2, and the owner
    // hitting the pet for 9 adds no target.
    click(50);
    hit(alex, skeleton, 5);
    hit(alex, pet(), 9);
    hit(zombie, alex, 2);
    assertSame(skeleton, pet().getTarget());
    skeleton.remove();
    // With the skeleton gone and a 50-damage hit from another world ignored, the zombie is the
    // only target left.
    hit(new Mob(at(0, new World())), alex, 50);
    hit(zombie, alex, 0);
    assertSame(zombie, pet().getTarget());
    // Slot 51, follow, clears the target.
    click(51);
    assertNull(pet().getTarget());
  }

  @Test
  void otherPluginsSeeThePetItsOwnerLevelAndName() {
    petOut(7);
    var mob = profile().getCurrentPet().getActiveMob();
    // The placeholder, variable and conditions are expected to work after a MythicMobs reload.
    MythicMobs.inst().reload();
    var meta = new SkillMetadata(SkillTrigger.API, mob, mob.getEntity());
    assertEquals("Alex's", MythicMobs.inst().getPlaceholderManager().parse("<mythicpet.owner>'s", mob));
    assertEquals("7", MythicMobs.inst().getVariableManager().getRegistry(VariableScope.CASTER, meta, mob.getEntity()).get("MythicPet_level").get());
    // MMOItems is not installed here, so no stat instances are added.
    assertTrue(PlayerData.get(alex).getStats().getMap().getInstances().isEmpty());
    Mob stray = new Mob(at(0, world));
    // Condition names are matched case-insensitively.
    assertTrue(check("ISPET", pet()));
    // damageablePet is false for a stray mob and for the pet in follow mode, and true once the
    // mode is attack.
    assertFalse(check("isPet", stray) || check("damageablePet", stray) || check("damageablePet", pet()));
    profile().mode = Mode.ATTACK;
    assertTrue(check("damageablePet", pet()));
    stray.getPersistentDataContainer().set(Pet.ownerKey, PersistentDataType.STRING, UUID.randomUUID().toString());
    // A mob tagged with some other UUID as its owner is not damageable.
    assertFalse(check("damageablePet", stray));
    PlayerDisguise disguise = new PlayerDisguise("Steve");
    DisguiseAPI.disguiseToAll(pet(), disguise);
    call(new PetSpawnEvent(profile().getCurrentPet()));
    // On spawn, a player disguise takes the pet's display name.
    assertEquals("§a小狼", disguise.getName());
    DisguiseAPI.disguiseToAll(pet(), new Disguise() {});
    call(new PetSpawnEvent(profile().getCurrentPet()));
    // Other disguises get the display name as the watcher's custom name.
    assertEquals("§a小狼", DisguiseAPI.getDisguise(pet()).getWatcher().getCustomName());
    Mob victim = new Mob(at(0, world));
    hit(pet(), victim, 4);
    // Damage done by the pet is credited to the owner in PandeLoot's tracker.
    assertEquals(4.0, DamageTracker.get(victim.getUniqueId()).get(alex.getUniqueId()));
  }

  @Test
  void buffsGoToTheOwnerWhileThePetIsOut() throws Exception {
    Bukkit.getPluginManager().install("MMOItems");
    // At level 4, buff a adds a flat 12 and buff b adds a relative 4.
    write("pets/More.yml", "Strong: {MythicMob: X, Buffs: {a: {Id: HP, Amount: '#level#*3'}, b: {Id: HP, Amount: '#level#', type: relative}}}");
    redeem("Strong", 4);
    var hp = PlayerData.get(alex).getStats().getMap().getInstance("HP");
    hp.addModifier("item", new StatModifier(10, ModifierType.FLAT));
    storage(0);
    // The item's flat 10 plus 12 gives 22, and the relative 4 scales that to 22 × 1.04 = 22.88.
    assertEquals(22 * 1.04, hp.getTotal(), 1e-9);
    storage(0);
    // Recalling the pet removes both buffs and leaves the item's 10.
    assertEquals(10, hp.getTotal());
  }

  @Test
  void profilesComeBackAfterQuitAndAfterRestart() {
    petOut(3);
    // Slot 50 sets attack mode, which must survive the quit, rejoin and restart below.
    storage(50);
    profile().setSkin("ExamplePet", "ExamplePetSnow");
    Mob out = pet();
    Bukkit.quit(alex);
    // Quitting despawns the pet.
    assertTrue(out.isDead());
    Bukkit.join(alex);
    assertEquals(Mode.ATTACK, profile().mode);
    restart();
    storage(0);
    // After the restart the saved skin, and on the next line the saved level 3, are used on spawn.
    assertEquals("ExamplePetSnow", profile().getCurrentPet().getActiveMob().getMobType());
    assertEquals(3, profile().getCurrentPet().getLevel());
  }
}
