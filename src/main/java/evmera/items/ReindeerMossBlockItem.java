package evmera.items;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/**
 * Block item: a plain use on a block places the reindeer moss block. A sneak-use starts a short
 * hold when the full-health check fails, and its effects and stack shrink happen only in m_5922_
 * once the hold completes.
 */
public class ReindeerMossBlockItem extends BlockItem {

    public ReindeerMossBlockItem(Block block, Properties properties) {
        super(block, properties
            .m_41487_(64) // Stack up to 64
            .m_41497_(Rarity.UNCOMMON));
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        // Sneaking skips placing, so the use below heals instead
        Player player = context.m_43723_();
        if (player != null && player.m_6144_()) {
            return InteractionResult.PASS;
        }
        return super.m_6225_(context);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        // Only a sneak-use heals
        if (!player.m_6144_()) {
            return InteractionResultHolder.m_19098_(itemstack);
        }

        // Check if player needs healing
        if (player.m_21223_() >= player.m_21233_()) {
            // Tell the player they are already at full health
            player.m_5661_(
                Component.m_237115_("message.evmera.reindeer_moss.full_health")
                    .m_130940_(ChatFormatting.YELLOW),
                true
            );
            // Returns without calling m_6672_, so no hold starts and the stack stays unchanged.
            return InteractionResultHolder.m_19100_(itemstack);
        }

        // Start using the item
        player.m_6672_(hand);
        // The stack is returned unchanged here. Consumption is deferred to m_5922_, so
        // interrupting the hold costs nothing.
        return InteractionResultHolder.m_19096_(itemstack);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Any entity that is not a Player gets no effects, and the stack comes back with its count
        // unchanged.
        if (entity instanceof Player player) {
            // Heal 4 health points
            player.m_5634_(4.0F);

            // Apply regeneration for 5 seconds
            player.m_7292_(new MobEffectInstance(
                MobEffects.f_19605_,
                100, // 5 seconds
                0  // Level 1
            ));

            // Play sound effect
            level.m_6263_(
                null,
                player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_184215_,
                SoundSource.PLAYERS,
                0.7F, 1.2F
            );

            // Spawn healing particles on client
            if (level.f_46443_) {
                // Only runs when level.f_46443_ is set. The sound and the effects above run
                // regardless of that flag.
                spawnHealingParticles(player);
            }

            // Shrink the stack if not in creative mode
            if (!player.m_150110_().f_35937_) {
                // The stack is kept whole when the f_35937_ flag is set. Otherwise exactly one
                // item is removed per completed use.
                stack.m_41774_(1);
            }
        }
        return stack;
    }

    private void spawnHealingParticles(Player player) {
        // Spawns 12 particles. The x and z draws subtract 0.5 to centre the spread on the player,
        // while y does not. Every particle gets the same velocity of (0, 0.05, 0).
        for (int i = 0; i < 12; i++) {
            player.m_9236_().m_7106_(
                ParticleTypes.f_123748_,
                player.m_20185_() + (player.m_217043_().m_188500_() - 0.5),
                player.m_20186_() + player.m_217043_().m_188500_(),
                player.m_20189_() + (player.m_217043_().m_188500_() - 0.5),
                0.0, 0.05, 0.0
            );
        }
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.TOOT_HORN; // Hold up like a horn
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 5; // Very quick - 5 ticks (0.25 seconds)
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Calling super first puts the three extra lines after any base tooltip lines.
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237115_("tooltip.evmera.reindeer_moss.description")
            .m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("tooltip.evmera.reindeer_moss.effect")
            .m_130940_(ChatFormatting.GREEN));
        tooltip.add(Component.m_237115_("tooltip.evmera.reindeer_moss.shift_use")
            .m_130940_(ChatFormatting.GRAY));
    }
}
