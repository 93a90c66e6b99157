package net.selvalor.vouchers.inventory;

import dev.triumphteam.gui.guis.GuiItem;
import dev.triumphteam.gui.guis.PaginatedGui;

import java.util.Map;

import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.items.ItemBuilder;
import net.selvalor.vouchers.VouchersPlugin;
import net.selvalor.vouchers.struct.Voucher;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Admin view that lists every registered voucher across pages. Clicking one gives a copy to a
 * viewer with vouchers.*.
 */
public class AdminInventory {

    private final PaginatedGui adminInventory;

    public PaginatedGui getUI() {
        return this.adminInventory;
    }

    /**
     * Runs before the constructor body and needs the plugin enabled, because getInstance() is null
     * otherwise.
     */
    Map<String, Voucher> vouchersMap = VouchersPlugin.getInstance().getVoucherRegister().getVouchers();

    public AdminInventory(Player player) {

        //Create an inventory screen with the title 'Cranked Vouchers'
        adminInventory = new PaginatedGui(6, 36, "Cranked Vouchers");
        // Cancels clicks so items cannot be taken out of the menu.
        adminInventory.setDefaultClickAction(event -> event.setCancelled(true));

        //Create the filler item and add it to the inventory
        adminInventory.getFiller().fillBottom(new GuiItem(createFillerItem()));

        //Create previous and next page items
        ItemStack prevPage = new ItemBuilder(Material.ARROW, "&c<- Previous Page", new String[]{"&7Right-Click&7 to go to the previous page."}).colorize().build();
        // The arrows are placed after the bottom-row filler, at row 6, columns 1 and 9, which are
        // the bottom corners.
        ItemStack nextPage = new ItemBuilder(Material.ARROW, "&aNext Page ->", new String[]{"&7Right-Click&7 to go to the next page."}).colorize().build();

        //Set the items to the inventory
        adminInventory.setItem(6, 1, new GuiItem(prevPage, event -> {
            adminInventory.previous();
            event.setCancelled(true);
        }));
        adminInventory.setItem(6, 9, new GuiItem(nextPage, event -> {
            adminInventory.next();
            event.setCancelled(true);
        }));

        //Create voucher items
        for (Voucher voucher : vouchersMap.values()) {
            // Each displayed voucher is a stack of one, so a click gives exactly one.
            ItemStack item = voucher.createVoucherItem(1);
            adminInventory.addItem(new GuiItem(item, event -> {
                // The permission is checked again at click time, on the player who opened the
                // menu.
                if (player.hasPermission("vouchers.*")) {
                    player.getInventory().addItem(item);
                }
            }));
        }
    }

    /**
     * Creates an item to be used as a filler for the gui.
     *
     * @return The item to be set in the GUI
     */
    private ItemStack createFillerItem() {
        // Gray pane set through the legacy item data value.
        final ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.GRAY.getData());
        final ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(CC.translate("&cCranked&fPvP"));
        item.setItemMeta(meta);
        return item;
    }

}
