// Stand-in for Minecraft 1.20.1's Player, not the real class: a living entity with an inventory,
// abilities, hunger and statistics; the messages it is shown are recorded.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.OptionalInt;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.stats.Stat;
import net.minecraft.stats.Stats;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory(this);
    private final FoodData foodData = new FoodData();
    /** Each message shown, and whether it went to the action bar. */
    public final List<Message> messages = new ArrayList<>();
    public final Map<Stat<?>, Integer> stats = new HashMap<>();
    /** containerMenu: the open menu, null when none is open */
    public AbstractContainerMenu f_36096_;
    private int containerCounter;

    public record Message(Component text, boolean actionBar) {}

    public Player(Level level) { super(null, level); }

    @Override public float m_20192_() { return 1.62F; }

    /** getAbilities */
    public Abilities m_150110_() { return abilities; }

    /** isCreative */
    public boolean m_7500_() { return abilities.f_35937_; }

    /** displayClientMessage */
    public void m_5661_(Component message, boolean actionBar) { messages.add(new Message(message, actionBar)); }

    /** openMenu: the provider's menu becomes the open one */
    public OptionalInt m_5893_(MenuProvider provider) {
        if (provider == null) return OptionalInt.empty();
        m_6915_();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(containerCounter, inventory, this);
        if (menu == null) return OptionalInt.empty();
        f_36096_ = menu;
        return OptionalInt.of(containerCounter);
    }

    /** closeContainer */
    public void m_6915_() {
        if (f_36096_ != null) f_36096_.m_6877_(this);
        f_36096_ = null;
    }

    /** awardStat */
    public void m_36246_(Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }

    /** awardStat(custom stat) */
    public void m_36220_(ResourceLocation stat) { m_36246_(Stats.f_12988_.m_12902_(stat)); }

    /** canEat: always while invulnerable */
    public boolean m_36391_(boolean canAlwaysEat) { return abilities.f_35934_ || canAlwaysEat || foodData.m_38721_(); }

    /** eat: the food fills hunger, then effects and the stack as for any living entity */
    @Override public ItemStack m_5584_(Level level, ItemStack stack) {
        FoodProperties food = stack.m_41720_().m_41473_();
        if (food != null) foodData.m_38707_(food.m_38744_(), food.m_38745_());
        return super.m_5584_(level, stack);
    }
}
