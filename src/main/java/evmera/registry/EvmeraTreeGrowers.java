/*
 * Defines tree growers that each map a random source to a configured-feature key for up to four
 * size-specific pick methods. Ids such as "evmera:tree_pine" pass through the static createKey
 * helper to become registry keys. SimpleTreeGrower, TwoFeatureTreeGrower and RandomTreeGrower hold
 * their keys in final fields set at construction. Most named growers either subclass those two
 * string-based bases with fixed ids, or extend AbstractMultiSizeTreeGrower directly and build keys
 * inside switch statements on each call. No grower changes its own state after construction, so
 * picks need no call order beyond constructing first.
 */
package evmera.registry;

import evmera.tree_growers.AbstractMultiSizeTreeGrower;

import javax.annotation.Nullable;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

/**
 * Acts only as a namespace: it has no instance members. Every grower is a public static nested
 * class, so it can be constructed without an enclosing instance.
 */
public class EvmeraTreeGrowers {
    /**
     * Builds a configured-feature key from an id such as "evmera:tree_pine". A new key is made
     * on every call and nothing is cached. Growers that call this inside a pick method therefore
     * rebuild the key on each pick. ResourceLocation throws on an id with characters outside its
     * allowed set, so a malformed id fails at the first call that reaches it.
     */
    private static ResourceKey<ConfiguredFeature<?, ?>> createKey(String name) {
        // Registries.f_256911_ fixes which registry the key belongs to. The whole id, namespace
        // included, goes into ResourceLocation, so a name written without a colon would get
        // ResourceLocation's default namespace rather than evmera.
        return ResourceKey.m_135785_(Registries.f_256911_, new ResourceLocation(name));
    }

