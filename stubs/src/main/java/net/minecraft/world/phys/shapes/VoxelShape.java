// Stand-in for Minecraft 1.20.1's VoxelShape, not the real class: a union of boxes in block space.
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) { this.boxes = List.copyOf(boxes); }

    public List<AABB> boxes() { return boxes; }

    /** isEmpty */
    public boolean m_83281_() { return boxes.isEmpty(); }

    /** move */
    public VoxelShape m_83216_(double dx, double dy, double dz) {
        return new VoxelShape(boxes.stream().map(b -> b.m_82386_(dx, dy, dz)).toList());
    }

    public boolean intersects(AABB box) { return boxes.stream().anyMatch(b -> b.m_82381_(box)); }

    /** Block.isShapeFullBlock: the shape is the whole block, no less and no more */
    public boolean isFullBlock() {
        return boxes.stream().anyMatch(b -> b.f_82288_ <= 0 && b.f_82289_ <= 0 && b.f_82290_ <= 0 && b.f_82291_ >= 1 && b.f_82292_ >= 1 && b.f_82293_ >= 1)
                && boxes.stream().allMatch(b -> b.f_82288_ >= 0 && b.f_82289_ >= 0 && b.f_82290_ >= 0 && b.f_82291_ <= 1 && b.f_82292_ <= 1 && b.f_82293_ <= 1);
    }

    /** Whether one box covers the whole face of the block on this side. */
    public boolean isFullFace(Direction face) {
        for (AABB b : boxes) {
            boolean covers = b.f_82288_ <= 0 && b.f_82291_ >= 1 && b.f_82289_ <= 0 && b.f_82292_ >= 1 && b.f_82290_ <= 0 && b.f_82293_ >= 1;
            boolean reaches = switch (face) {
                case DOWN -> b.f_82289_ <= 0;
                case UP -> b.f_82292_ >= 1;
                case NORTH -> b.f_82290_ <= 0;
                case SOUTH -> b.f_82293_ >= 1;
                case WEST -> b.f_82288_ <= 0;
                case EAST -> b.f_82291_ >= 1;
            };
            boolean spans = switch (face.m_122434_()) {
                case X -> b.f_82289_ <= 0 && b.f_82292_ >= 1 && b.f_82290_ <= 0 && b.f_82293_ >= 1;
                case Y -> b.f_82288_ <= 0 && b.f_82291_ >= 1 && b.f_82290_ <= 0 && b.f_82293_ >= 1;
                case Z -> b.f_82288_ <= 0 && b.f_82291_ >= 1 && b.f_82289_ <= 0 && b.f_82292_ >= 1;
            };
            if (covers || reaches && spans) return true;
        }
        return false;
    }
}
