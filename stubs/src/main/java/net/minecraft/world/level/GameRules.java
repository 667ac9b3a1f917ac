// Stand-in for Minecraft 1.20.1's GameRules, not the real class: the boolean rules the mod reads,
// settable for a test.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    /** RULE_DOENTITYDROPS */
    public static final Key<BooleanValue> f_46137_ = new Key<>("doEntityDrops", true);
    private final Map<Key<BooleanValue>, Boolean> values = new HashMap<>();

    public record Key<T>(String id, boolean defaultValue) {}

    public static class BooleanValue {}

    /** getBoolean */
    public boolean m_46207_(Key<BooleanValue> key) { return values.getOrDefault(key, key.defaultValue()); }

    public void set(Key<BooleanValue> key, boolean value) { values.put(key, value); }
}
