/*
 * Declares seven boolean settings in a Forge config spec and exposes each through a static getter.
 * The static block builds the spec once, together with the single instance whose constructor
 * defines the settings. register hands that spec to Forge, and each getter then reads the value
 * the spec holds.
 */
package evmera.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.BooleanValue;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

import org.apache.commons.lang3.tuple.Pair;

/**
 * The mod's general switches: falling-leaf particles and the brewing recipes. A COMMON config,
 * so it is loaded before common setup reads the brewing switches.
 */
public class EvmeraConfig {

  private static final EvmeraConfig INSTANCE;
  private static final ForgeConfigSpec SPEC;

  static {
    // configure runs the private constructor against the builder and returns both the instance and
    // the finished spec, so every field is set before the spec exists.
    Pair<EvmeraConfig, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder()
        .configure(EvmeraConfig::new);
    INSTANCE = specPair.getLeft();
    SPEC = specPair.getRight();
  }

  private final BooleanValue leavesParticles;
  private final BooleanValue amanitaPoison;
  private final BooleanValue bogGlimmerLeaping;
  private final BooleanValue twilightRegeneration;
  private final BooleanValue ghostlingInvisibility;
  private final BooleanValue nightBlossomSlowFalling;
  private final BooleanValue emberfallFireResistance;

  private EvmeraConfig(ForgeConfigSpec.Builder builder) {
    // push and pop nest the keys, so this setting is stored as client.leavesParticles in the file.
    // Each push needs its matching pop before the next section starts, or later keys would nest
    // under the wrong section.
    builder.push("client");
    leavesParticles = builder
      .comment("Enable falling leaf particles from Evmera leaves")
        .define("leavesParticles", true);
    builder.pop();

    builder.push("brewing");
    amanitaPoison = builder
      .comment("Brew poison potions from green amanita")
        .define("amanitaPoison", true);
    bogGlimmerLeaping = builder
      .comment("Brew leaping potions from bog glimmer")
        .define("bogGlimmerLeaping", true);
    twilightRegeneration = builder
      .comment("Brew regeneration potions from twilight bark shroom")
        .define("twilightRegeneration", true);
    ghostlingInvisibility = builder
      .comment("Brew invisibility potions from pale ghostling")
        .define("ghostlingInvisibility", true);
    nightBlossomSlowFalling = builder
      .comment("Brew slow falling potions from night blossom")
        .define("nightBlossomSlowFalling", true);
    emberfallFireResistance = builder
      .comment("Brew fire resistance potions from emberfall flower")
        .define("emberfallFireResistance", true);
    builder.pop();
  }

  public static void register() {
    // Registers the spec as a COMMON config stored in an evmera subfolder. Each setting defaults
    // to true when the file lacks it.
    ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, SPEC, "evmera/evmera-common.toml");
  }

  public static boolean areLeavesParticlesEnabled() {
    // Calls get on every use instead of keeping the result, so it returns whatever value the spec
    // holds at that moment.
    return INSTANCE.leavesParticles.get();
  }

  public static boolean enableAmanitaPoison() {
    return INSTANCE.amanitaPoison.get();
  }

  public static boolean enableBogGlimmerLeaping() {
    return INSTANCE.bogGlimmerLeaping.get();
  }

  public static boolean enableTwilightRegeneration() {
    return INSTANCE.twilightRegeneration.get();
  }

  public static boolean enableGhostlingInvisibility() {
    return INSTANCE.ghostlingInvisibility.get();
  }

  public static boolean enableNightBlossomSlowFalling() {
    return INSTANCE.nightBlossomSlowFalling.get();
  }

  public static boolean enableEmberfallFireResistance() {
    return INSTANCE.emberfallFireResistance.get();
  }
}
