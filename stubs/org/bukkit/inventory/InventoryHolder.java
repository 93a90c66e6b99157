// Stand-in for the Bukkit API (not served).
package org.bukkit.inventory;

public interface InventoryHolder {
}
