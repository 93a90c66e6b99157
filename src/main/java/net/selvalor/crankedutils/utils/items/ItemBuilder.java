/*
 * Builds a Bukkit item in steps. The constructors set material, amount, data and name, and the
 * chained setters record lore and a glow flag. colorize turns ampersand codes in the name and lore
 * into colours. build then writes name, lore and glow into the stack's meta and returns that
 * stack.
 */
package net.selvalor.crankedutils.utils.items;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.selvalor.crankedutils.utils.CC;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {
    private final ItemStack itemStack;
    private String name;
    private List<String> lore;
    private boolean glowing;

    public ItemBuilder(Material material, String name, String[] lore) {
        this(material, 1, (short) 0, name);
        // Arrays.asList wraps the caller's array rather than copying it, so later writes to that
        // array show in the lore; the four-argument constructor leaves lore null.
        this.lore = Arrays.asList(lore);
    }

    public ItemBuilder(Material material, int amount, short data, String name) {
        this.itemStack = new ItemStack(material, amount, data);
        this.name = name;
    }

    public ItemBuilder setLore(List<String> lore) {
        this.lore = lore;
        return this;
    }

    public ItemBuilder setGlowing() {
        this.glowing = true;
        return this;
    }

    public ItemBuilder colorize() {
        name = CC.translate(name);
        // Needs lore set first: after the four-argument constructor alone, lore is null and this
        // line throws.
        lore = lore.stream().map(CC::translate).collect(Collectors.toList());
        return this;
    }

    public ItemStack build() {
        ItemMeta meta = itemStack.getItemMeta();
        meta.setDisplayName(name);
        meta.setLore(lore);
        if (glowing) {
            // The enchantment supplies the glint; true lets level 1 skip the level restriction.
            meta.addEnchant(Enchantment.DURABILITY, 1, true);
        }
        itemStack.setItemMeta(meta);
        // Every build returns the same stack, so two calls share one object.
        return itemStack;
    }
}
