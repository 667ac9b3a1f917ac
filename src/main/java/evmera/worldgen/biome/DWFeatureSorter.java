/*
 * Rebuilds per-step feature ordering data for a list of biomes, so that biomes listing the same
 * pair of placed features agree on their order. recycle first copies each biome's feature list for
 * each generation step. It then walks the biomes in list order and, for every pair within a biome,
 * swaps the pair when the earliest preceding biome holding both features lists them the other way
 * round. Finally it merges all biomes' lists per step into one list, indexed by first appearance,
 * and wraps it in FeatureSorter.StepFeatureData. REPORTED_CONFLICTS is static, so it persists
 * across calls.
 */
package evmera.worldgen.biome;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.FeatureSorter;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

import org.slf4j.Logger;

public class DWFeatureSorter {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Map<GenerationStep.Decoration, List<ResourceLocation>> CANONICAL_ORDER = new ConcurrentHashMap<>();
    /**
     * Holds the keys already recorded for a biome, step and feature pair; add returns false for a
     * repeat, so each distinct swap is recorded once across all calls to recycle.
     */
    private static final Set<String> REPORTED_CONFLICTS = ConcurrentHashMap.newKeySet();

    /**
     * The order of biomes matters: earlier biomes set the order that later ones are made to
     * follow, and toFeatureSetFunction gives one HolderSet per step index.
     */
    public static <T extends Holder<Biome>> List<FeatureSorter.StepFeatureData> recycle(List<T> biomes, Function<T, List<HolderSet<PlacedFeature>>> toFeatureSetFunction) {
        long startTime = System.currentTimeMillis();
        int crashesPrevented = 0;

        List<Map<T, List<Holder<PlacedFeature>>>> biomeFeatures = new ArrayList<>();

        // Uses one insertion-ordered map per Decoration value; insertion order is biome order,
        // which the final merge depends on.
        for (int i = 0; i < GenerationStep.Decoration.values().length; ++i) {
            biomeFeatures.add(new LinkedHashMap<>());
        }

        for (T biome : biomes) {
            List<HolderSet<PlacedFeature>> steps = toFeatureSetFunction.apply(biome);

            // steps must not have more entries than there are Decoration values, since stepIdx
            // indexes biomeFeatures and get would throw; a shorter list just leaves the later step
            // maps without this biome.
            for (int stepIdx = 0; stepIdx < steps.size(); ++stepIdx) {
                HolderSet<PlacedFeature> featureSet = steps.get(stepIdx);
                // Each biome gets its own mutable ArrayList, so the swaps below change these lists
                // only; a biome that appears twice in the list keeps the list from its last put.
                biomeFeatures.get(stepIdx).put(biome, new ArrayList<>(featureSet.m_203614_().toList()));
            }
        }

        // Reorder each biome's feature pairs to match the order seen in earlier biomes
        for (int stepIdx = 0; stepIdx < biomeFeatures.size(); ++stepIdx) {
            GenerationStep.Decoration step = GenerationStep.Decoration.values()[stepIdx];
            Map<T, List<Holder<PlacedFeature>>> stepData = biomeFeatures.get(stepIdx);

            // A biome with no entry for this step is skipped. The pair loops re-read get(i) and
            // get(j) on each pass, so a swap made for one pair is seen by the pairs after it.
            for (int biomeIdx = 0; biomeIdx < biomes.size(); ++biomeIdx) {
                T currentBiome = biomes.get(biomeIdx);
                List<Holder<PlacedFeature>> currentFeatures = stepData.get(currentBiome);
                if (currentFeatures != null) {
                    for (int i = 0; i < currentFeatures.size(); ++i) {
                        for (int j = i + 1; j < currentFeatures.size(); ++j) {
                            Holder<PlacedFeature> featureA = currentFeatures.get(i);
                            Holder<PlacedFeature> featureB = currentFeatures.get(j);
                            int correctIdxA = -1;
                            int correctIdxB = -1;
                            ResourceLocation ruleBiome = null;

                            // Only biomes before the current one are searched, and the loop stops
                            // at the first one containing both features, so the earliest such
                            // biome decides the order.
                            for (int prevIdx = 0; prevIdx < biomeIdx; ++prevIdx) {
                                T prevBiome = biomes.get(prevIdx);
                                List<Holder<PlacedFeature>> prevFeatures = stepData.get(prevBiome);
                                if (prevFeatures != null) {
                                    int idxA = -1;
                                    int idxB = -1;

                                    // If a feature occurs more than once in that earlier list, the
                                    // index of its last occurrence is kept.
                                    for (int k = 0; k < prevFeatures.size(); ++k) {
                                        Holder<PlacedFeature> f = prevFeatures.get(k);
                                        if (f.equals(featureA)) {
                                            idxA = k;
                                        }

                                        if (f.equals(featureB)) {
                                            idxB = k;
                                        }
                                    }

                                    if (idxA != -1 && idxB != -1) {
                                        correctIdxA = idxA;
                                        correctIdxB = idxB;
                                        ruleBiome = prevBiome.m_203543_().map((key) -> key.m_135782_()).orElse(null);
                                        break;
                                    }
                                }
                            }

                            // Example: an earlier biome lists [X, Y] and the current one lists [Y,
                            // X]. At i=0, j=1, featureA is Y with correctIdxA 1 and featureB is X
                            // with correctIdxB 0; since 1 > 0, the current list becomes [X, Y].
                            // Pairs never found together in an earlier biome keep their order.
                            if (correctIdxA != -1 && correctIdxB != -1 && correctIdxA > correctIdxB) {
                                currentFeatures.set(i, featureB);
                                currentFeatures.set(j, featureA);
                                ResourceLocation biomeId = currentBiome.m_203543_().map((key) -> key.m_135782_()).orElse(null);
                                String featureAName = featureA.m_203543_().map((key) -> key.m_135782_().toString()).orElse("unknown");
                                String featureBName = featureB.m_203543_().map((key) -> key.m_135782_().toString()).orElse("unknown");
                                String conflictKey = biomeId + ":" + step + ":" + featureAName + ":" + featureBName;
                                // The key joins the biome id, step and both feature names with
                                // colons; a missing biome key shows as null and a missing feature
                                // key as unknown.
                                if (REPORTED_CONFLICTS.add(conflictKey)) {
                                    ++crashesPrevented;
                                }
                            }
                        }
                    }
                }
            }
        }

        List<FeatureSorter.StepFeatureData> result = new ArrayList<>();

        for (int stepIdx = 0; stepIdx < biomeFeatures.size(); ++stepIdx) {
            Map<T, List<Holder<PlacedFeature>>> stepData = biomeFeatures.get(stepIdx);
            List<PlacedFeature> allFeatures = new ArrayList<>();
            Map<PlacedFeature, Integer> indexMap = new HashMap<>();
            int idx = 0;

            // Maps are walked in insertion order, so each feature's index is its first appearance
            // across biomes in list order; duplicates are dropped by the held PlacedFeature, not
            // by holder.
            for (List<Holder<PlacedFeature>> features : stepData.values()) {
                for (Holder<PlacedFeature> holder : features) {
                    PlacedFeature feature = holder.m_203334_();
                    if (!indexMap.containsKey(feature)) {
                        indexMap.put(feature, idx);
                        allFeatures.add(feature);
                        ++idx;
                    }
                }
            }

            // The index function returns -1 for any feature not collected for this step.
            FeatureSorter.StepFeatureData stepFeatureData = new FeatureSorter.StepFeatureData(allFeatures,
                    (placedFeature) -> indexMap.getOrDefault(placedFeature, -1));
            result.add(stepFeatureData);
        }

        return result;
    }
}