    /**
     * Answers null from both its m_213888_ and mega overrides for any input. Huge and giant are
     * not overridden, so whatever the base class returns for them applies to this grower.
     */
    public static class DefaultTreeGrower extends AbstractMultiSizeTreeGrower {
        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource random, boolean hasFlowers) {
            // Nothing is called on random here, so a pick from this grower leaves the random
            // source as it was.
            return null;
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource random) {
            return null;
        }
    }

    /**
     * Single-key grower whose key is built once in the constructor and returned for every pick,
     * whatever the random source or flower flag. Many named growers below do nothing but pass one
     * id to this constructor.
     */
    public static class SimpleTreeGrower extends AbstractMultiSizeTreeGrower {
        /**
         * Final and set only in the constructor, so one instance answers the same key on every
         * call and holds no state that changes between picks.
         */
        private final ResourceKey<ConfiguredFeature<?, ?>> feature;

        public SimpleTreeGrower(String featureName) {
            // Building the key here moves a malformed-id failure to construction time. A subclass
            // with a bad id throws when it is instantiated, while the switch-based growers below
            // throw only when the bad branch is drawn.
            this.feature = createKey(featureName);
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource random, boolean hasFlowers) {
            // Random is not read and hasFlowers does not change the answer, so unlike the
            // switch-based growers this pick makes no call on the random source.
            return this.feature;
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource random) {
            // This grower and every subclass answer null for mega. None of the subclasses below
            // overrides huge or giant either, so those come from the base class.
            return null;
        }
    }

    /**
     * Picks one of two keys fixed at construction, using a single comparison per call. Mega is
     * null, and huge and giant fall through to the base class for every subclass below, since none
     * of them overrides anything.
     */
    public static class TwoFeatureTreeGrower extends AbstractMultiSizeTreeGrower {
        private final ResourceKey<ConfiguredFeature<?, ?>> feature1;
        private final ResourceKey<ConfiguredFeature<?, ?>> feature2;

        public TwoFeatureTreeGrower(String featureName1, String featureName2) {
            // Both keys are built eagerly, so a malformed id in either argument makes construction
            // fail, even for a branch that might rarely be drawn.
            this.feature1 = createKey(featureName1);
            this.feature2 = createKey(featureName2);
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource random, boolean hasFlowers) {
            // A single m_188501_ call decides the pick. A value strictly below 0.5f returns
            // feature1, and 0.5f or above returns feature2. For example, 0.25f gives the first
            // constructor argument and exactly 0.5f gives the second.
            return random.m_188501_() < 0.5f ? this.feature1 : this.feature2;
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource random) {
            return null;
        }
    }

    /**
     * Chooses among any number of prebuilt keys. Unlike the other bases, it takes ResourceKey
     * values rather than id strings, so createKey and id parsing play no part here.
     */
    public static class RandomTreeGrower extends AbstractMultiSizeTreeGrower {
        private final ResourceKey<ConfiguredFeature<?, ?>>[] features;

        /**
         * Suppresses the generic-varargs warning that a ResourceKey<ConfiguredFeature<?, ?>>...
         * parameter would otherwise raise at call sites. The body only stores the array and writes
         * nothing into it.
         */
        @SafeVarargs
        public RandomTreeGrower(ResourceKey<ConfiguredFeature<?, ?>>... features) {
            // The array is stored as given. With new RandomTreeGrower(a, b), Java creates a fresh
            // array. A caller that passes its own array keeps a live reference, though, so later
            // writes to it change what picks return. A null array would make each pick throw
            // NullPointerException at the length check.
            this.features = features;
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource random, boolean hasFlowers) {
            // With no keys, null is returned before random is touched, so an empty grower makes no
            // draw and never indexes a zero-length array.
            if (this.features.length == 0) {
                return null;
            }
            // The result of m_188503_(length) is used directly as the index, so it must lie in
            // 0..length-1, or ArrayIndexOutOfBoundsException is thrown. With three keys, a result
            // of 2 returns features[2]. A null element in the array is returned as is.
            return this.features[random.m_188503_(features.length)];
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource random) {
            return null;
        }
    }

    /**
     * A pick below 0.5f gives tree_aspen and anything else gives tree_aspen_2; both keys exist
     * from construction on.
     */
    public static class AspenTreeGrower extends TwoFeatureTreeGrower {
        public AspenTreeGrower() {
            super("evmera:tree_aspen", "evmera:tree_aspen_2");
        }
    }

    /**
     * Overrides three size methods: the fixed tree_autumnal key for the m_213888_ pick, null for
     * mega, and a two-way choice for huge. Giant is inherited from the base class.
     */
    public static class AutumnalTreeGrower extends AbstractMultiSizeTreeGrower {
        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            return createKey("evmera:tree_autumnal");
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            return null;
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredHugeFeature(RandomSource randomSource) {
            // A value below 0.5F gives tree_autumnal_thick_2 and anything else gives
            // tree_autumnal_thick. The _2 key sits on the lower branch here, the reverse of the
            // TwoFeatureTreeGrower subclasses, which pass the unnumbered id first. For example,
            // 0.1F yields thick_2 and 0.9F yields thick.
            return randomSource.m_188501_() < 0.5F ? createKey("evmera:tree_autumnal_thick_2") : createKey("evmera:tree_autumnal_thick");
        }
    }

    /**
     * Both the regular and huge picks are random, mega is null, and giant is left to the base
     * class.
     */
    public static class BaldCypressTreeGrower extends AbstractMultiSizeTreeGrower {
        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            // Same branch order as the autumnal huge pick: a value under 0.5F yields
            // tree_bald_cypress_2, and 0.5F or above yields the unnumbered key.
            return randomSource.m_188501_() < 0.5F ? createKey("evmera:tree_bald_cypress_2") : createKey("evmera:tree_bald_cypress");
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            return null;
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredHugeFeature(RandomSource randomSource) {
            // m_216271_ is called with 1 and 4, and cases 1 to 4 each return their own key. Any
            // other value reaches default, which repeats the case 1 key, so the switch returns on
            // every path and no statement follows it. Putting default first does not change Java
            // matching; it runs only when no case matches.
            int type = Mth.m_216271_(randomSource, 1, 4);
            switch (type) {
                default: return createKey("evmera:tree_bald_cypress_thick");
                case 1: return createKey("evmera:tree_bald_cypress_thick");
                case 2: return createKey("evmera:tree_bald_cypress_thick_2");
                case 3: return createKey("evmera:tree_bald_cypress_thick_3");
                case 4: return createKey("evmera:tree_bald_cypress_thick_4");
            }
        }
    }

    /**
     * Returns tree_bamboo for every regular pick through SimpleTreeGrower.
     */
    public static class BambooTreeGrower extends SimpleTreeGrower {
        public BambooTreeGrower() {
            super("evmera:tree_bamboo");
        }
    }

    /**
     * Non-null keys come only from mega and giant; the regular pick is null. Huge is not
     * overridden, so the base class supplies it.
     */
    public static class BaobabTreeGrower extends AbstractMultiSizeTreeGrower {
        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            return null;
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            // The single unnumbered baobab key is returned for every mega pick without touching
            // random.
            return createKey("evmera:tree_baobab");
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredGiantFeature(RandomSource randomSource) {
            // Called with 1 and 4: case 1 and default give tree_baobab_thick, and cases 2 to 4
            // give the numbered thick keys.
            int type = Mth.m_216271_(randomSource, 1, 4);
            switch (type) {
                default: return createKey("evmera:tree_baobab_thick");
                case 1: return createKey("evmera:tree_baobab_thick");
                case 2: return createKey("evmera:tree_baobab_thick_2");
                case 3: return createKey("evmera:tree_baobab_thick_3");
                case 4: return createKey("evmera:tree_baobab_thick_4");
            }
        }
    }

    /**
     * Two-way grower over tree_bayou and tree_bayou_2, with the unnumbered key on the branch below
     * 0.5f.
     */
    public static class BayouTreeGrower extends TwoFeatureTreeGrower {
        public BayouTreeGrower() {
            super("evmera:tree_bayou", "evmera:tree_bayou_2");
        }
    }

    /**
     * Single-key grower; every pick answers tree_bloodwood.
     */
    public static class BloodwoodTreeGrower extends SimpleTreeGrower {
        public BloodwoodTreeGrower() {
            super("evmera:tree_bloodwood");
        }
    }

    /**
     * Two-way grower over the blue azalea pair, following the same branch order as the other
     * TwoFeatureTreeGrower subclasses.
     */
    public static class BlueAzaleaTreeGrower extends TwoFeatureTreeGrower {
        public BlueAzaleaTreeGrower() {
            super("evmera:tree_blue_azalea", "evmera:tree_blue_azalea_2");
        }
    }

    /**
     * Single-key grower returning tree_blue_spruce for every regular pick.
     */
    public static class BlueSpruceTreeGrower extends SimpleTreeGrower {
        public BlueSpruceTreeGrower() {
            super("evmera:tree_blue_spruce");
        }
    }

    /**
     * Single-key grower returning tree_blueveila.
     */
    public static class BlueveilaTreeGrower extends SimpleTreeGrower {
        public BlueveilaTreeGrower() {
            super("evmera:tree_blueveila");
        }
    }

    /**
     * The id passed here is tree_brown_autumn, so search for that string, not the class name, when
     * tracing the feature.
     */
    public static class BrownAutumnalTreeGrower extends SimpleTreeGrower {
        public BrownAutumnalTreeGrower() {
            super("evmera:tree_brown_autumn");
        }
    }

    /**
     * Random regular pick over the bolete shroom keys; mega is null. The ids contain slashes,
     * which ResourceLocation paths accept, so they parse like the flat ids.
     */
    public static class BrownShroomTreeGrower extends AbstractMultiSizeTreeGrower {
        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            // Called with 1 and 8, but only cases 1 to 7 are listed. A value of 8 reaches default
            // and returns bolete_shroom_8, so each of the eight numbers still maps to its own key.
            int type = Mth.m_216271_(randomSource, 1, 8);
            switch (type) {
                default: return createKey("evmera:dw_trees/shrooms_new/bolete_shroom_8");
                case 1:
                    return createKey("evmera:dw_trees/shrooms_new/bolete_shroom_1");
                case 2:
                    return createKey("evmera:dw_trees/shrooms_new/bolete_shroom_2");
                case 3:
                    return createKey("evmera:dw_trees/shrooms_new/bolete_shroom_3");
                case 4:
                    return createKey("evmera:dw_trees/shrooms_new/bolete_shroom_4");
                case 5:
                    return createKey("evmera:dw_trees/shrooms_new/bolete_shroom_5");
                case 6:
                    return createKey("evmera:dw_trees/shrooms_new/bolete_shroom_6");
                case 7:
                    return createKey("evmera:dw_trees/shrooms_new/bolete_shroom_7");
            }
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            return null;
        }
    }

    /**
     * Single-key grower; every pick answers tree_brugmansia.
     */
    public static class BrugmansiaTreeGrower extends SimpleTreeGrower {
        public BrugmansiaTreeGrower() {
            super("evmera:tree_brugmansia");
        }
    }

    /**
     * Single-key grower; every pick answers tree_chestnut.
     */
    public static class ChestnutTreeGrower extends SimpleTreeGrower {
        public ChestnutTreeGrower() {
            super("evmera:tree_chestnut");
        }
    }

    /**
     * Uses tree_dw_birch_2, while DWOldBirchTreeGrower below uses the unnumbered tree_dw_birch.
     */
    public static class DWBirchTreeGrower extends SimpleTreeGrower {
        public DWBirchTreeGrower() {
            super("evmera:tree_dw_birch_2");
        }
    }

    /**
     * The regular pick is the fixed tree_small_cedar key, while mega draws among the tree_asian
     * keys. The two methods use different id families.
     */
    public static class DWCedarTreeGrower extends AbstractMultiSizeTreeGrower {
        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            return createKey("evmera:tree_small_cedar");
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            // Called with 1 and 3. Default returns tree_asian_3, the same as case 3, so 3 and any
            // unmatched value give the same key.
            int type = Mth.m_216271_(randomSource, 1, 3);
            switch(type) {
                default: return createKey("evmera:tree_asian_3");
                case 1: return createKey("evmera:tree_asian_1");
                case 2: return createKey("evmera:tree_asian_2");
                case 3: return createKey("evmera:tree_asian_3");
            }
        }
    }

    /**
     * Both the regular and mega picks are random, each with its own separate m_216271_ call, so
     * the result of one does not feed the other.
     */
    public static class DWDarkOakTreeGrower extends AbstractMultiSizeTreeGrower {
        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            // Case 1 and default use tree_dw_dark_oak, while cases 2 to 5 use tree_dark_oak_N
            // without the dw_ prefix. The five keys therefore span two id prefixes, and renaming
            // either prefix touches different cases.
            int type = Mth.m_216271_(randomSource, 1, 5);
            switch (type) {
                default: return createKey("evmera:tree_dw_dark_oak");
                case 1: return createKey("evmera:tree_dw_dark_oak");
                case 2: return createKey("evmera:tree_dark_oak_2");
                case 3: return createKey("evmera:tree_dark_oak_3");
                case 4: return createKey("evmera:tree_dark_oak_4");
                case 5: return createKey("evmera:tree_dark_oak_5");
            }
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            // The same split applies for mega: case 1 and default give tree_dw_dark_oak_thick, and
            // cases 2 and 3 give tree_dark_oak_thick_2 and _3.
            int type = Mth.m_216271_(randomSource, 1, 3);
            switch (type) {
                default: return createKey("evmera:tree_dw_dark_oak_thick");
                case 1: return createKey("evmera:tree_dw_dark_oak_thick");
                case 2: return createKey("evmera:tree_dark_oak_thick_2");
                case 3: return createKey("evmera:tree_dark_oak_thick_3");
            }
        }
    }

    /**
     * Two-way grower over the dw mangrove pair, with the unnumbered key below 0.5f.
     */
    public static class DWMangroveTreeGrower extends TwoFeatureTreeGrower {
        public DWMangroveTreeGrower() {
            super("evmera:tree_dw_mangrove", "evmera:tree_dw_mangrove_2");
        }
    }

    /**
     * Overrides all four size methods, and only mega returns a key. Huge and giant are explicitly
     * null, so nothing from the base class reaches callers of this grower's size methods.
     */
    public static class DWMegaPineTreeGrower extends AbstractMultiSizeTreeGrower {
        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            return null;
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            return createKey("evmera:tree_dw_mega_pine");
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredHugeFeature(RandomSource randomSource) {
            return null;
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredGiantFeature(RandomSource randomSource) {
            return null;
        }
    }

    /**
     * A fixed regular key, and a five-way mega pick over the dw oak thick keys. Huge and giant
     * come from the base class.
     */
    public static class DWOakTreeGrower extends AbstractMultiSizeTreeGrower {
        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            return createKey("evmera:tree_dw_oak");
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            // Called with 1 and 5; case 1 and default share tree_dw_oak_thick, and 2 to 5 use the
            // numbered thick ids.
            int type = Mth.m_216271_(randomSource, 1, 5);
            switch (type) {
                default: return createKey("evmera:tree_dw_oak_thick");
                case 1: return createKey("evmera:tree_dw_oak_thick");
                case 2: return createKey("evmera:tree_dw_oak_thick_2");
                case 3: return createKey("evmera:tree_dw_oak_thick_3");
                case 4: return createKey("evmera:tree_dw_oak_thick_4");
                case 5: return createKey("evmera:tree_dw_oak_thick_5");
            }
        }
    }

    /**
     * Single-key grower over the unnumbered tree_dw_birch id.
     */
    public static class DWOldBirchTreeGrower extends SimpleTreeGrower {
        public DWOldBirchTreeGrower() {
            super("evmera:tree_dw_birch");
        }
    }

    /**
     * The regular pick is null; only mega yields keys, drawn among five pale oak variants.
     */
    public static class DWPaleOakTreeGrower extends AbstractMultiSizeTreeGrower {
        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            return null;
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            // Called with 1 and 5, but only cases 1 to 4 are listed. A value of 5 reaches default
            // and returns tree_pale_oak_5, so the five numbers map one-to-one onto the five keys.
            int type = Mth.m_216271_(randomSource, 1, 5);
            switch (type) {
                default: return createKey("evmera:tree_pale_oak_5");
                case 1: return createKey("evmera:tree_pale_oak_1");
                case 2: return createKey("evmera:tree_pale_oak_2");
                case 3: return createKey("evmera:tree_pale_oak_3");
                case 4: return createKey("evmera:tree_pale_oak_4");
            }
        }
    }

    /**
     * Two-way grower over tree_dw_spruce and tree_dw_spruce_2.
     */
    public static class DWSpruceTreeGrower extends TwoFeatureTreeGrower {
        public DWSpruceTreeGrower() {
            super("evmera:tree_dw_spruce", "evmera:tree_dw_spruce_2");
        }
    }

    /**
     * Single-key grower returning tree_fall_red.
     */
    public static class FallRedTreeGrower extends SimpleTreeGrower {
        public FallRedTreeGrower() {
            super("evmera:tree_fall_red");
        }
    }

    /**
     * Four-way regular pick and a two-way mega pick. Huge and giant are inherited.
     */
    public static class FirTreeGrower extends AbstractMultiSizeTreeGrower {
        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            // Called with 1 and 4; case 1 and default give tree_fir, and 2 to 4 give the numbered
            // fir ids.
            int type = Mth.m_216271_(randomSource, 1, 4);
            switch (type) {
                default: return createKey("evmera:tree_fir");
                case 1: return createKey("evmera:tree_fir");
                case 2: return createKey("evmera:tree_fir_2");
                case 3: return createKey("evmera:tree_fir_3");
                case 4: return createKey("evmera:tree_fir_4");
            }
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            // The lower branch, below 0.5F, returns tree_fir_thick and the upper branch returns
            // lush_fir, whose id has no tree_ prefix.
            return randomSource.m_188501_() < 0.5F ? createKey("evmera:tree_fir_thick") : createKey("evmera:lush_fir");
        }
    }

    /**
     * GiantAllium through GiantPansy are all single-key growers that differ only in the id they
     * pass.
     */
    public static class GiantAlliumTreeGrower extends SimpleTreeGrower {
        public GiantAlliumTreeGrower() {
            super("evmera:tree_giant_allium");
        }
    }

    public static class GiantAmmiTreeGrower extends SimpleTreeGrower {
        public GiantAmmiTreeGrower() {
            super("evmera:tree_giant_ammi");
        }
    }

    public static class GiantBellflowerTreeGrower extends SimpleTreeGrower {
        public GiantBellflowerTreeGrower() {
            super("evmera:tree_giant_bellflower");
        }
    }

    public static class GiantDaturaTreeGrower extends SimpleTreeGrower {
        public GiantDaturaTreeGrower() {
            super("evmera:tree_giant_datura");
        }
    }

    public static class GiantHelleborusTreeGrower extends SimpleTreeGrower {
        public GiantHelleborusTreeGrower() {
            super("evmera:tree_giant_helleborus");
        }
    }

    public static class GiantPansyTreeGrower extends SimpleTreeGrower {
        public GiantPansyTreeGrower() {
            super("evmera:tree_giant_pansy");
        }
    }

    /**
     * Six-way regular pick over the glow shroom keys; mega is null.
     */
    public static class GlowShroomTreeGrower extends AbstractMultiSizeTreeGrower {
        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            // Called with 1 and 6, with the id numbers shifted by one: value 1 gives glshr_2,
            // value 6 gives glshr_7, and default repeats glshr_2. The key numbers therefore run 2
            // to 7, not 1 to 6.
            int type = Mth.m_216271_(randomSource, 1, 6);
            switch (type) {
                default: return createKey("evmera:dw_trees/glow_shrooms/glshr_2");
                case 1: return createKey("evmera:dw_trees/glow_shrooms/glshr_2");
                case 2: return createKey("evmera:dw_trees/glow_shrooms/glshr_3");
                case 3: return createKey("evmera:dw_trees/glow_shrooms/glshr_4");
                case 4: return createKey("evmera:dw_trees/glow_shrooms/glshr_5");
                case 5: return createKey("evmera:dw_trees/glow_shrooms/glshr_6");
                case 6: return createKey("evmera:dw_trees/glow_shrooms/glshr_7");
            }
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            return null;
        }
    }

    /**
     * A fixed regular key, a null mega, and a three-way huge pick. Giant is inherited.
     */
    public static class GreatOakTreeGrower extends AbstractMultiSizeTreeGrower {
        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            return createKey("evmera:tree_great_oak");
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            return null;
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredHugeFeature(RandomSource randomSource) {
            // Called with 1 and 3; case 1 and default give tree_great_oak_thick, and 2 and 3 give
            // the numbered thick ids.
            int type = Mth.m_216271_(randomSource, 1, 3);
            switch (type) {
                default: return createKey("evmera:tree_great_oak_thick");
                case 1: return createKey("evmera:tree_great_oak_thick");
                case 2: return createKey("evmera:tree_great_oak_thick_2");
                case 3: return createKey("evmera:tree_great_oak_thick_3");
            }
        }
    }

    /**
     * Fixed keys for both the regular and huge picks, with no use of random in any override. Mega
     * is null and giant is inherited.
     */
    public static class GreatWillowTreeGrower extends AbstractMultiSizeTreeGrower {
        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            return createKey("evmera:tree_great_willow");
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            return null;
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredHugeFeature(RandomSource randomSource) {
            return createKey("evmera:tree_great_willow_thick");
        }
    }

    /**
     * Two-way regular pick drawn through m_216271_ rather than the 0.5F comparison used by the
     * other two-way growers.
     */
    public static class GreenShroomTreeGrower extends AbstractMultiSizeTreeGrower {
        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            // Called with 1 and 2; case 1 and default give tree_green_shroom_1, and case 2 gives
            // tree_green_shroom_2.
            int type = Mth.m_216271_(randomSource, 1, 2);
            switch (type) {
                default: return createKey("evmera:tree_green_shroom_1");
                case 1: return createKey("evmera:tree_green_shroom_1");
                case 2: return createKey("evmera:tree_green_shroom_2");
            }
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            return null;
        }
    }

    /**
     * Five-way regular pick with a single fixed mega key, tree_grimholt_thick.
     */
    public static class GrimholtTreeGrower extends AbstractMultiSizeTreeGrower {
        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            // Case 1 and default share the unnumbered tree_grimholt key; cases 2 to 5 append their
            // number.
            int type = Mth.m_216271_(randomSource, 1, 5);
            switch (type) {
                default: return createKey("evmera:tree_grimholt");
                case 1: return createKey("evmera:tree_grimholt");
                case 2: return createKey("evmera:tree_grimholt_2");
                case 3: return createKey("evmera:tree_grimholt_3");
                case 4: return createKey("evmera:tree_grimholt_4");
                case 5: return createKey("evmera:tree_grimholt_5");
            }
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            return createKey("evmera:tree_grimholt_thick");
        }
    }

    /**
     * Same shape as GrimholtTreeGrower: five hemlock variants for the regular pick and one thick
     * key for mega.
     */
    public static class HemlockTreeGrower extends AbstractMultiSizeTreeGrower {
        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            int type = Mth.m_216271_(randomSource, 1, 5);
            switch (type) {
                default: return createKey("evmera:tree_hemlock");
                case 1: return createKey("evmera:tree_hemlock");
                case 2: return createKey("evmera:tree_hemlock_2");
                case 3: return createKey("evmera:tree_hemlock_3");
                case 4: return createKey("evmera:tree_hemlock_4");
                case 5: return createKey("evmera:tree_hemlock_5");
            }
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            return createKey("evmera:tree_hemlock_thick");
        }
    }

    /**
     * Two-way grower over tree_holly and tree_holly_2.
     */
    public static class HollyTreeGrower extends TwoFeatureTreeGrower {
        public HollyTreeGrower() {
            super("evmera:tree_holly", "evmera:tree_holly_2");
        }
    }

    /**
     * Single-key grower returning tree_horsetail.
     */
    public static class HorsetailTreeGrower extends SimpleTreeGrower {
        public HorsetailTreeGrower() {
            super("evmera:tree_horsetail");
        }
    }

    /**
     * The regular pick is the fixed tree_hydrangea key, and huge draws from six numbered variants.
     * Mega is null and giant is inherited.
     */
    public static class HydrangeaTreeGrower extends AbstractMultiSizeTreeGrower {
        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            return createKey("evmera:tree_hydrangea");
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            return null;
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredHugeFeature(RandomSource randomSource) {
            // Called with 1 and 6, with all six cases listed. Default returns _6, the same as case
            // 6.
            int type = Mth.m_216271_(randomSource, 1, 6);
            switch (type) {
                default: return createKey("evmera:tree_hydrangea_6");
                case 1: return createKey("evmera:tree_hydrangea_1");
                case 2: return createKey("evmera:tree_hydrangea_2");
                case 3: return createKey("evmera:tree_hydrangea_3");
                case 4: return createKey("evmera:tree_hydrangea_4");
                case 5: return createKey("evmera:tree_hydrangea_5");
                case 6: return createKey("evmera:tree_hydrangea_6");
            }
        }
    }

    /**
     * Same layout as HydrangeaTreeGrower, with _blue placed after the number: case 3 gives
     * tree_hydrangea_3_blue, while the regular pick uses tree_hydrangea_blue with no number.
     */
    public static class HydrangeaBlueTreeGrower extends AbstractMultiSizeTreeGrower {
        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            return createKey("evmera:tree_hydrangea_blue");
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            return null;
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredHugeFeature(RandomSource randomSource) {
            int type = Mth.m_216271_(randomSource, 1, 6);
            switch (type) {
                default: return createKey("evmera:tree_hydrangea_6_blue");
                case 1: return createKey("evmera:tree_hydrangea_1_blue");
                case 2: return createKey("evmera:tree_hydrangea_2_blue");
                case 3: return createKey("evmera:tree_hydrangea_3_blue");
                case 4: return createKey("evmera:tree_hydrangea_4_blue");
                case 5: return createKey("evmera:tree_hydrangea_5_blue");
                case 6: return createKey("evmera:tree_hydrangea_6_blue");
            }
        }
    }

    /**
     * Pink counterpart of the hydrangea growers. The regular key is tree_hydrangea_pink, and the
     * huge keys place _pink after the variant number.
     */
    public static class HydrangeaPinkTreeGrower extends AbstractMultiSizeTreeGrower {
        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            return createKey("evmera:tree_hydrangea_pink");
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            return null;
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredHugeFeature(RandomSource randomSource) {
            int type = Mth.m_216271_(randomSource, 1, 6);
            switch (type) {
                default: return createKey("evmera:tree_hydrangea_6_pink");
                case 1: return createKey("evmera:tree_hydrangea_1_pink");
                case 2: return createKey("evmera:tree_hydrangea_2_pink");
                case 3: return createKey("evmera:tree_hydrangea_3_pink");
                case 4: return createKey("evmera:tree_hydrangea_4_pink");
                case 5: return createKey("evmera:tree_hydrangea_5_pink");
                case 6: return createKey("evmera:tree_hydrangea_6_pink");
            }
        }
    }

    /**
     * White counterpart: tree_hydrangea_white for the regular pick, and tree_hydrangea_N_white for
     * the six huge variants.
     */
    public static class HydrangeaWhiteTreeGrower extends AbstractMultiSizeTreeGrower {
        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            return createKey("evmera:tree_hydrangea_white");
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            return null;
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredHugeFeature(RandomSource randomSource) {
            int type = Mth.m_216271_(randomSource, 1, 6);
            switch (type) {
                default: return createKey("evmera:tree_hydrangea_6_white");
                case 1: return createKey("evmera:tree_hydrangea_1_white");
                case 2: return createKey("evmera:tree_hydrangea_2_white");
                case 3: return createKey("evmera:tree_hydrangea_3_white");
                case 4: return createKey("evmera:tree_hydrangea_4_white");
                case 5: return createKey("evmera:tree_hydrangea_5_white");
                case 6: return createKey("evmera:tree_hydrangea_6_white");
            }
        }
    }

    /**
     * Single-key grower returning tree_hydroom.
     */
    public static class HydroomTreeGrower extends SimpleTreeGrower {
        public HydroomTreeGrower() {
            super("evmera:tree_hydroom");
        }
    }

    /**
     * Single-key grower returning tree_ice_spruce.
     */
    public static class IceSpruceTreeGrower extends SimpleTreeGrower {
        public IceSpruceTreeGrower() {
            super("evmera:tree_ice_spruce");
        }
    }

    /**
     * Single-key grower returning tree_icy. IcyCherry and IcyWisteria below follow with their own
     * ids.
     */
    public static class IcyTreeGrower extends SimpleTreeGrower {
        public IcyTreeGrower() {
            super("evmera:tree_icy");
        }
    }

    public static class IcyCherryTreeGrower extends SimpleTreeGrower {
        public IcyCherryTreeGrower() {
            super("evmera:tree_icy_cherry");
        }
    }

    public static class IcyWisteriaTreeGrower extends SimpleTreeGrower {
        public IcyWisteriaTreeGrower() {
            super("evmera:tree_icy_wisteria");
        }
    }

    /**
     * Single-key grower returning tree_karagana.
     */
    public static class KaraganaTreeGrower extends SimpleTreeGrower {
        public KaraganaTreeGrower() {
            super("evmera:tree_karagana");
        }
    }

    /**
     * Two-way grower over the larch pair.
     */
    public static class LarchTreeGrower extends TwoFeatureTreeGrower {
        public LarchTreeGrower() {
            super("evmera:tree_larch", "evmera:tree_larch_2");
        }
    }

    public static class LilacTreeGrower extends SimpleTreeGrower {
        public LilacTreeGrower() {
            super("evmera:tree_lilac");
        }
    }

    /**
     * The regular pick is null; only mega answers, with tree_lush_pine.
     */
    public static class LushPineTreeGrower extends AbstractMultiSizeTreeGrower {
        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            return null;
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            return createKey("evmera:tree_lush_pine");
        }
    }

    /**
     * Single-key grower returning tree_magnolia.
     */
    public static class MagnoliaTreeGrower extends SimpleTreeGrower {
        public MagnoliaTreeGrower() {
            super("evmera:tree_magnolia");
        }
    }

    /**
     * Five-way regular pick with a null mega.
     */
    public static class MahoganyTreeGrower extends AbstractMultiSizeTreeGrower {
        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            // Case 1 and default share tree_mahogany; cases 2 to 5 give the numbered ids.
            int type = Mth.m_216271_(randomSource, 1, 5);
            switch (type) {
                default: return createKey("evmera:tree_mahogany");
                case 1: return createKey("evmera:tree_mahogany");
                case 2: return createKey("evmera:tree_mahogany_2");
                case 3: return createKey("evmera:tree_mahogany_3");
                case 4: return createKey("evmera:tree_mahogany_4");
                case 5: return createKey("evmera:tree_mahogany_5");
            }
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            return null;
        }
    }

    /**
     * Single-key grower returning tree_medinilla.
     */
    public static class MedinillaTreeGrower extends SimpleTreeGrower {
        public MedinillaTreeGrower() {
            super("evmera:tree_medinilla");
        }
    }

    /**
     * A fixed regular key, a null mega, and six huge variants. Giant is inherited.
     */
    public static class OldOakTreeGrower extends AbstractMultiSizeTreeGrower {
        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            return createKey("evmera:tree_old_oak");
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            return null;
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredHugeFeature(RandomSource randomSource) {
            // Called with 1 and 6; case 1 and default give tree_old_oak_thick, and 2 to 6 give the
            // numbered thick ids.
            int type = Mth.m_216271_(randomSource, 1, 6);
            switch (type) {
                default: return createKey("evmera:tree_old_oak_thick");
                case 1: return createKey("evmera:tree_old_oak_thick");
                case 2: return createKey("evmera:tree_old_oak_thick_2");
                case 3: return createKey("evmera:tree_old_oak_thick_3");
                case 4: return createKey("evmera:tree_old_oak_thick_4");
                case 5: return createKey("evmera:tree_old_oak_thick_5");
                case 6: return createKey("evmera:tree_old_oak_thick_6");
            }
        }
    }

    /**
     * Single-key grower over tree_orange_autumn.
     */
    public static class OrangeAutumnalTreeGrower extends SimpleTreeGrower {
        public OrangeAutumnalTreeGrower() {
            super("evmera:tree_orange_autumn");
        }
    }

    /**
     * Two-way grower over the orange azalea pair.
     */
    public static class OrangeAzaleaTreeGrower extends TwoFeatureTreeGrower {
        public OrangeAzaleaTreeGrower() {
            super("evmera:tree_orange_azalea", "evmera:tree_orange_azalea_2");
        }
    }

    /**
     * The regular pick uses the _s id and mega uses the unsuffixed id. PinkJungle and WhiteJungle
     * below pair their keys the same way.
     */
    public static class OrangeJungleTreeGrower extends AbstractMultiSizeTreeGrower {
        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            return createKey("evmera:tree_orange_jungle_s");
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            return createKey("evmera:tree_orange_jungle");
        }
    }

    /**
     * Five-way regular pick over palm variants; mega is null.
     */
    public static class PalmTreeGrower extends AbstractMultiSizeTreeGrower {
        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            int type = Mth.m_216271_(randomSource, 1, 5);
            switch (type) {
                default: return createKey("evmera:tree_palm");
                case 1: return createKey("evmera:tree_palm");
                case 2: return createKey("evmera:tree_palm_2");
                case 3: return createKey("evmera:tree_palm_3");
                case 4: return createKey("evmera:tree_palm_4");
                case 5: return createKey("evmera:tree_palm_5");
            }
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            return null;
        }
    }

    /**
     * Three-way regular pick. Unlike most growers here, even its first key carries the number _1.
     */
    public static class PearTreeGrower extends AbstractMultiSizeTreeGrower {
        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            int type = Mth.m_216271_(randomSource, 1, 3);
            switch (type) {
                default: return createKey("evmera:tree_pear_1");
                case 1: return createKey("evmera:tree_pear_1");
                case 2: return createKey("evmera:tree_pear_2");
                case 3: return createKey("evmera:tree_pear_3");
            }
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            return null;
        }
    }

    /**
     * Overrides three methods, and each returns a key: four pine variants, tree_pine_thick for
     * mega, and tree_pristine_pine for huge. Giant is inherited.
     */
    public static class PineTreeGrower extends AbstractMultiSizeTreeGrower {
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            // Case 1 and default give tree_pine; cases 2 to 4 give the numbered pine ids.
            int type = Mth.m_216271_(randomSource, 1, 4);
            switch (type) {
                default: return createKey("evmera:tree_pine");
                case 1: return createKey("evmera:tree_pine");
                case 2: return createKey("evmera:tree_pine_2");
                case 3: return createKey("evmera:tree_pine_3");
                case 4: return createKey("evmera:tree_pine_4");
            }
        }

        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            return createKey("evmera:tree_pine_thick");
        }

        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredHugeFeature(RandomSource randomSource) {
            return createKey("evmera:tree_pristine_pine");
        }
    }

    /**
     * Single-key grower returning tree_pink_cherry.
     */
    public static class PinkCherryTreeGrower extends SimpleTreeGrower {
        public PinkCherryTreeGrower() {
            super("evmera:tree_pink_cherry");
        }
    }

    /**
     * Pairs tree_pink_jungle_s for the regular pick with tree_pink_jungle for mega.
     */
    public static class PinkJungleTreeGrower extends AbstractMultiSizeTreeGrower {
        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            return createKey("evmera:tree_pink_jungle_s");
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            return createKey("evmera:tree_pink_jungle");
        }
    }

    /**
     * Seven-way regular pick over pink shroom keys; mega is null.
     */
    public static class PinkShroomTreeGrower extends AbstractMultiSizeTreeGrower {
        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            // Called with 1 and 7, with cases 1 to 6 listed. A value of 7 reaches default and
            // returns pink_shroom_7, so each number keeps its own key.
            int type = Mth.m_216271_(randomSource, 1, 7);
            switch (type) {
                default: return createKey("evmera:dw_trees/shrooms_new/pink_shroom_7");
                case 1:
                    return createKey("evmera:dw_trees/shrooms_new/pink_shroom_1");
                case 2:
                    return createKey("evmera:dw_trees/shrooms_new/pink_shroom_2");
                case 3:
                    return createKey("evmera:dw_trees/shrooms_new/pink_shroom_3");
                case 4:
                    return createKey("evmera:dw_trees/shrooms_new/pink_shroom_4");
                case 5:
                    return createKey("evmera:dw_trees/shrooms_new/pink_shroom_5");
                case 6:
                    return createKey("evmera:dw_trees/shrooms_new/pink_shroom_6");
            }
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            return null;
        }
    }

    /**
     * Three-way regular pick over numbered pomegranate keys; mega is null.
     */
    public static class PomegranateTreeGrower extends AbstractMultiSizeTreeGrower {
        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            int type = Mth.m_216271_(randomSource, 1, 3);
            switch (type) {
                default: return createKey("evmera:tree_pomegranate_1");
                case 1: return createKey("evmera:tree_pomegranate_1");
                case 2: return createKey("evmera:tree_pomegranate_2");
                case 3: return createKey("evmera:tree_pomegranate_3");
            }
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            return null;
        }
    }

    /**
     * Four-way regular pick; case 1 and default share tree_poplar.
     */
    public static class PoplarTreeGrower extends AbstractMultiSizeTreeGrower {
        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            int type = Mth.m_216271_(randomSource, 1, 4);
            switch (type) {
                default: return createKey("evmera:tree_poplar");
                case 1: return createKey("evmera:tree_poplar");
                case 2: return createKey("evmera:tree_poplar_2");
                case 3: return createKey("evmera:tree_poplar_3");
                case 4: return createKey("evmera:tree_poplar_4");
            }
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            return null;
        }
    }

    /**
     * Fixed keys for the regular and huge picks, and null for mega.
     */
    public static class PristineOakTreeGrower extends AbstractMultiSizeTreeGrower {
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            return createKey("evmera:tree_pristine_oak");
        }

        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            return null;
        }

        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredHugeFeature(RandomSource randomSource) {
            return createKey("evmera:tree_pristine_oak_thick");
        }
    }

    /**
     * Three-way regular pick over purple shroom keys numbered from _1.
     */
    public static class PurpleShroomTreeGrower extends AbstractMultiSizeTreeGrower {
        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            int type = Mth.m_216271_(randomSource, 1, 3);
            switch (type) {
                default: return createKey("evmera:tree_purple_shroom_1");
                case 1: return createKey("evmera:tree_purple_shroom_1");
                case 2: return createKey("evmera:tree_purple_shroom_2");
                case 3: return createKey("evmera:tree_purple_shroom_3");
            }
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            return null;
        }
    }

    /**
     * Four-way regular pick; case 1 and default share the unnumbered tree_purpleheart key.
     */
    public static class PurpleheartTreeGrower extends AbstractMultiSizeTreeGrower {
        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            int type = Mth.m_216271_(randomSource, 1, 4);
            switch (type) {
                default: return createKey("evmera:tree_purpleheart");
                case 1: return createKey("evmera:tree_purpleheart");
                case 2: return createKey("evmera:tree_purpleheart_2");
                case 3: return createKey("evmera:tree_purpleheart_3");
                case 4: return createKey("evmera:tree_purpleheart_4");
            }
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            return null;
        }
    }

    /**
     * Single-key grower over tree_red_autumn.
     */
    public static class RedAutumnalTreeGrower extends SimpleTreeGrower {
        public RedAutumnalTreeGrower() {
            super("evmera:tree_red_autumn");
        }
    }

    /**
     * Two-way grower over the red azalea pair.
     */
    public static class RedAzaleaTreeGrower extends TwoFeatureTreeGrower {
        public RedAzaleaTreeGrower() {
            super("evmera:tree_red_azalea", "evmera:tree_red_azalea_2");
        }
    }

    /**
     * Single-key grower returning tree_red_peach.
     */
    public static class RedPeachTreeGrower extends SimpleTreeGrower {
        public RedPeachTreeGrower() {
            super("evmera:tree_red_peach");
        }
    }

    /**
     * Two-way grower over tree_redheart and tree_redheart_2.
     */
    public static class RedheartTreeGrower extends TwoFeatureTreeGrower {
        public RedheartTreeGrower() {
            super("evmera:tree_redheart", "evmera:tree_redheart_2");
        }
    }

    /**
     * Answers three size tiers with keys: a fixed regular key, tree_redwood_2 for mega, and a
     * three-way giant pick. Huge is inherited.
     */
    public static class RedwoodTreeGrower extends AbstractMultiSizeTreeGrower {
        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            return createKey("evmera:tree_redwood");
        }

        @Override
        @Nullable
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            return createKey("evmera:tree_redwood_2");
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredGiantFeature(RandomSource randomSource) {
            // Called with 1 and 3; case 1 and default give tree_redwood_thick, and 2 and 3 give
            // the numbered thick ids.
            int type = Mth.m_216271_(randomSource, 1, 3);
            switch (type) {
                default: return createKey("evmera:tree_redwood_thick");
                case 1: return createKey("evmera:tree_redwood_thick");
                case 2: return createKey("evmera:tree_redwood_thick_2");
                case 3: return createKey("evmera:tree_redwood_thick_3");
            }
        }
    }

    /**
     * Single-key grower returning tree_rose.
     */
    public static class RoseTreeGrower extends SimpleTreeGrower {
        public RoseTreeGrower() {
            super("evmera:tree_rose");
        }
    }

    /**
     * A fixed unnumbered regular key, and mega drawn from four numbered ruby maple keys.
     */
    public static class RubyMapleTreeGrower extends AbstractMultiSizeTreeGrower {
        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            return createKey("evmera:tree_ruby_maple");
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            // Called with 1 and 4, with the numbers offset by one: value 1 gives tree_ruby_maple_2
            // and value 4 gives _5. Default repeats _2.
            int type = Mth.m_216271_(randomSource, 1, 4);
            switch (type) {
                default: return createKey("evmera:tree_ruby_maple_2");
                case 1: return createKey("evmera:tree_ruby_maple_2");
                case 2: return createKey("evmera:tree_ruby_maple_3");
                case 3: return createKey("evmera:tree_ruby_maple_4");
                case 4: return createKey("evmera:tree_ruby_maple_5");
            }
        }
    }

    /**
     * The id passed is tree_scarlet_maple, even though the class is named for autumn.
     */
    public static class ScarletAutumnalTreeGrower extends SimpleTreeGrower {
        public ScarletAutumnalTreeGrower() {
            super("evmera:tree_scarlet_maple");
        }
    }

    /**
     * Single-key grower returning tree_seasonal_oak.
     */
    public static class SeasonalOakTreeGrower extends SimpleTreeGrower {
        public SeasonalOakTreeGrower() {
            super("evmera:tree_seasonal_oak");
        }
    }

    /**
     * Three-way regular pick; case 1 and default share tree_silver_cypress.
     */
    public static class SilverCypressTreeGrower extends AbstractMultiSizeTreeGrower {
        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            int type = Mth.m_216271_(randomSource, 1, 3);
            switch (type) {
                default: return createKey("evmera:tree_silver_cypress");
                case 1: return createKey("evmera:tree_silver_cypress");
                case 2: return createKey("evmera:tree_silver_cypress_2");
                case 3: return createKey("evmera:tree_silver_cypress_3");
            }
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            return null;
        }
    }

    /**
     * A fixed regular key and a two-way mega pick. Huge and giant are inherited.
     */
    public static class SilverWillowTreeGrower extends AbstractMultiSizeTreeGrower {
        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            return createKey("evmera:tree_silver_willow");
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            // A value below 0.5F gives tree_silver_willow_thick_2 and anything else gives the
            // unnumbered thick key, the same branch order as the autumnal huge pick.
            return randomSource.m_188501_() < 0.5F ? createKey("evmera:tree_silver_willow_thick_2") : createKey("evmera:tree_silver_willow_thick");
        }
    }

    /**
     * Single-key grower returning tree_snowy.
     */
    public static class SnowyTreeGrower extends SimpleTreeGrower {
        public SnowyTreeGrower() {
            super("evmera:tree_snowy");
        }
    }

    /**
     * Keys for regular, mega and giant, with only mega using random. Huge is inherited.
     */
    public static class SwampTreeGrower extends AbstractMultiSizeTreeGrower {
        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            return createKey("evmera:tree_swamp");
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            // Called with 1 and 4; case 1 and default give tree_swamp_thick, and 2 to 4 give the
            // numbered thick ids.
            int type = Mth.m_216271_(randomSource, 1, 4);
            switch (type) {
                default: return createKey("evmera:tree_swamp_thick");
                case 1: return createKey("evmera:tree_swamp_thick");
                case 2: return createKey("evmera:tree_swamp_thick_2");
                case 3: return createKey("evmera:tree_swamp_thick_3");
                case 4: return createKey("evmera:tree_swamp_thick_4");
            }
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredGiantFeature(RandomSource randomSource) {
            // A fixed giant key, built on each call without a draw.
            return createKey("evmera:tree_swamp_hat_tree");
        }
    }

    /**
     * A fixed regular key with four mega variants. Huge and giant are inherited.
     */
    public static class SwampWillowTreeGrower extends AbstractMultiSizeTreeGrower {
        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            return createKey("evmera:tree_swamp_willow");
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            int type = Mth.m_216271_(randomSource, 1, 4);
            switch (type) {
                default: return createKey("evmera:tree_swamp_willow_thick");
                case 1: return createKey("evmera:tree_swamp_willow_thick");
                case 2: return createKey("evmera:tree_swamp_willow_thick_2");
                case 3: return createKey("evmera:tree_swamp_willow_thick_3");
                case 4: return createKey("evmera:tree_swamp_willow_thick_4");
            }
        }
    }

    /**
     * Both the regular and mega picks draw among four keys, each through its own m_216271_ call
     * with the same bounds.
     */
    public static class TwilightTreeGrower extends AbstractMultiSizeTreeGrower {
        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            int type = Mth.m_216271_(randomSource, 1, 4);
            switch (type) {
                default: return createKey("evmera:tree_twilight");
                case 1: return createKey("evmera:tree_twilight");
                case 2: return createKey("evmera:tree_twilight_2");
                case 3: return createKey("evmera:tree_twilight_3");
                case 4: return createKey("evmera:tree_twilight_4");
            }
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            // Mirrors the regular pick's numbering: case 1 and default give tree_twilight_thick,
            // and cases 2 to 4 give the numbered thick ids.
            int type = Mth.m_216271_(randomSource, 1, 4);
            switch (type) {
                default: return createKey("evmera:tree_twilight_thick");
                case 1: return createKey("evmera:tree_twilight_thick");
                case 2: return createKey("evmera:tree_twilight_thick_2");
                case 3: return createKey("evmera:tree_twilight_thick_3");
                case 4: return createKey("evmera:tree_twilight_thick_4");
            }
        }
    }

    /**
     * Single-key grower returning tree_white_cherry.
     */
    public static class WhiteCherryTreeGrower extends SimpleTreeGrower {
        public WhiteCherryTreeGrower() {
            super("evmera:tree_white_cherry");
        }
    }

    /**
     * Pairs tree_white_jungle_s for the regular pick with tree_white_jungle for mega.
     */
    public static class WhiteJungleTreeGrower extends AbstractMultiSizeTreeGrower {
        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            return createKey("evmera:tree_white_jungle_s");
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            return createKey("evmera:tree_white_jungle");
        }
    }

    /**
     * A fixed regular key with a four-way mega pick, in the same layout as SwampWillowTreeGrower.
     */
    public static class WillowTreeGrower extends AbstractMultiSizeTreeGrower {
        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlower) {
            return createKey("evmera:tree_willow");
        }

        @Nullable
        @Override
        public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredMegaFeature(RandomSource randomSource) {
            int type = Mth.m_216271_(randomSource, 1, 4);
            switch (type) {
                default: return createKey("evmera:tree_willow_thick");
                case 1: return createKey("evmera:tree_willow_thick");
                case 2: return createKey("evmera:tree_willow_thick_2");
                case 3: return createKey("evmera:tree_willow_thick_3");
                case 4: return createKey("evmera:tree_willow_thick_4");
            }
        }
    }

    /**
     * Single-key grower returning tree_wisteria.
     */
    public static class WisteriaTreeGrower extends SimpleTreeGrower {
        public WisteriaTreeGrower() {
            super("evmera:tree_wisteria");
        }
    }

    /**
     * Single-key grower returning tree_yellow_acacia.
     */
    public static class YellowAcaciaTreeGrower extends SimpleTreeGrower {
        public YellowAcaciaTreeGrower() {
            super("evmera:tree_yellow_acacia");
        }
    }

    /**
     * The id passed is tree_yellow_seasonal, not an autumn-named id.
     */
    public static class YellowAutumnalTreeGrower extends SimpleTreeGrower {
        public YellowAutumnalTreeGrower() {
            super("evmera:tree_yellow_seasonal");
        }
    }

    /**
     * Two-way grower over the yellow azalea pair, with the unnumbered key on the branch below
     * 0.5f.
     */
    public static class YellowAzaleaTreeGrower extends TwoFeatureTreeGrower {
        public YellowAzaleaTreeGrower() {
            super("evmera:tree_yellow_azalea", "evmera:tree_yellow_azalea_2");
        }
    }
}
