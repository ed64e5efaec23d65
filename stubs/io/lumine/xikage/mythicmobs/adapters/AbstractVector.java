// Stand-in for the MythicMobs 4 API.
package io.lumine.xikage.mythicmobs.adapters;

public class AbstractVector {
  private double x, y, z;
  public AbstractVector(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
  public double getX() { return x; }
  public double getY() { return y; }
  public double getZ() { return z; }
  public AbstractVector multiply(double m) { x *= m; y *= m; z *= m; return this; }
  public AbstractVector normalize() { return multiply(1 / Math.sqrt(x * x + y * y + z * z)); }
}
