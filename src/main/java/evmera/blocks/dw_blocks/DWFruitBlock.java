/*
 * Abstract fruit-bearing block whose STAGE runs from 0 to 5, where 5 is ripe and can be harvested.
 * Growth adds one stage at a time, either by random ticks in enough light or by bonemeal, and
 * random ticks stop once STAGE reaches 5. Using a ripe block on the server drops one item from
 * getFruitItem, plays a sound and resets STAGE to 0, so the cycle starts again. Subclasses supply
 * the fruit item, and the FruitType given to the constructor is stored and returned by
 * getFruitType.
 */
package evmera.blocks.dw_blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;

public abstract class DWFruitBlock extends DWHangingLeaves implements BonemealableBlock {
    /**
     * 0 is freshly harvested and 5 is ripe. Every growth path checks for a value below 5 before
     * adding one, so the value never passes the top of the range.
     */
    public static final IntegerProperty STAGE = IntegerProperty.m_61631_("stage", 0, 5);
    
    private final FruitType fruitType;
    
    public DWFruitBlock(BlockBehaviour.Properties properties, FruitType fruitType) {
        super(properties);
        this.fruitType = fruitType;
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(STAGE, 5)); // Start at max stage
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Placement uses the default state, so a newly placed block is already ripe and can be
        // harvested at once.
        return this.m_49966_();
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        builder.m_61104_(STAGE);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Returns without growing when the area within 1 of the block is not loaded, before any
        // light or state is read.
        if (!level.isAreaLoaded(pos, 1)) {
            return;
        }

        // Grow fruit if there's enough light
        if (level.m_45524_(pos, 0) >= 9) {
            // Example: a block at stage 2 needs three successful rolls, each made with a light
            // level of at least 9, to reach 5.
            int currentStage = state.m_61143_(STAGE);
            if (currentStage < 5 && random.m_188503_(10) == 0) { // 10% chance per random tick
                level.m_7731_(pos, state.m_61124_(STAGE, currentStage + 1), 3);
            }
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Only a ripe block reacts; stages 0 to 4 return PASS and leave the state unchanged.
        int currentStage = state.m_61143_(STAGE);
        
        if (currentStage == 5) {
            if (!level.f_46443_) {
                // Drop the fruit item
                m_49840_(level, pos, new ItemStack(this.getFruitItem()));
                
                // Play harvest sound
                level.m_5594_(null, pos, SoundEvents.f_12457_, 
                    SoundSource.BLOCKS, 1.0F, 0.8F + level.f_46441_.m_188501_() * 0.4F);
                
                // Reset to stage 0
                level.m_7731_(pos, state.m_61124_(STAGE, 0), 3);
            }
            // Both sides reach this return, with f_46443_ passed to m_19078_. Only the server
            // drops the item, plays the sound and resets the stage.
            return InteractionResult.m_19078_(level.f_46443_);
        }
        
        return InteractionResult.PASS;
    }

    // BonemealableBlock implementation
    @Override
    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) {
        // Bonemeal is accepted only before the block is ripe, the same limit the random tick uses.
        return state.m_61143_(STAGE) < 5;
    }

    @Override
    public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) {
        return true;
    }

    @Override
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        // Adds exactly one stage per bonemeal use. For example, stage 3 becomes 4, a second use
        // reaches 5, and from then on m_7370_ returns false.
        int currentStage = state.m_61143_(STAGE);
        if (currentStage < 5) {
            level.m_7731_(pos, state.m_61124_(STAGE, currentStage + 1), 3);
        }
    }

    // Only receive random ticks while the fruit is still growing
    @Override
    public boolean m_6724_(BlockState state) {
        return state.m_61143_(STAGE) < 5;
    }

    public enum FruitType {
        PEAR, POMEGRANATE, COCONUT
    }

    public FruitType getFruitType() {
        return this.fruitType;
    }

    /**
     * Item dropped on harvest; each subclass decides which one.
     */
    protected abstract Item getFruitItem();
}
