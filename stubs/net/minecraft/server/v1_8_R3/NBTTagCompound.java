// Stand-in for the server's NBT compound (not served): named values kept in key order.
package net.minecraft.server.v1_8_R3;

import java.util.Map;
import java.util.TreeMap;

public class NBTTagCompound {
    private final Map<String, Object> map = new TreeMap<>();

    public String getString(String key) {
        Object value = map.get(key);
        return value instanceof String ? (String) value : "";
    }

    public void setString(String key, String value) {
        map.put(key, value);
    }

    public void setBoolean(String key, boolean value) {
        map.put(key, value);
    }

    public boolean hasKey(String key) {
        return map.containsKey(key);
    }

    public void remove(String key) {
        map.remove(key);
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public NBTTagCompound clone() {
        NBTTagCompound clone = new NBTTagCompound();
        clone.map.putAll(map);
        return clone;
    }

    @Override
    public String toString() {
        // Prints sorted {key=value} text, unlike the server's unordered {key:value} NBT form.
        return map.toString();
    }
}
