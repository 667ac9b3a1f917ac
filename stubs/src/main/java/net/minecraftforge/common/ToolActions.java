// Stand-in for Forge 47's ToolActions, not the real class: the tool actions the game knows.
package net.minecraftforge.common;

public class ToolActions {
    public static final ToolAction AXE_STRIP = ToolAction.get("axe_strip");
    public static final ToolAction SHOVEL_FLATTEN = ToolAction.get("shovel_flatten");
    public static final ToolAction HOE_TILL = ToolAction.get("till");
}
