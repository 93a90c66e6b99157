// Stand-in for CraftBukkit's player: prints what it is sent and keeps its permissions, inventory and open view.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.HashSet;
import java.util.Set;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class CraftPlayer implements Player {
    private final String name;
    private final boolean op;
    private final Set<String> permissions = new HashSet<>();
    private final Inventory inventory = new CraftInventory(this, InventoryType.PLAYER, 36, "Inventory");
    private int heldItemSlot;
    private InventoryView openInventory;

    public CraftPlayer(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public void addPermission(String permission) {
        permissions.add(permission);
    }

    public void setHeldItemSlot(int slot) {
        heldItemSlot = slot;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + ChatColor.stripColor(message));
    }

    @Override
    public boolean hasPermission(String permission) {
        // Ops pass every check here; in Bukkit a permission defaulting to false denies ops too.
        return op || permissions.contains(permission);
    }

    @Override
    public boolean isOnline() {
        return true;
    }

    @Override
    public Location getLocation() {
        return new Location();
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        // Prints the sound instead of playing it; location, volume and pitch are ignored.
        System.out.println("[" + name + "] sound " + sound);
    }

    @Override
    public Inventory getInventory() {
        return inventory;
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        openInventory = new InventoryView(inventory);
        sendMessage("opened " + inventory);
        return openInventory;
    }

    @Override
    public InventoryView getOpenInventory() {
        return openInventory;
    }

    @Override
    public boolean isSleeping() {
        return false;
    }

    @Override
    public void setItemInHand(ItemStack item) {
        inventory.setItem(heldItemSlot, item);
    }
}
