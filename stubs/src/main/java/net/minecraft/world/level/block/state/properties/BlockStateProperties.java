// Stand-in for Minecraft 1.20.1's BlockStateProperties, not the real class: the shared
// properties the mod names.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    /** WATERLOGGED */
    public static final BooleanProperty f_61362_ = BooleanProperty.m_61465_("waterlogged");
    /** AXIS */
    public static final EnumProperty<Direction.Axis> f_61365_ = EnumProperty.m_61587_("axis", Direction.Axis.class);
    /** HORIZONTAL_FACING */
    public static final DirectionProperty f_61374_ = DirectionProperty.m_61546_("facing",
            Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);
    /** FACING */
    public static final DirectionProperty f_61372_ = DirectionProperty.m_61546_("facing", Direction.values());
    /** DOUBLE_BLOCK_HALF */
    public static final EnumProperty<DoubleBlockHalf> f_61401_ = EnumProperty.m_61587_("half", DoubleBlockHalf.class);
    /** DRIPSTONE_THICKNESS */
    public static final EnumProperty<DripstoneThickness> f_155998_ = EnumProperty.m_61587_("thickness", DripstoneThickness.class);
}
