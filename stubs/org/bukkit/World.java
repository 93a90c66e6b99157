// Stand-in for the Bukkit API (not served).
package org.bukkit;

public interface World {
}
