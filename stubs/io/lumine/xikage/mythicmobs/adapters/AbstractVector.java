// Stand-in: MythicMobs 4 API.
package io.lumine.xikage.mythicmobs.adapters;
public class AbstractVector {
  double x, y, z;
  public AbstractVector(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
  public AbstractVector multiply(double m) { x *= m; y *= m; z *= m; return this; }
  public AbstractVector normalize() { return multiply(1 / Math.sqrt(x * x + y * y + z * z)); }
}
