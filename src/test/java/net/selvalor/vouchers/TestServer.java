/*
 * Starts one in-process server for every test class, from a static initializer. It makes a
 * temporary plugins folder, writes two voucher files, builds the server that enables the plug-in,
 * and keeps its voucher register. run feeds console lines to Main.handle while capturing standard
 * output, so tests assert on the printed text.
 */
package net.selvalor.vouchers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;

import net.selvalor.vouchers.struct.VoucherRegister;

import org.bukkit.craftbukkit.Main;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

/** The one server the tests share (triumph-gui binds to the first), started with vip.yml and gold.yml. */
final class TestServer {

    static final File VOUCHERS;
    static final VoucherRegister REGISTER;
    private static final CraftServer SERVER;

    static {
        try {
            File plugins = Files.createTempDirectory("plugins").toFile();
            VOUCHERS = new File(plugins, "Vouchers/Vouchers");
            VOUCHERS.mkdirs();
            // The files must exist before the server is built, because enabling loads them. vip's
            // command gives a gold voucher, which the listener test expects on redeem.
            write("vip", "Item: {Material: diamond, Display: {Name: '&bVIP'}}\n"
                    + "Misc: {Commands: ['voucher give %player% gold'], BlockedPermissions: [rank.vip], Messages: ['&aEnjoy']}");
            write("gold", "Item: {Material: PAPER, Display: {Name: Gold}}");
            SERVER = new CraftServer(plugins);
            REGISTER = VouchersPlugin.getInstance().getVoucherRegister();
        } catch (IOException | ReflectiveOperationException exception) {
            // Any failure here makes every later use of this class throw NoClassDefFoundError.
            throw new ExceptionInInitializerError(exception);
        }
    }

    static void write(String voucher, String yaml) throws IOException {
        // Overwrites any existing file of that name; getBytes uses the platform charset.
        Files.write(new File(VOUCHERS, voucher + ".yml").toPath(), yaml.getBytes());
    }

    /** Runs lines as typed on the start's console and returns what they printed. */
    static String run(String... lines) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush puts each printed line into the buffer at once.
        System.setOut(new PrintStream(printed, true));
        for (String line : lines) {
            Main.handle(SERVER, line);
        }
        System.setOut(out);
        return printed.toString();
    }
}
