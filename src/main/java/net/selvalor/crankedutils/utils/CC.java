/*
 * Turns ampersand colour codes in text into section-sign colour codes.
 */
package net.selvalor.crankedutils.utils;

import org.bukkit.ChatColor;

public final class CC {
    public static String translate(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
