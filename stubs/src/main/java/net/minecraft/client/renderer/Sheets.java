// Stand-in for Minecraft 1.20.1's Sheets, not the real class: the texture atlases by location.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class Sheets {
    /** CHEST_SHEET */
    public static final ResourceLocation f_110740_ = new ResourceLocation("textures/atlas/chest.png");
}
