// Stand-in for the MythicMobs 4 API.
package io.lumine.xikage.mythicmobs.io;

public record MythicLineConfig(String getLine) {
}
