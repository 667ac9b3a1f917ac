// Stand-in for Minecraft 1.20.1's BlockPlaceContext, not the real class: where a block item
// places. It replaces the clicked block when that block gives way, else it goes next to the
// clicked face.
package net.minecraft.world.item.context;

import java.util.Arrays;
import java.util.Comparator;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.Vec3;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;
    protected boolean f_43628_;

    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.m_43718_());
        relativePos = m_43718_().m_82425_().m_121945_(m_43718_().m_82434_());
        f_43628_ = m_43725_().m_8055_(m_43718_().m_82425_()).m_60629_(this);
    }

    @Override public BlockPos m_8083_() { return f_43628_ ? super.m_8083_() : relativePos; }

    /** canPlace */
    public boolean m_7059_() { return f_43628_ || m_43725_().m_8055_(m_8083_()).m_60629_(this); }

    /** getNearestLookingDirection: the direction nearest to the player's view, whatever face was clicked */
    public Direction m_7820_() { return byView()[0]; }

    /** getNearestLookingDirections: nearest to the player's view first; the clicked face's opposite leads when placing against it */
    public Direction[] m_6232_() {
        Direction[] directions = byView();
        if (f_43628_) return directions;
        Direction first = m_43719_().m_122424_();
        Direction[] ordered = new Direction[directions.length];
        ordered[0] = first;
        int i = 1;
        for (Direction d : directions) if (d != first) ordered[i++] = d;
        return ordered;
    }

    private Direction[] byView() {
        Vec3 view = m_43723_() == null ? new Vec3(0, -1, 0) : m_43723_().m_20252_(1.0F);
        Direction[] directions = Direction.values().clone();
        Arrays.sort(directions, Comparator.comparingDouble(d -> -(d.m_122429_() * view.f_82479_ + d.m_122430_() * view.f_82480_ + d.m_122431_() * view.f_82481_)));
        return directions;
    }
}
