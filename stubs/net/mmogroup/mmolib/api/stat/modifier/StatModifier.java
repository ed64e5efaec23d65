// Stand-in: MMOItems API.
package net.mmogroup.mmolib.api.stat.modifier;
public record StatModifier(double getValue, ModifierType getType) {
}
