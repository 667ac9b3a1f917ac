// Stand-in for Forge 47's BlockStateProvider, not the real class: block states, block models and
// block item models of one mod, written to assets/<modid>/{blockstates,models}.
package net.minecraftforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockStateProvider implements DataProvider {
    protected final Map<Block, VariantBlockStateBuilder> registeredBlocks = new LinkedHashMap<>();
    private final PackOutput output;
    protected final String modid;
    private final ModelProvider blockModels;
    private final ItemModelProvider itemModels;

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
        this.output = output;
        this.modid = modid;
        this.blockModels = new ModelProvider(output, modid, ModelProvider.BLOCK_FOLDER, exFileHelper) {
            @Override protected void registerModels() {}
        };
        this.itemModels = new ItemModelProvider(output, modid, exFileHelper) {
            @Override protected void registerModels() {}
        };
    }

    protected abstract void registerStatesAndModels();

    /**
     * The returned future is already complete, and the futures from DataProvider.saveStable are
     * dropped; Forge's provider returns a future that joins those saves.
     */
    @Override public CompletableFuture<?> m_213708_(CachedOutput cache) {
        blockModels.clear();
        itemModels.clear();
        registeredBlocks.clear();
        registerStatesAndModels();
        blockModels.generateAll(cache);
        itemModels.generateAll(cache);
        PackOutput.PathProvider paths = output.m_245269_(PackOutput.Target.RESOURCE_PACK, "blockstates");
        registeredBlocks.forEach((block, builder) -> DataProvider.m_253162_(cache, builder.toJson(), paths.m_245731_(key(block))));
        return CompletableFuture.completedFuture(null);
    }

    public VariantBlockStateBuilder getVariantBuilder(Block block) {
        return registeredBlocks.computeIfAbsent(block, VariantBlockStateBuilder::new);
    }

    public ModelProvider models() { return blockModels; }

    public ResourceLocation modLoc(String name) { return new ResourceLocation(modid, name); }

    public ResourceLocation mcLoc(String name) { return new ResourceLocation(name); }

    public void simpleBlockItem(Block block, ModelFile model) { itemModels.getBuilder(key(block).m_135815_()).parent(model); }

    private ResourceLocation key(Block block) { return ForgeRegistries.BLOCKS.getKey(block); }

    @Override public String m_6055_() { return "Block States: " + modid; }
}
