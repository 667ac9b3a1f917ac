/*
 * Declares the mod's particle types through one Forge DeferredRegister, creating each as a plain
 * SimpleParticleType that carries no options beyond its id. The fields hold no value until
 * REGISTRY is attached to the mod event bus. Once the registry event has fired, each
 * RegistryObject resolves to its type, and EvmeraModParticles reads them with get() to bind the
 * client providers.
 */
package evmera.registry;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds every particle type the mod adds, each under the id evmera:<name>. A type added here
 * also needs a provider bound in EvmeraModParticles and a particle description under the same
 * name.
 */
public class EvmeraModParticleTypes {
	/**
	 * The "evmera" namespace prefixes every id made from this register, so register("snowy", ...)
	 * yields evmera:snowy. Calling get() on any field here before the particle registry has been
	 * filled throws, because the RegistryObject holds no value yet.
	 */
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister
			.create(ForgeRegistries.PARTICLE_TYPES, "evmera");
	/**
	 * The supplier runs only when the registry event fires, not when this class loads. The false
	 * argument leaves the particle limiter in force, so the client may drop these particles by
	 * distance or by its particle setting rather than forcing them through.
	 */
	public static final RegistryObject<SimpleParticleType> SNOWY = REGISTRY.register("snowy",
			() -> new SimpleParticleType(false));
	/**
	 * The string is the particle's id. Renaming it changes evmera:pink_cherry and detaches it
	 * from its assets and from anything that spawns it by id.
	 */
	public static final RegistryObject<SimpleParticleType> PINK_CHERRY = REGISTRY.register("pink_cherry",
			() -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> WHITE_CHERRY = REGISTRY.register("white_cherry",
			() -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> WHITE_FLOWERING = REGISTRY.register("white_flowering",
			() -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> PINK_JUNGLE = REGISTRY.register("pink_jungle",
			() -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> ORANGE_JUNGLE = REGISTRY.register("orange_jungle",
			() -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> HYDROOM = REGISTRY.register("hydroom",
			() -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> JADE_VINE = REGISTRY.register("jade_vine",
			() -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> KARAGANA = REGISTRY.register("karagana",
			() -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> RED_MAPLE = REGISTRY.register("red_maple",
			() -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> ORANGE_AUTUMNAL = REGISTRY.register("orange_autumnal",
			() -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> YELLOW_AUTUMNAL = REGISTRY.register("yellow_autumnal",
			() -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> FALL_RED = REGISTRY.register("fall_red",
			() -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> BROWN_AUTUMNAL = REGISTRY.register("brown_autumnal",
			() -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> SEASONAL_OAK = REGISTRY.register("seasonal_oak",
			() -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> WISTERIA = REGISTRY.register("wisteria",
			() -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> AUTUMNAL = REGISTRY.register("autumnal",
			() -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> RED_PEACH = REGISTRY.register("red_peach",
			() -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> SCARLET_MAPLE = REGISTRY.register("scarlet_maple",
			() -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> ICY_CHERRY = REGISTRY.register("icy_cherry",
			() -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> ICY_WISTERIA = REGISTRY.register("icy_wisteria",
			() -> new SimpleParticleType(false));
	/**
	 * The hybiscus and night blossom ids come in pairs, air and falling. To the registry each pair
	 * is two separate types that share nothing but the name stem.
	 */
	public static final RegistryObject<SimpleParticleType> HYBISCUS_AIR_POLLEN = REGISTRY.register("hybiscus_air_pollen",
			() -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> HYBISCUS_FALLING_POLLEN = REGISTRY.register("hybiscus_falling_pollen",
			() -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> NIGHT_BLOSSOM_AIR_POLLEN = REGISTRY.register("night_blossom_air_pollen",
			() -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> NIGHT_BLOSSOM_FALLING_POLLEN = REGISTRY.register("night_blossom_falling_pollen",
			() -> new SimpleParticleType(false));
	/**
	 * Firefly and glow are likewise two separate ids, and nothing here links them.
	 */
	public static final RegistryObject<SimpleParticleType> SWAMP_MOONPUFF_FIREFLY = REGISTRY.register("swamp_moonpuff_firefly",
			() -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> SWAMP_MOONPUFF_GLOW = REGISTRY.register("swamp_moonpuff_glow",
			() -> new SimpleParticleType(false));
	/**
	 * A type appended after this line follows the same pattern. Its id must be unique and
	 * lowercase, because Minecraft resource locations reject capitals, and it needs a matching
	 * provider call.
	 */
	public static final RegistryObject<SimpleParticleType> EMBERFALL_FLOWER_FALLING = REGISTRY.register("emberfall_flower_falling",
			() -> new SimpleParticleType(false));
}
