// Stand-in for Minecraft 1.20.1's LootContextParamSet, not the real class: the kind of context a
// loot table is rolled in; it prints as the id a table's "type" names.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSet {
    private final String id;

    LootContextParamSet(String id) { this.id = id; }

    @Override public String toString() { return id; }
}
