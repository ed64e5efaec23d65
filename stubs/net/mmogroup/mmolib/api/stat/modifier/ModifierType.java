// Stand-in: MMOItems API.
package net.mmogroup.mmolib.api.stat.modifier;
public enum ModifierType {
  FLAT, RELATIVE
}
