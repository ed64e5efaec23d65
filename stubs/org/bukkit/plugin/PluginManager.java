// Stand-in: Bukkit API, and the server's plug-in loader and event bus.
package org.bukkit.plugin;
import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;
public class PluginManager {
  private record Handler(Plugin plugin, Listener listener, Method method, EventHandler info) {}
  private final File pluginsFolder;
  private final Map<String, Plugin> plugins = new HashMap<>();
  private final Map<String, Command> commands = new HashMap<>();
  private final List<Handler> handlers = new ArrayList<>();
  public PluginManager(File pluginsFolder) { this.pluginsFolder = pluginsFolder; }
  // Host's part: marks another plug-in (its stand-in) installed and enabled.
  public void install(String name) {
    plugins.put(name, new JavaPlugin());
    enablePlugin(plugins.get(name));
  }
  public Plugin loadPlugin(File file) throws Exception {
    URLClassLoader loader = new URLClassLoader(new URL[]{file.toURI().toURL()}, getClass().getClassLoader());
    ConfigurationSection yml = new ConfigurationSection(new Yaml().load(loader.findResource("plugin.yml").openStream()));
    // A dependency that is not enabled throws IllegalStateException naming it, unlike Bukkit,
    // which throws UnknownDependencyException.
    for (String dependency : yml.getStringList("depend")) if (!isPluginEnabled(dependency)) throw new IllegalStateException(dependency);
    JavaPlugin plugin = (JavaPlugin) loader.loadClass(yml.getString("main")).getDeclaredConstructor().newInstance();
    plugin.init(yml.getString("name"), new File(pluginsFolder, yml.getString("name")));
    ConfigurationSection section = yml.getConfigurationSection("commands");
    for (String name : section.getKeys(false)) {
      Command command = new Command(name, plugin);
      commands.put(name, command);
      section.getStringList(name + ".aliases").forEach(alias -> commands.put(alias, command));
    }
    plugins.put(plugin.getName(), plugin);
    return plugin;
  }
  public void enablePlugin(Plugin plugin) { ((JavaPlugin) plugin).setEnabled(true); }
  public void disablePlugin(Plugin plugin) {
    ((JavaPlugin) plugin).setEnabled(false);
    handlers.removeIf(handler -> handler.plugin() == plugin);
    Bukkit.getScheduler().cancelTasks(plugin);
  }
  public boolean isPluginEnabled(String name) { return plugins.containsKey(name) && plugins.get(name).isEnabled(); }
  public void registerEvents(Listener listener, Plugin plugin) {
    for (Method method : listener.getClass().getMethods()) {
      EventHandler info = method.getAnnotation(EventHandler.class);
      if (info != null) handlers.add(new Handler(plugin, listener, method, info));
    }
    handlers.sort(Comparator.comparing(handler -> handler.info().priority()));
  }
  public void callEvent(Event event) {
    for (Handler handler : new ArrayList<>(handlers)) {
      boolean skip = handler.info().ignoreCancelled() && event.isCancelled();
      if (!skip && handler.method().getParameterTypes()[0].isInstance(event)) {
        try {
          handler.method().invoke(handler.listener(), event);
        } catch (ReflectiveOperationException e) {
          // A failing handler stops the whole dispatch here, unlike Bukkit, which logs the error
          // and goes on to the other handlers.
          throw new RuntimeException(e.getCause());
        }
      }
    }
  }
  public boolean dispatchCommand(CommandSender sender, String commandLine) {
    String[] words = commandLine.split(" ");
    Command command = commands.get(words[0].toLowerCase());
    // Returns the plug-in's onCommand result, unlike Bukkit, which returns true for any known
    // command and shows its usage when that result is false.
    return command != null && command.getPlugin().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
  }
}
