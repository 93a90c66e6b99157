// Stand-in for the Bukkit API (not served).
package org.bukkit;

public enum Material {
    AIR, ARROW, DIAMOND, ENDER_CHEST, PAPER, STAINED_GLASS_PANE
}
