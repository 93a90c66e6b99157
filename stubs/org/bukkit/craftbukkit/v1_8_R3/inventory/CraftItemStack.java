// Stand-in for CraftBukkit's item bridge: copies items to and from the server's items, tags included.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import net.minecraft.server.v1_8_R3.NBTTagCompound;
import org.bukkit.inventory.ItemStack;

public final class CraftItemStack {
    public static net.minecraft.server.v1_8_R3.ItemStack asNMSCopy(ItemStack original) {
        NBTTagCompound tag = ((CraftMetaItem) original.getItemMeta()).tag;
        // A null item throws here, unlike CraftBukkit, which returns null for a null or air item.
        return new net.minecraft.server.v1_8_R3.ItemStack(original.clone(), tag.isEmpty() ? null : tag);
    }

    public static ItemStack asBukkitCopy(net.minecraft.server.v1_8_R3.ItemStack original) {
        ItemStack item = original.getItem().clone();
        CraftMetaItem meta = (CraftMetaItem) item.getItemMeta();
        meta.tag = original.hasTag() ? original.getTag().clone() : new NBTTagCompound();
        item.setItemMeta(meta);
        return item;
    }
}
