/*
 * Loads voucher definitions from YAML files in the plugin's Vouchers data folder into a concurrent
 * map keyed by file name without ".yml". It also writes template files, reloads, removes and looks
 * up entries, picks a random voucher and recognises voucher items by their NBT tag.
 * initializeVouchers calls initialize for each file, which parses one file and hands the result to
 * register. reloadVoucher only works for a name that is already in the map.
 */
package net.selvalor.vouchers.struct;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;

import de.tr7zw.nbtapi.NBTItem;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import net.selvalor.vouchers.VouchersPlugin;

import org.apache.commons.lang.Validate;
import org.bukkit.Material;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;

public class VoucherRegister {

	private final VouchersPlugin plugin;

	private final Map<String, Voucher> vouchers;

	public VoucherRegister(VouchersPlugin plugin) {
		this.plugin = plugin;
		// A ConcurrentHashMap rejects null keys, so a voucher with a null id makes put throw, and
		// the catch in register reports it.
		vouchers = Maps.newConcurrentMap();
	}

	public void initializeVouchers() {
		//get all files in the Vouchers directory
		File[] files = new File(plugin.getDataFolder(), "Vouchers").listFiles();
		// listFiles returns null when the Vouchers folder is missing or is not a directory, and
		// then nothing is registered.
		if (files == null) {
			return;
		}

		//for every file that doesn't have a - prefix. we register.
		Arrays.stream(files)
				.filter(file -> !file.getName().startsWith("-"))
				.forEach(file -> {

			// initialize throws NullPointerException when Item.Material is missing or the file
			// failed to load, and IllegalArgumentException when it names no material. Catching them
			// here lets the remaining files still register.
			try {
				// Every ".yml" in the name is removed, so "gold.yml" becomes the id "gold". A file
				// such as "notes.txt" keeps its full name, and initialize then looks for
				// "notes.txt.yml".
				initialize(file.getName().replace(".yml", ""));
			} catch (NullPointerException | IllegalArgumentException exception) {
				System.out.println("[Vouchers] Failed to register voucher: " + file.getName().replace(".yml", ""));
			}
		});
	}

	public void initialize(String name) {
		//store voucher file as object
		File file = new File(plugin.getDataFolder(), "Vouchers/" + name + ".yml");

		//load supposed voucher file as yaml file
		YamlConfiguration yamlConfiguration = new YamlConfiguration();

		try {
			yamlConfiguration.load(file);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}

		//get voucher data from file

		String displayName = yamlConfiguration.getString("Item.Display.Name");
		List<String> displayLore = yamlConfiguration.getStringList("Item.Display.Lore");
		// When the key is absent the voucher does not glow; missing string lists above come back
		// empty, so the voucher runs no commands and blocks no permissions.
		boolean glowing = yamlConfiguration.contains("Item.Display.Glowing") &&
				yamlConfiguration.getBoolean("Item.Display.Glowing");
		List<String> executeCommands = yamlConfiguration.getStringList("Misc.Commands");
		List<String> blockedPermissions = yamlConfiguration.getStringList( "Misc.BlockedPermissions");
		List<String> messages = yamlConfiguration.getStringList("Misc.Messages");

		// Upper-casing lets "ender_chest" match ENDER_CHEST. An unknown name makes valueOf throw
		// before register, so nothing is stored for that file.
		Material material = Material.valueOf(yamlConfiguration.getString("Item.Material").toUpperCase());

		//construct and add voucher to vouchers map
		Voucher voucher = new Voucher(
				name,
				material,
				displayName,
				displayLore,
				glowing,
				executeCommands,
				blockedPermissions,
				messages);

		register(voucher);
	}

	/**
	 * The template is saved in both branches, so an existing file with this name has its contents
	 * replaced.
	 */
	public void createDefaultConfig(String name) {
		File file = new File(plugin.getDataFolder(), "Vouchers/" + name + ".yml");
		if (!file.exists()) {
			file.getParentFile().mkdirs();

			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		YamlConfiguration yamlConfiguration = new YamlConfiguration();

		/* Item Section */
		yamlConfiguration.set("Item.Display.Name", "&7[Default Voucher Name]");
		yamlConfiguration.set("Item.Display.Lore", Arrays.asList("Lore Line One", "Lore Line Two"));
		yamlConfiguration.set("Item.Display.Glowing", true);
		yamlConfiguration.set("Item.Material", Material.ENDER_CHEST.name());

		/* Misc Section */
		yamlConfiguration.set("Misc.Commands", Arrays.asList(
				"command to execute on %player%",
				"command to execute on %player% 2"
		));
		yamlConfiguration.set("Misc.BlockedPermissions", Arrays.asList(
				"luckperms.rank.example"
		));
		yamlConfiguration.set("Misc.Messages", Arrays.asList(
				"message 1"
		));

		try {
			yamlConfiguration.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The old entry is removed first, so if initialize throws, the exception reaches the caller
	 * and the voucher stays unregistered.
	 */
	public void reloadVoucher(String name) {
		if (isVoucher(name)) {
			removeVoucher(name);
			initialize(name);
		} else {
			System.out.println("[-] Failure reloading voucher, " + name);
		}
	}

	/**
	 * A voucher whose id is already present replaces the earlier entry.
	 */
	public void register(Voucher voucher) {
		try {
			vouchers.put(voucher.getId(), voucher);
			plugin.getLogger().info("Successfully registered voucher: " + voucher.getId());
		} catch (Exception exception) {
			System.err.println("&8(&c!&8) Failed to register voucher, " + voucher.getId());
		}
	}

	public boolean isVoucher(String name) {
		return getVoucher(name) != null;
	}

	/**
	 * A null or empty name throws IllegalArgumentException instead of returning null, and
	 * isVoucher(String) inherits this.
	 */
	public Voucher getVoucher(String name) {
		Validate.notNull(name);
		Validate.notEmpty(name);

		return vouchers.get(name);
	}

	public void clearVouchersMap() {
		vouchers.clear();
	}

	public void removeVoucher(String name) {
		vouchers.remove(name);
	}

	/**
	 * The returned view is read-only but live, so it reflects later registrations and removals.
	 */
	public Collection<Voucher> getVoucherObjects() {
		return Collections.unmodifiableCollection(vouchers.values());
	}

	/**
	 * The copy makes the items indexable. With three vouchers, nextInt(3) yields 0 to 2, and an
	 * empty collection yields null.
	 */
	public Voucher select(Collection<Voucher> voucherCollection) {
		return voucherCollection.size() > 0 ? ImmutableList.copyOf(voucherCollection).get(ThreadLocalRandom
				.current()
				.nextInt(voucherCollection.size())) : null;
	}

	/**
	 * Only the NBT marker is checked; the item's voucherType may name an id that is not in the
	 * map.
	 */
	public static boolean isVoucher(ItemStack itemStack) {
		if (itemStack == null) return false;
		if (itemStack.getType() == Material.AIR) return false;

		NBTItem nbtItem = new NBTItem(itemStack);

		if (!nbtItem.hasNBTData()) return false;
		if (!nbtItem.hasKey("crankedCustomItem")) return false;

		return nbtItem.getString("crankedCustomItem").equalsIgnoreCase("voucher");
	}

	/**
	 * Only the file is removed; any registered entry with this name stays in the map.
	 */
	public void deleteConfig(String name) {

		File file = new File(plugin.getDataFolder(), "Vouchers/" + name + ".yml");
		if (file.exists()) {
			file.delete();
		}
	}

	/**
	 * The map itself is returned, so callers can change the registry directly.
	 */
	public Map<String, Voucher> getVouchers() {
		return vouchers;
	}
}
