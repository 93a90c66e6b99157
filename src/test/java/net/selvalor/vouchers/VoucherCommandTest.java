/*
 * Exercises the voucher command's subcommands by typing console lines, both as an op named Admin
 * and as the console. Each test checks the printed text, the register and the files in the
 * vouchers folder. Every test shares one server and register, so each test uses its own voucher
 * names. Joining Admin again replaces the player with a fresh one that has an empty inventory.
 */
package net.selvalor.vouchers;

import static net.selvalor.vouchers.TestServer.REGISTER;
import static net.selvalor.vouchers.TestServer.VOUCHERS;
import static net.selvalor.vouchers.TestServer.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.tr7zw.nbtapi.NBTItem;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Test;

class VoucherCommandTest {

    @Test
    void listShowsTheVouchers() {
        String out = run("join Admin op", "cmd Admin voucher list");
        // Player messages carry an [Admin] prefix, and the list ends with the firework sound line
        // that playSound prints.
        assertTrue(out.contains("[Admin] Vouchers\n") && out.contains("[Admin]  * vip\n") && out.endsWith("sound FIREWORK_LAUNCH\n"));
        // Without cmd, the line runs as the console, whose output carries [CONSOLE].
        assertTrue(run("voucher list").contains("[CONSOLE]  * vip\n"));
    }

    @Test
    void createRegistersOnceAndDeleteUndoesIt() {
        run("join Admin op", "cmd Admin voucher create made");
        // Creating registers the voucher and also writes made.yml into the vouchers folder.
        assertTrue(REGISTER.isVoucher("made") && new File(VOUCHERS, "made.yml").exists());
        assertTrue(run("cmd Admin voucher create made").contains("This is already a registered voucher"));
        run("cmd Admin voucher delete made");
        assertFalse(REGISTER.isVoucher("made") || new File(VOUCHERS, "made.yml").exists());
        assertTrue(run("cmd Admin voucher delete made").contains("That is not a valid voucher"));
        // Both lines print into one capture, so only the delete message is checked.
        assertTrue(run("voucher create byConsole", "voucher delete byConsole").contains("[CONSOLE] You have deleted the voucher of name: byConsole"));
    }

    @Test
    void giveHandsOutTaggedVouchers() {
        // Admin gives 3 vip vouchers; the console gives gold with -2, which the asserts below show
        // ends as a single item.
        String out = run("join Admin op", "join Taker", "cmd Admin voucher give Taker vip 3", "voucher give Taker gold -2");
        // The giver's confirmation is printed right before the receiver's notice.
        assertTrue(out.contains("[Admin] Given voucher to Taker\n[Taker] Received the vip voucher"));
        Inventory inventory = Bukkit.getPlayer("Taker").getInventory();
        // vip was given first, so it fills slot 0 and gold lands in slot 1.
        assertEquals(3, inventory.getItem(0).getAmount());
        assertEquals("\u00a7bVIP", inventory.getItem(0).getItemMeta().getDisplayName());
        // Each given voucher carries a crankedCustomItem tag of voucher besides its voucherType.
        assertEquals("voucher", new NBTItem(inventory.getItem(0)).getString("crankedCustomItem"));
        assertEquals("gold", new NBTItem(inventory.getItem(1)).getString("voucherType"));
        assertEquals(1, inventory.getItem(1).getAmount());
    }

    @Test
    void giveRefusesAPlayerWhoIsNotOnlineOrAnUnknownVoucher() {
        // Nobody never joined, so no online player is found by that name.
        assertTrue(run("voucher give Nobody vip").contains("[CONSOLE] That player is not online"));
        assertTrue(run("voucher give Admin none").contains("The voucher by name none is not a valid voucher"));
    }

    @Test
    void disableAndEnableRenameTheFile() {
        run("join Admin op", "cmd Admin voucher create toggled", "cmd Admin voucher disable toggled");
        // Disabling renames the file with a leading dash, which loading skips, and unregisters the
        // voucher; enabling renames the file back.
        assertTrue(new File(VOUCHERS, "-toggled.yml").exists() && !REGISTER.isVoucher("toggled"));
        run("cmd Admin voucher enable toggled");
        assertTrue(new File(VOUCHERS, "toggled.yml").exists() && REGISTER.isVoucher("toggled"));
    }

    @Test
    void reloadReadsEditedFilesAndDropsDeletedOnes() throws Exception {
        run("join Admin op", "cmd Admin voucher create edited", "cmd Admin voucher create removed");
        TestServer.write("edited", "Item: {Material: PAPER, Display: {Name: New}}");
        // One file is edited and the other deleted on disk before the full reload.
        new File(VOUCHERS, "removed.yml").delete();
        run("cmd Admin voucher reload");
        assertEquals("New", REGISTER.getVoucher("edited").getDisplayName());
        assertFalse(REGISTER.isVoucher("removed"));
        TestServer.write("edited", "Item: {Material: PAPER, Display: {Name: Newer}}");
        // Reloading with a name rereads only that voucher's file.
        run("cmd Admin voucher reload edited");
        assertEquals("Newer", REGISTER.getVoucher("edited").getDisplayName());
        assertTrue(run("voucher reload").contains("[CONSOLE] You have successfully reloaded all vouchers"));
    }

    @Test
    void helpAnswersPlayersAndTheConsole() {
        assertTrue(run("voucher help").contains("[CONSOLE]  * /voucher list\n"));
        // Help for a player ends with the level-up sound line.
        assertTrue(run("join Admin op", "cmd Admin voucher help").endsWith("[Admin] sound LEVEL_UP\n"));
    }

    @Test
    void everySubcommandNeedsThePermission() {
        // The empty string tests the bare command with no subcommand.
        for (String command : new String[] {"", " list", " create x", " delete vip", " give Guest vip", " help"}) {
            // Guest is neither op nor granted anything, so each attempt must print exactly the
            // refusal line and nothing else, not even a sound.
            assertEquals("[Guest] You don't have permission to execute this command!\n", run("join Guest", "cmd Guest voucher" + command));
        }
        // The vouchers label also reaches the command, and the vouchers.* grant lets the list
        // through.
        assertTrue(run("perm Guest vouchers.*", "cmd Guest vouchers list").contains(" * vip"));
    }
}
