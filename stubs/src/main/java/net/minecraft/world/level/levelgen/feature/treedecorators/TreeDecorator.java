// Stand-in for Minecraft 1.20.1's TreeDecorator, not the real class: adds blocks to a tree once
// its trunk and leaves are placed. Read from data by its registered "type".
package net.minecraft.world.level.levelgen.feature.treedecorators;

import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;

public abstract class TreeDecorator {
    /** CODEC */
    public static final Codec<TreeDecorator> f_70021_ =
            BuiltInRegistries.registry(Registries.TREE_DECORATOR_TYPE).m_194605_().dispatch(TreeDecorator::m_6663_, TreeDecoratorType::codec);

    /** type */
    protected abstract TreeDecoratorType<?> m_6663_();

    /** place */
    public abstract void m_214187_(Context context);

    /** What a decorator sees of the tree: its logs, leaves and roots, each list from the lowest up. */
    public static final class Context {
        private final LevelSimulatedReader level;
        private final BiConsumer<BlockPos, BlockState> decorationSetter;
        private final RandomSource random;
        private final List<BlockPos> logs;
        private final List<BlockPos> leaves;
        private final List<BlockPos> roots;

        public Context(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> decorationSetter, RandomSource random,
                Set<BlockPos> logs, Set<BlockPos> leaves, Set<BlockPos> roots) {
            this.level = level;
            this.decorationSetter = decorationSetter;
            this.random = random;
            this.logs = lowestFirst(logs);
            this.leaves = lowestFirst(leaves);
            this.roots = lowestFirst(roots);
        }

        private static List<BlockPos> lowestFirst(Set<BlockPos> positions) {
            return positions.stream().sorted(Comparator.comparingInt(BlockPos::m_123342_)).toList();
        }

        /** setBlock */
        public void m_226061_(BlockPos pos, BlockState state) { decorationSetter.accept(pos, state); }

        /** isAir */
        public boolean m_226059_(BlockPos pos) { return level.m_7433_(pos, BlockState::m_60795_); }

        /** level */
        public LevelSimulatedReader m_226058_() { return level; }

        /** random */
        public RandomSource m_226067_() { return random; }

        /** logs */
        public List<BlockPos> m_226068_() { return logs; }

        /** leaves */
        public List<BlockPos> m_226069_() { return leaves; }

        /** roots */
        public List<BlockPos> m_226070_() { return roots; }
    }
}
