// Stand-in for CraftBukkit's start: enables the plug-in, then runs the console lines read from standard input.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * CraftBukkit's Main parses options and starts a full server; this one loops over standard input
 * until stop.
 */
public final class Main {
    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
        CraftServer server = new CraftServer(new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
            handle(server, line);
        }
        server.disable();
    }

    /**
     * No CraftBukkit counterpart: the first word picks join, perm, cmd, use, click or inv, and any
     * other line runs as the console.
     */
    public static void handle(CraftServer server, String line) {
        String[] words = line.split(" ", 3);
        CraftPlayer player = words.length > 1 ? (CraftPlayer) server.getPlayer(words[1]) : null;
        switch (words[0]) {
            case "join":
                server.join(words[1], line.endsWith(" op"));
                break;
            case "perm":
                player.addPermission(words[2]);
                break;
            case "cmd":
                server.dispatchCommand(player, words[2]);
                break;
            case "use":
                player.setHeldItemSlot(Integer.parseInt(words[2]));
                server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR,
                        player.getInventory().getItem(Integer.parseInt(words[2]))));
                break;
            case "click":
                InventoryClickEvent event = new InventoryClickEvent(player.getOpenInventory(), Integer.parseInt(words[2]));
                server.getPluginManager().callEvent(event);
                // An uncancelled click takes the item off the screen, as the client would.
                if (!event.isCancelled()) {
                    event.getInventory().setItem(event.getSlot(), null);
                }
                player.sendMessage("sees " + event.getInventory());
                break;
            case "inv":
                player.sendMessage("has " + player.getInventory());
                break;
            default:
                server.dispatchCommand(server.getConsoleSender(), line);
        }
    }
}
