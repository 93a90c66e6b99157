// Stand-in for the Bukkit API.
package org.bukkit.command;

/**
 * Bukkit's CommandMap declares more methods.
 */
public interface CommandMap {
    boolean register(String label, String fallbackPrefix, Command command);

    Command getCommand(String name);

    boolean dispatch(CommandSender sender, String commandLine);
}
