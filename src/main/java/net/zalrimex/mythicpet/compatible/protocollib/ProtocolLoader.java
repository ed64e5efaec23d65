/*
 * A static load hook for ProtocolLib support; its body is empty, so calling it has no effect.
 */
package net.zalrimex.mythicpet.compatible.protocollib;

public class ProtocolLoader {

    public static void load() {
    }

}
