// Stand-in for Minecraft 1.20.1's FoodProperties, not the real class: what eating an item gives.
package net.minecraft.world.food;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffectInstance;

public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean canAlwaysEat;
    private final List<Effect> effects;

    /** An effect given with a chance, as Forge keeps it (a supplier, so effects may be registered later). */
    public record Effect(Supplier<MobEffectInstance> effect, float probability) {}

    private FoodProperties(int nutrition, float saturationModifier, boolean canAlwaysEat, List<Effect> effects) {
        this.nutrition = nutrition;
        this.saturationModifier = saturationModifier;
        this.canAlwaysEat = canAlwaysEat;
        this.effects = List.copyOf(effects);
    }

    /** getNutrition */
    public int m_38744_() { return nutrition; }

    /** getSaturationModifier */
    public float m_38745_() { return saturationModifier; }

    /** canAlwaysEat */
    public boolean m_38747_() { return canAlwaysEat; }

    public List<Effect> effects() { return effects; }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean canAlwaysEat;
        private final List<Effect> effects = new ArrayList<>();

        /** nutrition */
        public Builder m_38760_(int nutrition) { this.nutrition = nutrition; return this; }

        /** saturationMod */
        public Builder m_38758_(float saturationModifier) { this.saturationModifier = saturationModifier; return this; }

        /** Forge's effect(Supplier, probability) */
        public Builder effect(Supplier<MobEffectInstance> effect, float probability) {
            effects.add(new Effect(effect, probability));
            return this;
        }

        /** build */
        public FoodProperties m_38767_() { return new FoodProperties(nutrition, saturationModifier, canAlwaysEat, effects); }
    }
}
