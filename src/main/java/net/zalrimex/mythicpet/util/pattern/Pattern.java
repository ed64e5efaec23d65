/*
 * Declares a single-method contract that turns one formula string into another string.
 */
package net.zalrimex.mythicpet.util.pattern;

public interface Pattern {
    String process(String formula);
}
