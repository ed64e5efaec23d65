// Stand-in: MythicMobs 4 API.
package io.lumine.xikage.mythicmobs.api.bukkit.events;
import org.bukkit.event.Event;
public class MythicReloadedEvent extends Event {
}
