/*
 * Makes plant stems furnace fuel by answering Forge's burn time event for that one item.
 */
package evmera.registry;

import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class EvmeraModFuels {
    @SubscribeEvent
    public static void furnaceFuelBurnTimeEvent(FurnaceFuelBurnTimeEvent event) {
        if (event.getItemStack().m_41720_() == EvmeraModItems.PLANT_STEM.get()) {
            // 50 ticks; every other item's burn time is left untouched.
            event.setBurnTime(50);
        }
    }
}
