// Stand-in for Minecraft 1.20.1's FlowerPotBlock (with Forge's pot map), not the real class: a pot,
// empty or holding a plant. Each potted block tells the empty pot about itself; using the empty pot
// with such a plant puts it in, using a full pot gives the plant back.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class FlowerPotBlock extends Block {
    private static final VoxelShape SHAPE = m_49796_(5.0, 0.0, 5.0, 11.0, 6.0, 11.0);
    private final Map<ResourceLocation, Supplier<? extends Block>> fullPots;
    private final Supplier<FlowerPotBlock> emptyPot;
    private final Supplier<? extends Block> content;

    /** The pot of a plant; the empty pot (vanilla's, built before it is known) has no pot of its own. */
    public FlowerPotBlock(Block content, BlockBehaviour.Properties properties) {
        this(Blocks.f_50276_ == null ? null : () -> (FlowerPotBlock) Blocks.f_50276_, () -> content, properties);
        if (Blocks.f_50276_ != null) ((FlowerPotBlock) Blocks.f_50276_).addPlant(BuiltInRegistries.f_256975_.m_7981_(content), () -> this);
    }

    public FlowerPotBlock(Supplier<FlowerPotBlock> emptyPot, Supplier<? extends Block> content, BlockBehaviour.Properties properties) {
        super(properties);
        this.emptyPot = emptyPot;
        this.content = content;
        this.fullPots = emptyPot == null ? new HashMap<>() : Map.of();
    }

    /** Forge: on the empty pot, the potted block for a plant. */
    public void addPlant(ResourceLocation flower, Supplier<? extends Block> fullPot) { fullPots.put(flower, fullPot); }

    public FlowerPotBlock getEmptyPot() { return emptyPot == null ? this : emptyPot.get(); }

    /** getContent */
    public Block m_53560_() { return content.get(); }

    @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return SHAPE; }

    @Override public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack held = player.m_21120_(hand);
        Block potted = Blocks.f_50016_;
        if (held.m_41720_() instanceof BlockItem item) {
            Supplier<? extends Block> pot = getEmptyPot().fullPots.get(BuiltInRegistries.f_256975_.m_7981_(item.m_40614_()));
            if (pot != null) potted = pot.get();
        }
        boolean noPlantInHand = potted == Blocks.f_50016_;
        boolean empty = m_53560_() == Blocks.f_50016_;
        if (noPlantInHand == empty) return InteractionResult.CONSUME;
        if (empty) {
            level.m_7731_(pos, potted.m_49966_(), 3);
            if (!player.m_150110_().f_35937_) held.m_41774_(1);
        } else {
            // The plant goes to the empty hand; the stand-in player has no free slots, so else it drops.
            ItemStack plant = new ItemStack(m_53560_());
            if (held.m_41619_()) player.m_21008_(hand, plant);
            else m_49840_(level, pos, plant);
            level.m_7731_(pos, getEmptyPot().m_49966_(), 3);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
