/*
 * Checks start-up and loading on the shared server. Enabling writes a dash-prefixed example file
 * that stays unregistered, loads vip with its material, and answers the crankedvoucher label. A
 * reload with bad files reports each failure and keeps the rest registered. select returns the one
 * voucher offered, or null when offered none.
 */
package net.selvalor.vouchers;

import static net.selvalor.vouchers.TestServer.REGISTER;
import static net.selvalor.vouchers.TestServer.VOUCHERS;
import static net.selvalor.vouchers.TestServer.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

class VouchersPluginTest {

    @Test
    void enableWritesTheExampleAndRegistersTheEnabledFiles() throws Exception {
        assertTrue(new String(Files.readAllBytes(new File(VOUCHERS, "-example.yml").toPath())).contains("Material: ENDER_CHEST"));
        assertFalse(REGISTER.isVoucher("-example"));
        // vip.yml names lowercase diamond, which still loads as Material.DIAMOND.
        assertEquals(Material.DIAMOND, REGISTER.getVoucher("vip").getMaterial());
        assertTrue(run("join Op op", "cmd Op crankedvoucher list").contains(" * gold"));
    }

    @Test
    void aFileThatFailsToLoadLeavesTheOthersRegistered() throws Exception {
        TestServer.write("broken", "Item: {}");
        // broken lacks any material, while misnamed names one that does not exist.
        TestServer.write("misnamed", "Item: {Material: nothing}");
        String out = run("join Op op", "cmd Op voucher reload");
        assertTrue(out.contains("Failed to register voucher: broken") && out.contains("Failed to register voucher: misnamed"));
        // Deleted so that later reloads in other tests do not print these failures again.
        new File(VOUCHERS, "broken.yml").delete();
        new File(VOUCHERS, "misnamed.yml").delete();
        assertTrue(REGISTER.isVoucher("vip"));
    }

    @Test
    void selectPicksAGivenVoucherOrNullForNone() {
        // With one voucher to pick from, select must return that one.
        assertEquals(REGISTER.getVoucher("vip"), REGISTER.select(Collections.singleton(REGISTER.getVoucher("vip"))));
        assertNull(REGISTER.select(Collections.emptyList()));
    }
}
