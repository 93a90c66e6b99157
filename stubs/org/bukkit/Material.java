// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
    /**
     * Six materials only; Bukkit lists every block and item.
     */
    AIR, ARROW, DIAMOND, ENDER_CHEST, PAPER, STAINED_GLASS_PANE
}
