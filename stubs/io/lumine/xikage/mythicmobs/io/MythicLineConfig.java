// Stand-in: MythicMobs 4 API.
package io.lumine.xikage.mythicmobs.io;
public record MythicLineConfig(String getLine) {
}
