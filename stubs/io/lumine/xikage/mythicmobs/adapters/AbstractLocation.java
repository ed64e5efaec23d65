// Stand-in: MythicMobs 4 API.
package io.lumine.xikage.mythicmobs.adapters;
import org.bukkit.World;

public class AbstractLocation {
  private final World world;
  private double x, y, z;
  private final float yaw, pitch;
  public AbstractLocation(World world, double x, double y, double z, float yaw, float pitch) { this.world = world; this.x = x; this.y = y; this.z = z; this.yaw = yaw; this.pitch = pitch; }
  public World getWorld() { return world; }
  public double getX() { return x; }
  public double getY() { return y; }
  public double getZ() { return z; }
  public float getYaw() { return yaw; }
  public float getPitch() { return pitch; }
  public AbstractLocation add(AbstractVector vector) { x += vector.x; y += vector.y; z += vector.z; return this; }
  public AbstractVector getDirection() {
    double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
    return new AbstractVector(-Math.cos(pitchRad) * Math.sin(yawRad), -Math.sin(pitchRad), Math.cos(pitchRad) * Math.cos(yawRad));
  }
  public double distance(AbstractLocation other) { return Math.sqrt(Math.pow(x - other.x, 2) + Math.pow(y - other.y, 2) + Math.pow(z - other.z, 2)); }
}
