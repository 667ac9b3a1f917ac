package evmera.registry;

import evmera.config.EvmeraConfig;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.brewing.BrewingRecipe;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.crafting.StrictNBTIngredient;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(modid = "evmera", bus = Mod.EventBusSubscriber.Bus.MOD)
public class EvmeraBrewingEvents {

    @SubscribeEvent
    public static void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers this to the main thread after parallel setup, when the blocks already
        // exist.
        event.enqueueWork(() -> {
            // Get Items directly from our registered Blocks
            Item greenAmanita = EvmeraModBlocks.MUSHROOMS.get("green_amanita").get().m_5456_();
            Item bogGlimmer = EvmeraModBlocks.BOG_GLIMMER.get().m_5456_();
            Item twilightBarkShroom = EvmeraModBlocks.TWILIGHT_BARK_SHROOM.get().m_5456_();
            Item paleGhostling = EvmeraModBlocks.MUSHROOMS.get("pale_ghostling").get().m_5456_();
            Item nightBlossom = EvmeraModBlocks.NIGHT_BLOSSOM.get().m_5456_();
            Item emberfallFlower = EvmeraModBlocks.EMBERFALL_FLOWER.get().m_5456_();

            // Register brewing recipes based on config settings
            if (EvmeraConfig.enableAmanitaPoison()) {
                registerBrewingRecipe(greenAmanita, Potions.f_43584_);
                registerExtendRecipe(greenAmanita, Potions.f_43584_, Potions.f_43585_);
            }
            if (EvmeraConfig.enableBogGlimmerLeaping()) {
                registerBrewingRecipe(bogGlimmer, Potions.f_43607_);
            }
            if (EvmeraConfig.enableTwilightRegeneration()) {
                registerBrewingRecipe(twilightBarkShroom, Potions.f_43587_);
            }
            if (EvmeraConfig.enableGhostlingInvisibility()) {
                registerBrewingRecipe(paleGhostling, Potions.f_43605_);
            }
            if (EvmeraConfig.enableNightBlossomSlowFalling()) {
                registerBrewingRecipe(nightBlossom, Potions.f_43596_);
            }
            if (EvmeraConfig.enableEmberfallFireResistance()) {
                registerBrewingRecipe(emberfallFlower, Potions.f_43610_);
            }
        });
    }

    /**
     * Adds a two-step chain. The first recipe turns a water bottle into Potions.f_43600_ with this
     * ingredient. The second turns Potions.f_43602_ into the result. Potion inputs are matched with
     * their NBT (StrictNBTIngredient), as a plain Ingredient looks at the item only. The first
     * recipe is added again on every call, once for each enabled option.
     */
    private static void registerBrewingRecipe(Item ingredient, Potion result) {
        // Recipe for basic potion
        BrewingRecipeRegistry.addRecipe(new BrewingRecipe(
                StrictNBTIngredient.of(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43599_)),
                Ingredient.m_43929_(ingredient),
                PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43600_)
        ));

        // Recipe for modified potion
        BrewingRecipeRegistry.addRecipe(new BrewingRecipe(
                StrictNBTIngredient.of(
                        PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43602_)
                ),
                Ingredient.m_43929_(ingredient),
                PotionUtils.m_43549_(new ItemStack(Items.f_42589_), result)
        ));
    }

    /**
     * Converts the input potion straight to the result with the same ingredient. Unlike
     * registerBrewingRecipe, it adds no base step.
     */
    private static void registerExtendRecipe(Item ingredient, Potion input, Potion result) {
        BrewingRecipeRegistry.addRecipe(new BrewingRecipe(
                StrictNBTIngredient.of(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), input)),
                Ingredient.m_43929_(ingredient),
                PotionUtils.m_43549_(new ItemStack(Items.f_42589_), result)
        ));
    }
}
