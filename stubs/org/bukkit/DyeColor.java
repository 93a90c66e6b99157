// Stand-in for the Bukkit API.
package org.bukkit;

public enum DyeColor {
    /**
     * Only GRAY here, unlike Bukkit's sixteen colours.
     */
    GRAY(7);

    private final byte data;

    DyeColor(int data) {
        this.data = (byte) data;
    }

    public byte getData() {
        return data;
    }
}
