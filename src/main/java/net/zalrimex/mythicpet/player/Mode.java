/*
 * String names of the three pet behaviour modes kept on a profile.
 */
package net.zalrimex.mythicpet.player;

public class Mode {
    public static String ATTACK = "ATTACK";
    public static String DEFENSE = "DEFENSE";
    public static String FOLLOW = "FOLLOW";
}
