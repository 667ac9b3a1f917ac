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

    /** getFoodLevel */
    public int m_38702_() { return foodLevel; }

    /** setFoodLevel */
    public void m_38705_(int foodLevel) { this.foodLevel = foodLevel; }

    /** getSaturationLevel */
    public float m_38722_() { return saturationLevel; }

    /** needsFood */
    public boolean m_38721_() { return foodLevel < 20; }
}
