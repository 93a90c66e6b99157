// Stand-in for the Bukkit API.
package org.bukkit;

public enum Sound {
    /**
     * Only seven sounds; Bukkit's enum has many more.
     */
    ANVIL_BREAK, ANVIL_LAND, BAT_TAKEOFF, FIREWORK_LAUNCH, ITEM_PICKUP, LEVEL_UP, SUCCESSFUL_HIT
}
