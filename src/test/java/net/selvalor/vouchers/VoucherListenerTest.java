/*
 * Checks redeeming by right-click through the use console line. A redeem takes one item, runs the
 * vip file's commands and sends its messages. A blocked permission refuses the redeem and keeps
 * the item, and a plain item prints nothing.
 */
package net.selvalor.vouchers;

import static net.selvalor.vouchers.TestServer.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class VoucherListenerTest {

    @Test
    void redeemingTakesOneRunsTheCommandsAndSendsTheMessages() {
        String out = run("join Redeemer", "voucher give Redeemer vip 2", "use Redeemer 0");
        // vip's command gives a gold voucher, so the output ends with that receipt, the pickup
        // sound and then vip's message with its colour stripped.
        assertTrue(out.endsWith("[Redeemer] Received the gold voucher\n[Redeemer] sound ITEM_PICKUP\n[Redeemer] Enjoy\n"));
        Inventory inventory = Bukkit.getPlayer("Redeemer").getInventory();
        assertEquals(1, inventory.getItem(0).getAmount());
        run("use Redeemer 0");
        // The second redeem uses up the last vip, emptying slot 0, and the two gold vouchers stack
        // to 2 in slot 1.
        assertNull(inventory.getItem(0));
        assertEquals(2, inventory.getItem(1).getAmount());
    }

    @Test
    void aBlockedPermissionRefusesAndKeepsTheItem() {
        // rank.vip is on vip's BlockedPermissions list, so holding it refuses the redeem.
        String out = run("join Ranked", "perm Ranked rank.vip", "voucher give Ranked vip", "use Ranked 0");
        assertTrue(out.endsWith("[Ranked] You cannot redeem this due to your current permission set\n"));
        assertEquals(1, Bukkit.getPlayer("Ranked").getInventory().getItem(0).getAmount());
    }

    @Test
    void anItemThatIsNotAVoucherIsLeftAlone() {
        run("join Holder");
        Bukkit.getPlayer("Holder").getInventory().setItem(0, new ItemStack(Material.PAPER));
        // Plain paper in slot 0 and an empty slot 1 must both print nothing.
        assertEquals("", run("use Holder 0", "use Holder 1"));
    }
}
