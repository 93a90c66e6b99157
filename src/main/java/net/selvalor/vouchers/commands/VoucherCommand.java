/*
 * Handles /voucher and its aliases, and every subcommand requires the vouchers.* permission.
 * Subcommands act on the shared VoucherRegister taken from the plugin at construction. They also
 * act on the Vouchers folder inside the plugin's data folder. Disabling renames name.yml to
 * -name.yml and unregisters the voucher, and enabling renames it back and loads it again. Each
 * outcome is reported as a coloured chat message, plus a sound when the sender is a player.
 */
package net.selvalor.vouchers.commands;

import java.io.File;

import me.mattstudios.mf.annotations.Alias;
import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Completion;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Optional;
import me.mattstudios.mf.annotations.Permission;
import me.mattstudios.mf.annotations.SubCommand;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedutils.utils.CC;
import net.selvalor.vouchers.VouchersPlugin;
import net.selvalor.vouchers.inventory.AdminInventory;
import net.selvalor.vouchers.struct.VoucherRegister;

import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@Command("voucher")
@Alias({"vouchers", "cv", "crankedvoucher"})
public class VoucherCommand extends CommandBase {

    private final VouchersPlugin plugin;
    private final VoucherRegister voucherRegister;

    public VoucherCommand(VouchersPlugin plugin) {
        this.plugin = plugin;
        // The register is read once here, so the plugin has to create it before this command
        // object is built.
        this.voucherRegister = plugin.getVoucherRegister();
    }

    @Default
    @Permission("vouchers.*")
    public void defaultCommand(CommandSender commandSender) {

        // The admin menu is opened as an inventory for the sender, which is cast to a player.
        Player player = (Player) commandSender;

        AdminInventory adminInventory = new AdminInventory(player);
        adminInventory.getUI().open(player);

    }

    @SubCommand("list")
    @Permission("vouchers.*")
    public void listCommand(CommandSender commandSender) {

        // Console senders leave this null, so they get the text but no sound.
        Player player = commandSender instanceof Player ? (Player) commandSender : null;
        commandSender.sendMessage("");
        commandSender.sendMessage(CC.translate("&bVouchers"));
        voucherRegister.getVoucherObjects().forEach(voucher -> commandSender.sendMessage(CC.translate(" &b* &f" + voucher.getId())));
        if (player != null) player.playSound(player.getLocation(), Sound.FIREWORK_LAUNCH, 2f, 2f);

    }

    @SubCommand("reload")
    @Permission("vouchers.*")
    public void reloadCommand(CommandSender commandSender, @Optional String name) {

        Player player = commandSender instanceof Player ? (Player) commandSender : null;
        if (player != null) player.playSound(player.getLocation(), Sound.SUCCESSFUL_HIT, 2f, 2f);
        // With no name, the map is cleared before reloading, so it holds only what this
        // initializeVouchers call loads.
        if (name == null) {
            voucherRegister.clearVouchersMap();
            voucherRegister.initializeVouchers();
            commandSender.sendMessage(CC.translate("&aYou have successfully reloaded all vouchers"));
            return;
        }
        // With a name, only that voucher is reloaded, and the success message is sent without
        // checking the result.
        voucherRegister.reloadVoucher(name);
        commandSender.sendMessage(CC.translate("&aYou have successfully reloaded the " + name + " voucher"));

    }

    @SubCommand("create")
    @Permission("vouchers.*")
    public void createCommand(CommandSender commandSender, String name) {
        Player player = commandSender instanceof Player ? (Player) commandSender : null;

        // Existing names are rejected before any file is written, so an existing voucher's config
        // is not touched.
        if (voucherRegister.isVoucher(name)) {
            commandSender.sendMessage(CC.translate("&cThis is already a registered voucher"));
            if (player != null) player.playSound(player.getLocation(), Sound.ANVIL_LAND, 2f, 2f);
            return;
        }

        // The config is written first and then loaded into the register under the same name.
        voucherRegister.createDefaultConfig(name);
        voucherRegister.initialize(name);
        commandSender.sendMessage(CC.translate("&aSuccessfully created the voucher of name: " + name));
        if (player != null) player.playSound(player.getLocation(), Sound.SUCCESSFUL_HIT, 2f, 2f);
    }

    @SubCommand("delete")
    @Permission("vouchers.*")
    public void deleteCommand(CommandSender commandSender, String name) {
        Player player = commandSender instanceof Player ? (Player) commandSender : null;

        if (voucherRegister.isVoucher(name)) {
            // The voucher is dropped from the register before its config file is deleted, and
            // unknown names only get an error.
            voucherRegister.removeVoucher(name);
            voucherRegister.deleteConfig(name);
            commandSender.sendMessage(CC.translate("&cYou have deleted the voucher of name: " + name));
            if (player != null) player.playSound(player.getLocation(), Sound.ANVIL_BREAK, 2f, 2f);
        } else {
            commandSender.sendMessage(CC.translate("&cThat is not a valid voucher"));
            if (player != null) player.playSound(player.getLocation(), Sound.ANVIL_LAND, 2f, 2f);
        }
    }

