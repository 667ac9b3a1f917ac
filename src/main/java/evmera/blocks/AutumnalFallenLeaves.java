/*
 * Defines a bush-derived block whose outline covers the full footprint but only 3 of 16 units in
 * height. Using it while holding a ShovelItem plays a sound when m_5776_ is false. It also costs
 * the shovel one point through m_41622_ unless the player's f_35937_ flag is set, drops the block
 * as an item, and swaps it for the default state of Blocks.f_50016_. Any other held item yields
 * PASS. Each m_141947_ call also plays a second sound with randomised volume and pitch.
 */
package evmera.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class AutumnalFallenLeaves extends BushBlock {
    /**
     * One shared box answers every m_5940_ call, whatever state, world or position is passed: 0 to
     * 16 on x and z, 0 to 3 on y.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 3, 16);

    public AutumnalFallenLeaves() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283915_)
                .m_60910_()
                .m_60918_(SoundType.f_271137_)
                .m_278166_(PushReaction.DESTROY));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack heldItem = player.m_21120_(hand);
        
        if (heldItem.m_41720_() instanceof ShovelItem) {
            // The sound, damage, drop and block replacement happen only when m_5776_ is false.
            // The swing and the result below run either way.
            if (!world.m_5776_()) {
                world.m_5594_(null, pos, SoundEvents.f_271457_, SoundSource.NEUTRAL, 1.0F, 1.0F);

                if (!player.m_150110_().f_35937_) {
                    // m_41622_ is asked for 1 point, and the lambda, when m_41622_ invokes it,
                    // runs m_21190_ on the owner for the same hand that held the shovel.
                    heldItem.m_41622_(1, player, (owner) -> {
                        owner.m_21190_(hand);
                    });
                }

                // The drop is one item of this block at the block's centre, pos plus 0.5 on each
                // axis. m_32010_ is given 10 before m_7967_ adds it.
                ItemEntity leafDrop = new ItemEntity(world, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, 
                    new ItemStack(this));
                leafDrop.m_32010_(10);
                world.m_7967_(leafDrop);
                
                // Replacement comes last, after the sound and the drop have used pos, and it is
                // written with flag 3.
                world.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
            }
            player.m_6674_(hand);
            // The swing above and this result run for both values of m_5776_, so the reply differs
            // by m_5776_ even though the world changes ran only when it was false.
            return InteractionResult.m_19078_(world.m_5776_());
        }
        
        return InteractionResult.PASS;
    }

    @Override
    public void m_141947_(Level world, BlockPos pos, BlockState state, Entity entity) {
        super.m_141947_(world, pos, state, entity);
        
        if (!world.m_5776_()) {
            // Volume is 0.4 plus 0.2 times one m_188501_ draw, and pitch is 0.9 plus 0.2 times
            // another draw. For example, draws of 0.5 give volume 0.5 and pitch 1.0.
            world.m_6263_(null, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, 
                SoundEvents.f_271105_, SoundSource.NEUTRAL, 
                0.4F + world.f_46441_.m_188501_() * 0.2F, 
                0.9F + world.f_46441_.m_188501_() * 0.2F);
        }
    }
}
