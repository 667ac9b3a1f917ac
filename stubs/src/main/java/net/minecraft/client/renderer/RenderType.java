// Stand-in for Minecraft 1.20.1's RenderType, not the real class: a render layer, by name.
package net.minecraft.client.renderer;

public record RenderType(String name) {
    private static final RenderType SOLID = new RenderType("solid");
    private static final RenderType TRANSLUCENT = new RenderType("translucent");

    /** solid */
    public static RenderType m_110451_() { return SOLID; }

    /** translucent */
    public static RenderType m_110466_() { return TRANSLUCENT; }
}
