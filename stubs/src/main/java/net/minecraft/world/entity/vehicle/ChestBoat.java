// Stand-in for Minecraft 1.20.1's ChestBoat, not the real class: a boat with a chest; it drops the
// chest boat item.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class ChestBoat extends Boat {
    public ChestBoat(EntityType<? extends Boat> type, Level level) { super(type, level); }

    @Override public Item m_38369_() { return Items.f_220207_; }
}
