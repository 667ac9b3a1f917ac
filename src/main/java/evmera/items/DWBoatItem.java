/*
 * Places a boat entity of the item's wood type, with or without a chest, where the player aims at
 * a block. m_7203_ ray-traces from the player and refuses if an entity near the view line holds
 * the player's eyes. It then builds the boat at the hit point and checks that it fits. Only when
 * f_46443_ is false does it add the entity, emit a game event and take one item.
 */
package evmera.items;

import java.util.List;
import java.util.function.Predicate;

import evmera.entitites.DWBoat;
import evmera.entitites.DWChestBoat;

import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Boat or raft item of one wood type. Placing it works as a vanilla boat item does, but makes a
 * DWBoat or DWChestBoat carrying woodType.
 */
public class DWBoatItem extends Item {
    /**
     * Combines the f_20408_ selector with each entity's m_6087_ check; only entities passing both
     * can block placement.
     */
    private static final Predicate<Entity> ENTITY_PREDICATE = EntitySelector.f_20408_.and(Entity::m_6087_);
    private final boolean hasChest;
    private final String woodType;

    public DWBoatItem(boolean hasChest, String woodType, Item.Properties properties) {
        super(properties);
        this.hasChest = hasChest;
        this.woodType = woodType;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        HitResult hitresult = m_41435_(level, player, ClipContext.Fluid.ANY);
        if (hitresult.m_6662_() != HitResult.Type.BLOCK) {
            return InteractionResultHolder.m_19098_(itemstack);
        }

        // Don't place the boat when the player's eyes are inside an entity in the way
        Vec3 view = player.m_20252_(1.0F);
        // The search box is the player's bounding box stretched 5 blocks along the look direction,
        // then grown by 1 on every side.
        List<Entity> list = level.m_6249_(player, player.m_20191_().m_82369_(view.m_82490_(5.0D)).m_82400_(1.0D), ENTITY_PREDICATE);
        Vec3 eyes = player.m_146892_();
        for (Entity entity : list) {
            // Each entity's box is grown by its own m_6143_ margin before testing whether the eye
            // position lies inside it.
            if (entity.m_20191_().m_82400_(entity.m_6143_()).m_82390_(eyes)) {
                return InteractionResultHolder.m_19098_(itemstack);
            }
        }

        Vec3 at = hitresult.m_82450_();
        Boat boat = this.hasChest
            ? new DWChestBoat(level, at.f_82479_, at.f_82480_, at.f_82481_, this.woodType)
            : new DWBoat(level, at.f_82479_, at.f_82480_, at.f_82481_, this.woodType);
        boat.m_146922_(player.m_146908_());
        // If m_45756_ rejects the boat's box at the hit point, the use fails, and nothing is
        // spawned or consumed.
        if (!level.m_45756_(boat, boat.m_20191_())) {
            return InteractionResultHolder.m_19100_(itemstack);
        }

        // Both sides run up to here. Only the side with f_46443_ false adds the entity and shrinks
        // the stack, and a stack is kept whole when the player's f_35937_ ability is set.
        if (!level.f_46443_) {
            level.m_7967_(boat);
            level.m_220400_(player, GameEvent.f_157810_, at);
            if (!player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }
        }
        player.m_36246_(Stats.f_12982_.m_12902_(this));
        return InteractionResultHolder.m_19092_(itemstack, level.f_46443_);
    }
}
