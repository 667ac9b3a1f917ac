/*
 * Adds and removes placed features in selected biomes while biome modifiers run, with JSON decoded
 * through CODEC into the five fields. In the ADD phase, modify checks that the biome is in biomes
 * and that shouldApply agrees. Unless always_apply is set, shouldApply asks
 * VanillaBiomesFullConfig, passing the biome's path. When both checks pass, modify first strips
 * every feature in the chosen step whose id is in remove_features. It then appends each holder
 * from features to that same step.
 */
package evmera.worldgen.biome;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import evmera.config.VanillaBiomesFullConfig;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ModifiableBiomeInfo;

public class DWVanillaBiomesModifier implements BiomeModifier {
    private final HolderSet<Biome> biomes;
    private final HolderSet<PlacedFeature> featuresToAdd;
    /**
     * Compared with the value m_135782_ yields from each existing feature's key, so an entry that
     * matches no existing key removes nothing.
     */
    private final List<ResourceLocation> featuresToRemove;
    private final GenerationStep.Decoration step;
    private final boolean alwaysApply;

    public DWVanillaBiomesModifier(HolderSet<Biome> biomes, HolderSet<PlacedFeature> featuresToAdd, List<ResourceLocation> featuresToRemove, GenerationStep.Decoration step, boolean alwaysApply) {
        this.biomes = biomes;
        this.featuresToAdd = featuresToAdd;
        this.featuresToRemove = featuresToRemove;
        this.step = step;
        this.alwaysApply = alwaysApply;
    }

    public HolderSet<Biome> biomes() {
        return biomes;
    }

    public HolderSet<PlacedFeature> featuresToAdd() {
        return featuresToAdd;
    }

    public List<ResourceLocation> featuresToRemove() {
        return featuresToRemove;
    }

    public GenerationStep.Decoration step() {
        return step;
    }

    public boolean alwaysApply() {
        return alwaysApply;
    }

    /**
     * biomes, features, remove_features and step are required, so JSON missing any of them fails
     * to decode, while an empty remove_features list simply removes nothing. always_apply defaults
     * to false, so a file without it leaves the decision to the configuration for each biome.
     */
    public static final Codec<DWVanillaBiomesModifier> CODEC = RecordCodecBuilder.create(builder -> builder.group(
            Biome.f_47432_.fieldOf("biomes").forGetter(DWVanillaBiomesModifier::biomes),
            PlacedFeature.f_191774_.fieldOf("features").forGetter(DWVanillaBiomesModifier::featuresToAdd),
            ResourceLocation.f_135803_.listOf().fieldOf("remove_features").forGetter(DWVanillaBiomesModifier::featuresToRemove),
            GenerationStep.Decoration.f_224188_.fieldOf("step").forGetter(DWVanillaBiomesModifier::step),
            Codec.BOOL.optionalFieldOf("always_apply", false).forGetter(DWVanillaBiomesModifier::alwaysApply)
    ).apply(builder, DWVanillaBiomesModifier::new));
    /**
     * Builds the kept list first and only then clears the step's live list, so the filtered
     * holders survive the clear; re-adding them one by one through m_255419_ keeps their original
     * order.
     */
    private void removeFeatures(ModifiableBiomeInfo.BiomeInfo.Builder builder, GenerationStep.Decoration step, List<ResourceLocation> featuresToRemove) {
        List<Holder<PlacedFeature>> currentFeatures = builder.getGenerationSettings().getFeatures(step);
        List<Holder<PlacedFeature>> newFeatures = currentFeatures.stream()
                .filter(holder -> !shouldRemove(holder, featuresToRemove))
                .toList();
        builder.getGenerationSettings().getFeatures(step).clear();
        for (Holder<PlacedFeature> feature : newFeatures) {
            builder.getGenerationSettings().m_255419_(step, feature);
        }
    }
    /**
     * A holder whose m_203543_ is empty has no key to compare, so it is kept rather than removed.
     */
    private boolean shouldRemove(Holder<PlacedFeature> holder, List<ResourceLocation> featuresToRemove) {
        return holder.m_203543_().map(key -> featuresToRemove.contains(key.m_135782_())).orElse(false);
    }
    /**
     * The configuration is consulted on every call for every biome, so the answer follows whatever
     * it holds at that moment.
     */
    private boolean shouldApply(Holder<Biome> biome) {
        // If configuration always applies the feature, return true immediately
        if (alwaysApply) {
            return true;
        }

        // Extract the biome's id from its ResourceKey
        ResourceLocation biomeId = biome.m_203543_().map(key -> key.m_135782_()).orElse(null);
        if (biomeId == null) {
            return false; // Default to not applying if biome ID is not available
        }

        // Let the configuration decide by the biome's path
        return VanillaBiomesFullConfig.useCustomTreesInBiome(biomeId.m_135815_());
    }

    @Override
    public Codec<? extends BiomeModifier> codec() {
        return CODEC;
    }
    @Override
    public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {

        // Removal runs before the additions, so a feature listed in both features and
        // remove_features still ends up present; any other phase leaves the biome untouched.
        if (phase == Phase.ADD && this.biomes.m_203333_(biome) && shouldApply(biome)) {
            // Remove specified features
            removeFeatures(builder, this.step, this.featuresToRemove);
            // Add new features
            for (var feature : this.featuresToAdd) {
                builder.getGenerationSettings().m_255419_(this.step, feature);
            }
        }
    }



}
