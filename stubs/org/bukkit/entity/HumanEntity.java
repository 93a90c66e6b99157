// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * Unlike Bukkit's, extends CommandSender rather than LivingEntity.
 */
public interface HumanEntity extends CommandSender, InventoryHolder {
    Inventory getInventory();

    InventoryView openInventory(Inventory inventory);

    InventoryView getOpenInventory();

    boolean isSleeping();

    void setItemInHand(ItemStack item);
}
