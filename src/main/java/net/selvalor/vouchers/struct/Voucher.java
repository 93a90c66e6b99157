package net.selvalor.vouchers.struct;

import de.tr7zw.nbtapi.NBTItem;

import java.util.List;

import net.selvalor.crankedutils.utils.items.ItemBuilder;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * @implNote The purpose of this object is to define what each voucher should consist of and what innate information
 * it should have, this is then used by VoucherRegister as a tool grouping and construct all vouchers to one point,
 * this also handles generating the ItemStack to be used for each Voucher.
 */

public class Voucher {

	/**
	 * The lists are stored and returned exactly as passed in, so a caller's later changes show
	 * through.
	 */
	private final String id;
	private final Material material;
	private final String displayName;
	private final List<String> displayLore;
	private final boolean glowing;
	private final List<String> executeCommands;
	private final List<String> blockedPermissions;
	private final List<String> messages;

	/**
	 * @param amount - the amount(size) of the stack the player should get
	 * @return returns the vouchers item
	 */
	public ItemStack createVoucherItem(int amount) {
		// The data value is fixed at 0. The amount becomes the stack size, so createVoucherItem(5)
		// yields five identical vouchers.
		ItemBuilder itemBuilder = new ItemBuilder(this.material, amount, (short) 0, this.displayName);

		/* Sets the build listed display lore */
		itemBuilder.setLore(this.getDisplayLore());

		/* Determines whether the item should glow */
		if (this.glowing) itemBuilder.setGlowing();

		/* Colors the item's texts */
		ItemStack itemStack = itemBuilder.colorize().build();

		/* Apply NBT as last */
		NBTItem nbtItem = new NBTItem(itemStack);

		/* Apply VoucherAPI Specific NBT values */
		nbtItem.setString("crankedCustomItem", "voucher");
		// The listener reads this string back to find the voucher, so it must match the register's
		// key for this voucher.
		nbtItem.setString("voucherType", this.getId());

		// Returns nbtItem's item rather than itemStack, so the two tags set above come with it.
		return nbtItem.getItem();
	}

	/**
	 * Builds a single voucher.
	 */
	public ItemStack createVoucherItem() {
		return createVoucherItem(1);
	}

	public String getId() {
		return id;
	}

	public Material getMaterial() {
		return material;
	}

	public String getDisplayName() {
		return displayName;
	}

	public List<String> getDisplayLore() {
		return displayLore;
	}

	public boolean isGlowing() {
		return glowing;
	}

	public List<String> getExecuteCommands() {
		return executeCommands;
	}

	public List<String> getBlockedPermissions() {
		return blockedPermissions;
	}

	public List<String> getMessages() {
		return messages;
	}

	/**
	 * When built by VoucherRegister.initialize, id is the file name without .yml.
	 */
	public Voucher(
			String id,
			Material material,
			String displayName,
			List<String> displayLore,
			boolean glowing,
			List<String> executeCommands,
			List<String> blockedPermissions,
			List<String> messages) {
		this.id = id;
		this.material = material;
		this.displayName = displayName;
		this.displayLore = displayLore;
		this.glowing = glowing;
		this.executeCommands = executeCommands;
		this.blockedPermissions = blockedPermissions;
		this.messages = messages;
	}
}
