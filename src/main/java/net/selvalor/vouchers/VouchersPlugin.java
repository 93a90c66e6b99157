/*
 * Starts the voucher plugin. On enable it stores a static self-reference, builds the voucher
 * register, writes a config named "-example" and loads every voucher, then registers the command
 * and the event listener. The register must exist before the command is built, because
 * VoucherCommand reads it in its constructor. onDisable clears the static reference.
 */
package net.selvalor.vouchers;

import me.mattstudios.mf.base.CommandManager;

import net.selvalor.vouchers.commands.VoucherCommand;
import net.selvalor.vouchers.listeners.VoucherListener;
import net.selvalor.vouchers.struct.VoucherRegister;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class VouchersPlugin extends JavaPlugin {

    /**
     * AdminInventory reaches the register through this static field, so it is only usable between
     * onEnable and onDisable.
     */
    private static VouchersPlugin instance;
    private VoucherRegister voucherRegister;
    private CommandManager commandManager;

    @Override
    public void onEnable() {

        instance = this;
        voucherRegister = new VoucherRegister(this);
        // The name starts with the same dash that the disable subcommand puts in front of a
        // voucher's file name.
        voucherRegister.createDefaultConfig("-example");
        voucherRegister.initializeVouchers();

        commandManager = new CommandManager(this);
        commandManager.register(new VoucherCommand(this));

        registerListeners();

    }

    private void registerListeners() {
        PluginManager pluginManager = getServer().getPluginManager();
        pluginManager.registerEvents(new VoucherListener(this), this);
    }

    @Override
    public void onDisable() {
        instance = null;
    }

    public static VouchersPlugin getInstance() { return instance; }
    public VoucherRegister getVoucherRegister() { return voucherRegister; }
    public CommandManager getCommandManager() { return commandManager; }
}
