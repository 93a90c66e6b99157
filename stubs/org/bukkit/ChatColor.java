// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
    ;

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        // Keeps the code letter's case, where Bukkit lowercases it.
        return textToTranslate.replaceAll(altColorChar + "(?=[0-9a-fA-Fk-oK-OrR])", "\u00a7");
    }

    public static String stripColor(String input) {
        return input.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
    }
}
