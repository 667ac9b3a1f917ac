/*
 * Registers the mod's custom placer types: sixteen trunk placers and three foliage placers, each
 * wrapping its placer's static CODEC. Two DeferredRegisters hold them, one for each kind of
 * placer. Every entry is built by a supplier that runs only when its registry is filled. Neither
 * register does anything until it is attached to the mod event bus, and get() on an entry fails
 * before then.
 */
package evmera.registry;

import evmera.placers.CanopyTrunkPlacer;
import evmera.placers.ConiferousTrunkPlacer;
import evmera.placers.CypressFoliagePlacer;
import evmera.placers.FancyTrunkPlacer;
import evmera.placers.FirTrunkPlacer;
import evmera.placers.FlatCanopyTrunkPlacer;
import evmera.placers.GiantOakTrunkPlacer;
import evmera.placers.GiantTreeTrunkPlacer;
import evmera.placers.MultiCherryTrunkPlacer;
import evmera.placers.NewSpruceTrunkPlacer;
import evmera.placers.PoplarFoliagePlacer;
import evmera.placers.PoplarTrunkPlacer;
import evmera.placers.RedwoodFoliagePlacer;
import evmera.placers.RedwoodTrunkPlacer;
import evmera.placers.SpiralTrunkPlacer;
import evmera.placers.SwampTreeTrunkPlacer;
import evmera.placers.ThickCanopyTrunkPlacer;
import evmera.placers.ThickFancyTrunkPlacer;
import evmera.placers.ThickTrunkPlacer;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacerType;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Fields initialise in declaration order when the class loads, queuing each entry on its register.
 * None of the suppliers run until the registries are filled.
 */