    @SubCommand("give")
    @Permission("vouchers.*")
    public void giveCommand(CommandSender commandSender, @Completion("#players") Player player, String name, @Optional Integer amount) {
        // A missing amount becomes 1 here, and a zero or negative amount becomes 1 further down.
        if (amount == null) {
            amount = 1;
        }
        // The target is checked before the voucher name, so an offline player is reported even
        // when the name is also invalid.
        if(player == null || !player.isOnline()) {
            commandSender.sendMessage(CC.translate("&cThat player is not online"));
            if (commandSender instanceof Player) {
                ((Player) commandSender).playSound(((Player) commandSender).getLocation(), Sound.ANVIL_LAND, 2f, 2f);
            }
            return;
        }
        if (!voucherRegister.isVoucher(name)) {
            commandSender.sendMessage(CC.translate("&cThe voucher by name " + name + " is not a valid voucher"));
            if (commandSender instanceof Player)
            ((Player) commandSender).playSound(player.getLocation(), Sound.ANVIL_LAND, 2f, 2f);
            return;
        }

        // For example, an amount of -3 gives 1, while 5 gives a single stack built by
        // createVoucherItem(5).
        amount = amount <= 0 ? 1 : amount;
        player.getInventory().addItem(voucherRegister.getVoucher(name).createVoucherItem(amount));
        commandSender.sendMessage(CC.translate("&cGiven voucher to " + player.getName()));
        player.sendMessage(CC.translate("&cReceived the " + name + " voucher"));
        player.playSound(player.getLocation(), Sound.ITEM_PICKUP, 2f, 2f);
    }

    @SubCommand("disable")
    @Permission("vouchers.*")
    public void disableCommand(CommandSender commandSender, String name) {
        // Names that are not registered are ignored with no message, so a voucher that is already
        // disabled stays as it is.
        if (!voucherRegister.isVoucher(name)) return;

        // For example, "gold" renames Vouchers/gold.yml to Vouchers/-gold.yml, and the voucher is
        // unregistered only if the rename succeeds.
        File file = new File(plugin.getDataFolder() + "/Vouchers/" + name + ".yml");
        if (file.renameTo(new File(plugin.getDataFolder() + "/Vouchers/-" + name + ".yml"))) {
            voucherRegister.removeVoucher(name);
            commandSender.sendMessage(CC.translate("&cDisabled voucher: " + name));
            Player player = commandSender instanceof Player ? (Player) commandSender : null;
            if (player != null) player.playSound(player.getLocation(), Sound.BAT_TAKEOFF, 2f, 2f);
        }
    }

    @SubCommand("enable")
    @Permission("vouchers.*")
    public void enableCommand(CommandSender commandSender, String name) {
        // This reverses disable: registered names are skipped, and -gold.yml is renamed back to
        // gold.yml before "gold" is loaded.
        if (voucherRegister.isVoucher(name)) return;

        File file = new File(plugin.getDataFolder() + "/Vouchers/-" + name + ".yml");
        if (file.renameTo(new File(plugin.getDataFolder() + "/Vouchers/" + name + ".yml"))) {
            voucherRegister.initialize(name);
            commandSender.sendMessage(CC.translate("&aEnabled voucher: " + name));
            Player player = commandSender instanceof Player ? (Player) commandSender : null;
            if (player != null) player.playSound(player.getLocation(), Sound.SUCCESSFUL_HIT, 2f, 2f);
        }
    }

    // Square brackets mark optional arguments and angle brackets mark required ones, matching the
    // @Optional parameters of reload and give.
    @SubCommand("help")
    @Permission("vouchers.*")
    public void helpMessage(CommandSender commandSender) {
        commandSender.sendMessage(CC.translate("&a-------[ &2Vouchers &a]-------"));
        commandSender.sendMessage(CC.translate("&a[] &8- &7Optional argument"));
        commandSender.sendMessage(CC.translate("&2<> &8- &7Required argument"));
        commandSender.sendMessage("");
        commandSender.sendMessage(CC.translate(" &2* &a/voucher create <name>"));
        commandSender.sendMessage(CC.translate(" &2* &a/voucher delete <name>"));
        commandSender.sendMessage(CC.translate(" &2* &a/voucher enable <name>"));
        commandSender.sendMessage(CC.translate(" &2* &a/voucher disable <name>"));
        commandSender.sendMessage(CC.translate(" &2* &a/voucher reload [voucher]"));
        commandSender.sendMessage(CC.translate(" &2* &a/voucher list"));
        commandSender.sendMessage(CC.translate(" &2* &a/voucher give <player> <voucher> [amount]"));
        commandSender.sendMessage(CC.translate("&a-------[ &2Vouchers &a]-------"));

        // Only player senders hear the level-up sound, while console senders get just the text.
        if (commandSender instanceof Player) {
            Player player = (Player) commandSender;
            player.playSound(player.getLocation(), Sound.LEVEL_UP, 2f, 2f);
        }
    }
}
