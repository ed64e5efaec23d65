// Stand-in: MythicMobs 4 API. A location; add changes it and returns it.
package io.lumine.xikage.mythicmobs.adapters;
import org.bukkit.Location;
public class AbstractLocation {
  private Location location;
  public AbstractLocation(Location location) { this.location = location; }
  public Location toBukkit() { return location; }
  public double getX() { return location.getX(); }
  public double getY() { return location.getY(); }
  public double getZ() { return location.getZ(); }
  public AbstractLocation add(AbstractVector v) {
    location = new Location(location.getWorld(), getX() + v.x, getY() + v.y, getZ() + v.z, location.getYaw(), location.getPitch());
    return this;
  }
  public AbstractVector getDirection() {
    double yaw = Math.toRadians(location.getYaw()), pitch = Math.toRadians(location.getPitch());
    return new AbstractVector(-Math.cos(pitch) * Math.sin(yaw), -Math.sin(pitch), Math.cos(pitch) * Math.cos(yaw));
  }
  public double distance(AbstractLocation other) { return Math.sqrt(Math.pow(getX() - other.getX(), 2) + Math.pow(getY() - other.getY(), 2) + Math.pow(getZ() - other.getZ(), 2)); }
}
