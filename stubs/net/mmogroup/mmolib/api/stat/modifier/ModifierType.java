// Stand-in: MMOLib API (MMOItems).
package net.mmogroup.mmolib.api.stat.modifier;

public enum ModifierType {
  FLAT, RELATIVE
}
