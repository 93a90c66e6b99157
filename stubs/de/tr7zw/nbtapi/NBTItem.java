// Stand-in for NBT-API's NBTItem (not served): reads and writes a copy of an item's tags through the server stand-in.
package de.tr7zw.nbtapi;

import net.minecraft.server.v1_8_R3.NBTTagCompound;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;

public class NBTItem {
    private final net.minecraft.server.v1_8_R3.ItemStack handle;

    public NBTItem(ItemStack item) {
        handle = CraftItemStack.asNMSCopy(item);
        if (!handle.hasTag()) {
            handle.setTag(new NBTTagCompound());
        }
    }

    public boolean hasNBTData() {
        return !handle.getTag().isEmpty();
    }

    public boolean hasKey(String key) {
        return handle.getTag().hasKey(key);
    }

    public String getString(String key) {
        return handle.getTag().getString(key);
    }

    public void setString(String key, String value) {
        handle.getTag().setString(key, value);
    }

    public ItemStack getItem() {
        return CraftItemStack.asBukkitCopy(handle);
    }
}