public class EvmeraTreePlacers {
	/**
	 * Every entry gets the id evmera:<name>. Worldgen JSON uses that id as the placer's "type"
	 * to select the codec that decodes it, so renaming one breaks existing tree features.
	 */
	public static final DeferredRegister<TrunkPlacerType<?>> TRUNK_PLACERS = DeferredRegister
			.create(Registries.f_256963_, "evmera");
	/**
	 * FOLIAGE_PLACERS shares the evmera namespace with TRUNK_PLACERS, but each must be attached to
	 * the mod event bus on its own. Attaching only one leaves the other's entries unresolved.
	 */
	public static final DeferredRegister<FoliagePlacerType<?>> FOLIAGE_PLACERS = DeferredRegister
			.create(Registries.f_256905_, "evmera");
	/**
	 * The raw new TrunkPlacerType(...) skips the generic check, so the compiler will not catch a
	 * codec paired with the wrong field type. ThickTrunkPlacer.CODEC must decode a
	 * ThickTrunkPlacer for the declared type to hold.
	 */
	public static final RegistryObject<TrunkPlacerType<ThickTrunkPlacer>> THICK_TRUNK_PLACER = TRUNK_PLACERS.register("thick_trunk_placer", () -> new TrunkPlacerType(ThickTrunkPlacer.CODEC));
	/**
	 * Because the foliage placers go into FOLIAGE_PLACERS, a foliage placer may share a name with a
	 * trunk placer without clashing.
	 */
	public static final RegistryObject<FoliagePlacerType<RedwoodFoliagePlacer>> REDWOOD_FOLIAGE_PLACER = FOLIAGE_PLACERS.register("redwood_foliage_placer", () -> new FoliagePlacerType(RedwoodFoliagePlacer.CODEC));
	/**
	 * Worldgen data selects this with evmera:cypress_foliage_placer inside a foliage_placer block.
	 * The trunk register is never consulted for foliage ids.
	 */
	public static final RegistryObject<FoliagePlacerType<CypressFoliagePlacer>> CYPRESS_FOLIAGE_PLACER = FOLIAGE_PLACERS.register("cypress_foliage_placer", () -> new FoliagePlacerType(CypressFoliagePlacer.CODEC));
	public static final RegistryObject<FoliagePlacerType<PoplarFoliagePlacer>> POPLAR_FOLIAGE_PLACER = FOLIAGE_PLACERS.register("poplar_foliage_placer", () -> new FoliagePlacerType(PoplarFoliagePlacer.CODEC));
	/**
	 * Ids repeat the _trunk_placer suffix, so a feature writes evmera:fancy_trunk_placer in full.
	 */
	public static final RegistryObject<TrunkPlacerType<FancyTrunkPlacer>> FANCY_TRUNK_PLACER = TRUNK_PLACERS.register("fancy_trunk_placer",() -> new TrunkPlacerType(FancyTrunkPlacer.CODEC));
	public static final RegistryObject<TrunkPlacerType<ThickFancyTrunkPlacer>> THICK_FANCY_TRUNK_PLACER = TRUNK_PLACERS.register("thick_fancy_trunk_placer", () -> new TrunkPlacerType(ThickFancyTrunkPlacer.CODEC));
	public static final RegistryObject<TrunkPlacerType<ConiferousTrunkPlacer>> CONIFEROUS_TRUNK_PLACER = TRUNK_PLACERS.register("coniferous_trunk_placer",() -> new TrunkPlacerType(ConiferousTrunkPlacer.CODEC));
	/**
	 * Sharing the redwood stem with REDWOOD_FOLIAGE_PLACER links nothing; each is looked up only
	 * in its own register.
	 */
	public static final RegistryObject<TrunkPlacerType<RedwoodTrunkPlacer>> REDWOOD_TRUNK_PLACER = TRUNK_PLACERS.register("redwood_trunk_placer",() -> new TrunkPlacerType(RedwoodTrunkPlacer.CODEC));
	public static final RegistryObject<TrunkPlacerType<FirTrunkPlacer>> FIR_TRUNK_PLACER = TRUNK_PLACERS.register("fir_trunk_placer",() -> new TrunkPlacerType(FirTrunkPlacer.CODEC));
	public static final RegistryObject<TrunkPlacerType<SwampTreeTrunkPlacer>> SWAMP_TREE_TRUNK_PLACER = TRUNK_PLACERS.register("swamp_tree_trunk_placer", () -> new TrunkPlacerType(SwampTreeTrunkPlacer.CODEC));
	public static final RegistryObject<TrunkPlacerType<GiantTreeTrunkPlacer> > GIANT_TREE_TRUNK_PLACER = TRUNK_PLACERS.register("giant_tree_trunk_placer", () -> new TrunkPlacerType(GiantTreeTrunkPlacer.CODEC));
	public static final RegistryObject<TrunkPlacerType<CanopyTrunkPlacer>> CANOPY_TRUNK_PLACER = TRUNK_PLACERS.register("canopy_trunk_placer", () -> new TrunkPlacerType(CanopyTrunkPlacer.CODEC));
	public static final RegistryObject<TrunkPlacerType<ThickCanopyTrunkPlacer>> THICK_CANOPY_TRUNK_PLACER = TRUNK_PLACERS.register("thick_canopy_trunk_placer", () -> new TrunkPlacerType(ThickCanopyTrunkPlacer.CODEC));
	public static final RegistryObject<TrunkPlacerType<FlatCanopyTrunkPlacer>> FLAT_CANOPY_TRUNK_PLACER = TRUNK_PLACERS.register("flat_canopy_trunk_placer", () -> new TrunkPlacerType(FlatCanopyTrunkPlacer.CODEC));
	public static final RegistryObject<TrunkPlacerType<SpiralTrunkPlacer>> SPIRAL_TRUNK_PLACER = TRUNK_PLACERS.register("spiral_trunk_placer", () -> new TrunkPlacerType(SpiralTrunkPlacer.CODEC));
	public static final RegistryObject<TrunkPlacerType<MultiCherryTrunkPlacer>> MULTI_CHERRY_TRUNK_PLACER = TRUNK_PLACERS.register("multi_cherry_trunk_placer", () -> new TrunkPlacerType(MultiCherryTrunkPlacer.CODEC));
	public static final RegistryObject<TrunkPlacerType<PoplarTrunkPlacer>> POPLAR_TRUNK_PLACER = TRUNK_PLACERS.register("poplar_trunk_placer", () -> new TrunkPlacerType(PoplarTrunkPlacer.CODEC));
	/**
	 * Declared as TrunkPlacerType<?> rather than naming NewSpruceTrunkPlacer, so code that reads
	 * this field gets no concrete placer type without a cast. Registration and lookup by id work
	 * the same either way.
	 */
	public static final RegistryObject<TrunkPlacerType<?>> NEW_SPRUCE_TRUNK_PLACER = TRUNK_PLACERS.register("new_spruce_trunk_placer",() -> new TrunkPlacerType(NewSpruceTrunkPlacer.CODEC));

	/**
	 * GIANT_OAK_TRUNK_PLACER uses the same wildcard form. A new entry needs only a unique
	 * lowercase id and its placer's CODEC.
	 */
	public static final RegistryObject<TrunkPlacerType<?>> GIANT_OAK_TRUNK_PLACER = TRUNK_PLACERS.register("giant_oak_trunk_placer",() -> new TrunkPlacerType(GiantOakTrunkPlacer.CODEC));
}
