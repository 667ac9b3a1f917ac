/*
 * Connects each particle type from EvmeraModParticleTypes to the client factory that renders it.
 * Forge calls registerParticles during client startup on the mod bus. Each call inside hands the
 * event a type and a method reference; Forge calls that reference with the loaded sprite set and
 * keeps the provider it returns. The dedicated server never loads this class.
 */
package evmera.registry;

import evmera.client.particle.AutumnalParticle;
import evmera.client.particle.BrownAutumnalParticle;
import evmera.client.particle.EmberfallFlowerFallingParticle;
import evmera.client.particle.FallRedParticle;
import evmera.client.particle.HybiscusAirPollenParticle;
import evmera.client.particle.HybiscusFallingPollenParticle;
import evmera.client.particle.HydroomParticle;
import evmera.client.particle.IcyCherryParticle;
import evmera.client.particle.IcyWisteriaParticle;
import evmera.client.particle.JadeVineParticle;
import evmera.client.particle.KaraganaParticle;
import evmera.client.particle.NightBlossomAirPollenParticle;
import evmera.client.particle.NightBlossomFallingPollenParticle;
import evmera.client.particle.OrangeAutumnalParticle;
import evmera.client.particle.OrangeJungleParticle;
import evmera.client.particle.PinkCherryParticle;
import evmera.client.particle.PinkJungleParticle;
import evmera.client.particle.RedMapleParticle;
import evmera.client.particle.RedPeachParticle;
import evmera.client.particle.ScarletMapleParticle;
import evmera.client.particle.SeasonalOakParticle;
import evmera.client.particle.SnowyTreeParticle;
import evmera.client.particle.SwampMoonpuffFireflyParticle;
import evmera.client.particle.SwampMoonpuffGlowParticle;
import evmera.client.particle.WhiteCherryParticle;
import evmera.client.particle.WhiteFloweringParticle;
import evmera.client.particle.WisteriaParticle;
import evmera.client.particle.YellowAutumnalParticle;

import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Dist.CLIENT keeps this class off a dedicated server, where client-only rendering classes are
 * absent. Bus MOD is required because RegisterParticleProvidersEvent is posted on the mod event
 * bus, not the game bus.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class EvmeraModParticles {
	/**
	 * This binds each registered type to the factory that builds its particle. Registries are
	 * filled before this event fires, so get() is valid here. registerSpriteSet hands the provider
	 * the sprites listed in assets/evmera/particles/<name>.json. A type with no such file, or
	 * one left out of this method, has no working renderer on the client.
	 */
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// The id comes from the type, not the class: SnowyTreeParticle renders evmera:snowy, so
		// its sprite list is read from particles/snowy.json.
		event.registerSpriteSet(EvmeraModParticleTypes.SNOWY.get(), SnowyTreeParticle::provider);
		// Forge calls PinkCherryParticle::provider with the SpriteSet loaded for this type and
		// uses the returned provider for every later spawn of evmera:pink_cherry on the client.
		event.registerSpriteSet(EvmeraModParticleTypes.PINK_CHERRY.get(), PinkCherryParticle::provider);
		// ICY_CHERRY sits out of declaration order here. The order of these calls carries no
		// meaning, but each type in EvmeraModParticleTypes must appear once.
		event.registerSpriteSet(EvmeraModParticleTypes.ICY_CHERRY.get(), IcyCherryParticle::provider);
		event.registerSpriteSet(EvmeraModParticleTypes.WHITE_CHERRY.get(), WhiteCherryParticle::provider);
		event.registerSpriteSet(EvmeraModParticleTypes.WHITE_FLOWERING.get(), WhiteFloweringParticle::provider);
		event.registerSpriteSet(EvmeraModParticleTypes.PINK_JUNGLE.get(), PinkJungleParticle::provider);
		event.registerSpriteSet(EvmeraModParticleTypes.ORANGE_JUNGLE.get(), OrangeJungleParticle::provider);
		event.registerSpriteSet(EvmeraModParticleTypes.HYDROOM.get(), HydroomParticle::provider);
		event.registerSpriteSet(EvmeraModParticleTypes.JADE_VINE.get(), JadeVineParticle::provider);
		event.registerSpriteSet(EvmeraModParticleTypes.KARAGANA.get(), KaraganaParticle::provider);
		event.registerSpriteSet(EvmeraModParticleTypes.RED_MAPLE.get(), RedMapleParticle::provider);
		event.registerSpriteSet(EvmeraModParticleTypes.ORANGE_AUTUMNAL.get(), OrangeAutumnalParticle::provider);
		event.registerSpriteSet(EvmeraModParticleTypes.YELLOW_AUTUMNAL.get(), YellowAutumnalParticle::provider);
		event.registerSpriteSet(EvmeraModParticleTypes.FALL_RED.get(), FallRedParticle::provider);
		event.registerSpriteSet(EvmeraModParticleTypes.BROWN_AUTUMNAL.get(), BrownAutumnalParticle::provider);
		event.registerSpriteSet(EvmeraModParticleTypes.SEASONAL_OAK.get(), SeasonalOakParticle::provider);
		event.registerSpriteSet(EvmeraModParticleTypes.WISTERIA.get(), WisteriaParticle::provider);
		event.registerSpriteSet(EvmeraModParticleTypes.AUTUMNAL.get(), AutumnalParticle::provider);
		event.registerSpriteSet(EvmeraModParticleTypes.RED_PEACH.get(), RedPeachParticle::provider);
		event.registerSpriteSet(EvmeraModParticleTypes.SCARLET_MAPLE.get(), ScarletMapleParticle::provider);
		event.registerSpriteSet(EvmeraModParticleTypes.ICY_WISTERIA.get(), IcyWisteriaParticle::provider);
		event.registerSpriteSet(EvmeraModParticleTypes.HYBISCUS_AIR_POLLEN.get(), HybiscusAirPollenParticle::provider); 
		event.registerSpriteSet(EvmeraModParticleTypes.HYBISCUS_FALLING_POLLEN.get(), HybiscusFallingPollenParticle::provider);
		// Air and falling pollen are distinct types bound to distinct providers, so each needs its
		// own sprite file.
		event.registerSpriteSet(EvmeraModParticleTypes.NIGHT_BLOSSOM_AIR_POLLEN.get(), NightBlossomAirPollenParticle::provider); 
		event.registerSpriteSet(EvmeraModParticleTypes.NIGHT_BLOSSOM_FALLING_POLLEN.get(), NightBlossomFallingPollenParticle::provider);
		// Firefly and glow bind to different particle classes even though they share the
		// swamp_moonpuff stem.
		event.registerSpriteSet(EvmeraModParticleTypes.SWAMP_MOONPUFF_FIREFLY.get(), SwampMoonpuffFireflyParticle::provider);
		event.registerSpriteSet(EvmeraModParticleTypes.SWAMP_MOONPUFF_GLOW.get(), SwampMoonpuffGlowParticle::provider);
		// This closes the list. Counting calls against the fields in EvmeraModParticleTypes is a
		// quick check, since both number 28 and each type is bound exactly once.
		event.registerSpriteSet(EvmeraModParticleTypes.EMBERFALL_FLOWER_FALLING.get(), EmberfallFlowerFallingParticle::provider);
	}
}
