// Stand-in for Minecraft 1.20.1's CraftingBookCategory, not the real enum: the recipe book tab.
package net.minecraft.world.item.crafting;

public enum CraftingBookCategory {
    BUILDING("building"), REDSTONE("redstone"), EQUIPMENT("equipment"), MISC("misc");

    private final String name;

    CraftingBookCategory(String name) { this.name = name; }

    /** The category of a JSON "category" value; MISC when absent or unknown, as the game's codec does. */
    static CraftingBookCategory byName(String name) {
        for (CraftingBookCategory category : values()) {
            if (category.name.equals(name)) return category;
        }
        return MISC;
    }
}
