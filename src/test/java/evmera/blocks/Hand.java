package evmera.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** A player's hand in the block tests: the game's calls for a player's clicks. */
final class Hand {
    private Hand() {}

    /** A player in the level holding the stack in the main hand (an empty hand for null). */
    static Player holding(Level level, ItemStack stack) {
        Player player = new Player(level);
        player.m_21008_(InteractionHand.MAIN_HAND, stack == null ? ItemStack.f_41583_ : stack);
        return player;
    }

    static Player holding(Level level, ItemLike item) { return holding(level, new ItemStack(item)); }

    /** The player right-clicks the face of the block at pos, as the server does. */
    static InteractionResult click(Player player, BlockPos pos, Direction face) {
        Vec3 at = new Vec3(pos.m_123341_() + 0.5 + face.m_122429_() * 0.5, pos.m_123342_() + 0.5 + face.m_122430_() * 0.5,
                pos.m_123343_() + 0.5 + face.m_122431_() * 0.5);
        return player.m_9236_().useItemOn(player, InteractionHand.MAIN_HAND, new BlockHitResult(at, face, pos, false));
    }

    /** A new player holding the item right-clicks the face of the block at pos. */
    static InteractionResult click(Level level, ItemLike item, BlockPos pos, Direction face) {
        return click(holding(level, item), pos, face);
    }

    /** How many of the item lie dropped in the level. */
    static int dropped(Level level, Item item) {
        return level.entities().stream().filter(e -> e instanceof ItemEntity drop && drop.m_32055_().m_150930_(item))
                .mapToInt(e -> ((ItemEntity) e).m_32055_().m_41613_()).sum();
    }
}
