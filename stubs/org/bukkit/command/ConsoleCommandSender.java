// Stand-in for the Bukkit API (not served).
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
