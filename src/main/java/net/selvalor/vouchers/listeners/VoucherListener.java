package net.selvalor.vouchers.listeners;

import de.tr7zw.nbtapi.NBTItem;

import net.selvalor.crankedutils.utils.CC;
import net.selvalor.vouchers.VouchersPlugin;
import net.selvalor.vouchers.struct.Voucher;
import net.selvalor.vouchers.struct.VoucherRegister;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class VoucherListener implements Listener {

	private final VouchersPlugin plugin;

	public VoucherListener(VouchersPlugin plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {

		/*
		 Pre-Checking
		 */
		if (event.getAction() == null) {
			return;
		}

		// Only right clicks, on a block or in the air, redeem a voucher; left clicks and physical
		// actions pass through untouched.
		if (event.getAction() != Action.RIGHT_CLICK_BLOCK && event.getAction() != Action.RIGHT_CLICK_AIR) {
			return;
		}

		if (event.getItem() == null) {
			return;
		}

		ItemStack itemStack = event.getItem();

		/*
		 Verify
		 	Verifies that the clicked item is a voucher
		 */
		if (!VoucherRegister.isVoucher(itemStack)) {
			return;
		}

		/*
		 Cancelling
		 	Cancels the interaction event for any voucher clicks/interactions
		 */
		event.setCancelled(true);

		/*
		 Process Voucher
		 */
		NBTItem nbtItem = new NBTItem(itemStack);
		// The voucherType tag holds the id that Voucher.createVoucherItem wrote, which is the
		// register's map key (the file name without .yml).
		Voucher voucher = plugin.getVoucherRegister().getVoucher(nbtItem.getString("voucherType"));
		Player player = event.getPlayer();

		/*
		Check Blocked Permissions
		 */
		for (String permission : voucher.getBlockedPermissions()) {
			// One matching permission is enough to refuse. The check runs before the item is
			// taken, so a refused player keeps the voucher.
			if (player.hasPermission(permission)) {
				player.sendMessage(CC.translate("&cYou cannot redeem this due to your current permission set"));
				return;
			}
		}

		/*
		 Item Removal
		 */
		/* Takes away one of the item from the player */
		int amount = itemStack.getAmount();
		// A stack of 3 becomes 2, and a single item empties the hand. The item is taken before any
		// command runs.
		if (amount <= 1) {
			event.getPlayer().setItemInHand(null);
		} else {
			itemStack.setAmount(amount - 1);
			event.getPlayer().setItemInHand(itemStack);
		}

		/* Executes commands the voucher should run */
		voucher.getExecuteCommands().forEach(command ->
				plugin.getServer().dispatchCommand(
						plugin.getServer().getConsoleSender(),
						command.replace("%player%", event.getPlayer().getName())
				)
		);

		/* Sends out messages if applicable */
		voucher.getMessages().forEach(message -> player.sendMessage(CC.translate(message)));
	}
}
