// Stand-in for Minecraft 1.20.1's FoodData, not the real class: a player's hunger and saturation.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;

    /** eat: nutrition adds to the food level (up to 20); saturation grows by nutrition * modifier * 2, up to the food level */
    public void m_38707_(int nutrition, float saturationModifier) {
        foodLevel = Math.min(foodLevel + nutrition, 20);
        saturationLevel = Math.min(saturationLevel + nutrition * saturationModifier * 2.0F, foodLevel);
    }

    /** needsFood */
    public boolean m_38721_() { return foodLevel < 20; }
}
