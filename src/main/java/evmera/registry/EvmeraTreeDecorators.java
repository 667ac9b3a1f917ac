/*
 * Registers six tree decorator types under the evmera namespace so that worldgen data can name the
 * mod's decorators. Each entry is created lazily from its decorator's static CODEC. The whole set
 * resolves only after TREE_DECORATORS is attached to the mod event bus.
 */
package evmera.registry;

import evmera.features.SolidAlterGroundDecorator;
import evmera.features.treedecorators.CustomAttachedToTrunkDecorator;
import evmera.features.treedecorators.CustomGroundDecorator;
import evmera.features.treedecorators.CustomLeavesVineDecorator;
import evmera.features.treedecorators.CustomTrunkVineDecorator;
import evmera.features.treedecorators.EnhancedAttachedToLeavesDecorator;

import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Each decorator type pairs a registry id with the codec that reads that decorator from worldgen
 * data. A configured feature chooses one through its "type" field, for example
 * evmera:custom_trunk_vine.
 */
public class EvmeraTreeDecorators {

	public static final DeferredRegister<TreeDecoratorType<?>> TREE_DECORATORS = 
        DeferredRegister.create(ForgeRegistries.TREE_DECORATOR_TYPES, 
            "evmera");

	/**
	 * This id keeps its _decorator suffix, so data must write evmera:custom_ground_decorator;
	 * evmera:custom_ground would not resolve.
	 */
	public static final RegistryObject<TreeDecoratorType<CustomGroundDecorator>> CUSTOM_GROUND_DECORATOR = 
		TREE_DECORATORS.register("custom_ground_decorator", 
			() -> new TreeDecoratorType<>(CustomGroundDecorator.CODEC));

	public static final RegistryObject<TreeDecoratorType<CustomTrunkVineDecorator>> CUSTOM_TRUNK_VINE = 
		TREE_DECORATORS.register("custom_trunk_vine", 
			() -> new TreeDecoratorType<>(CustomTrunkVineDecorator.CODEC));

	public static final RegistryObject<TreeDecoratorType<CustomLeavesVineDecorator>> CUSTOM_LEAVES_VINE = 
		TREE_DECORATORS.register("custom_leaves_vine",
			() -> new TreeDecoratorType<>(CustomLeavesVineDecorator.CODEC));

	public static final RegistryObject<TreeDecoratorType<EnhancedAttachedToLeavesDecorator>> ENHANCED_ATTACHED_TO_LEAVES = 
		TREE_DECORATORS.register("enhanced_attached_to_leaves",
			() -> new TreeDecoratorType<>(EnhancedAttachedToLeavesDecorator.CODEC));

	/**
	 * The supplier lambdas defer reading CODEC until registration, so the decorator classes are
	 * not initialised when this class is.
	 */
	public static final RegistryObject<TreeDecoratorType<CustomAttachedToTrunkDecorator>> CUSTOM_ATTACHED_TO_TRUNK = 
		TREE_DECORATORS.register("custom_attached_to_trunk",
			() -> new TreeDecoratorType<>(CustomAttachedToTrunkDecorator.CODEC));

	/**
	 * SolidAlterGroundDecorator comes from evmera.features rather than the treedecorators package
	 * but is registered the same way. Moving that class changes only the import, not the id
	 * evmera:solid_alter_ground.
	 */
	public static final RegistryObject<TreeDecoratorType<SolidAlterGroundDecorator>> SOLID_ALTER_GROUND = 
		TREE_DECORATORS.register("solid_alter_ground",
			() -> new TreeDecoratorType<>(SolidAlterGroundDecorator.CODEC));
}
