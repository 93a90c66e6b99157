/*
 * Drives the voucher menu through console lines on the shared server. The helper runs the lines,
 * then reads the player's top inventory. One test checks the title, the arrow and logo slots, and
 * that clicking a voucher gives exactly one copy. The other registers 40 extra vouchers to check
 * paging by 36, then removes them from the shared register.
 */
package net.selvalor.vouchers;

import static net.selvalor.vouchers.TestServer.REGISTER;
import static net.selvalor.vouchers.TestServer.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import de.tr7zw.nbtapi.NBTItem;

import java.util.Collections;

import net.selvalor.vouchers.struct.Voucher;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Test;

class AdminInventoryTest {

    private static Inventory open(String player, String... lines) {
        run(lines);
        return Bukkit.getPlayer(player).getOpenInventory().getTopInventory();
    }

    @Test
    void clickingAVoucherGivesOne() {
        Inventory menu = open("Viewer", "join Viewer op", "cmd Viewer voucher");
        assertEquals("Cranked Vouchers", menu.getTitle());
        assertEquals(Material.ARROW, menu.getItem(45).getType());
        assertEquals("\u00a7cCranked\u00a7fPvP", menu.getItem(49).getItemMeta().getDisplayName());
        // Clicks slot 0, a voucher, then the logo at 49 and slot 40, which lies past the 36
        // voucher slots; the asserts below expect only one item to reach the player.
        run("click Viewer 0", "click Viewer 49", "click Viewer 40");
        Inventory inventory = Bukkit.getPlayer("Viewer").getInventory();
        assertEquals(new NBTItem(menu.getItem(0)).getString("voucherType"), new NBTItem(inventory.getItem(0)).getString("voucherType"));
        assertEquals(1, inventory.getItem(0).getAmount());
        assertNull(inventory.getItem(1));
    }

    @Test
    void theArrowsTurnPagesOf36() {
        for (int i = 0; i < 40; i++) {
            REGISTER.register(new Voucher("page" + i, Material.PAPER, "Page", Collections.emptyList(), false,
                    Collections.emptyList(), Collections.emptyList(), Collections.emptyList()));
        }
        // Slot 53 is the other arrow; clicking it turns to the second page.
        Inventory menu = open("Pager", "join Pager op", "cmd Pager voucher", "click Pager 53");
        // rest is how many vouchers the second page shows: with 42 registered it is 6, so slot 5
        // holds a voucher and slot 6 is empty.
        int rest = REGISTER.getVouchers().size() - 36;
        assertNotNull(menu.getItem(rest - 1));
        assertNull(menu.getItem(rest));
        // Going back through slot 45 refills slot rest with a first-page voucher.
        run("click Pager 45");
        assertNotNull(menu.getItem(rest));
        // Drops the page vouchers so later tests see the register without them.
        REGISTER.getVouchers().keySet().removeIf(id -> id.startsWith("page"));
    }
}
