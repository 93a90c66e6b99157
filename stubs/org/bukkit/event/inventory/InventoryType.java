// Stand-in for the Bukkit API (not served).
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST, DISPENSER, WORKBENCH, BREWING, HOPPER, PLAYER
}
