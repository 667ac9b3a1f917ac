// Stand-in for Minecraft 1.20.1's BlockPredicate, not the real interface: a test of the block at
// a position (moved by an optional "offset" [x, y, z]). The stand-in reads the two kinds that
// name blocks: "minecraft:matching_blocks" ("blocks": an id, a list of ids or "#tag") and
// "minecraft:matching_block_tag" ("tag").
package net.minecraft.world.level.levelgen.blockpredicates;

import java.util.List;
import java.util.function.BiPredicate;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryCodecs;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;

public interface BlockPredicate extends BiPredicate<WorldGenLevel, BlockPos> {
    /** CODEC */
    Codec<BlockPredicate> f_190392_ = json -> {
        JsonObject object = Codec.object(json);
        List<Integer> xyz = Codec.INT.listOf().optionalFieldOf("offset", List.of(0, 0, 0)).decode(object);
        BlockPos offset = new BlockPos(xyz.get(0), xyz.get(1), xyz.get(2));
        String type = ResourceLocation.f_135803_.fieldOf("type").decode(object).toString();
        if (type.equals("minecraft:matching_blocks")) {
            HolderSet<Block> blocks = RegistryCodecs.homogeneousList(Registries.BLOCK).fieldOf("blocks").decode(object);
            return (level, pos) -> level.m_8055_(pos.m_121955_(offset)).m_204341_(blocks);
        }
        if (type.equals("minecraft:matching_block_tag")) {
            TagKey<Block> tag = TagKey.m_203882_(Registries.BLOCK, ResourceLocation.f_135803_.fieldOf("tag").decode(object));
            return (level, pos) -> level.m_8055_(pos.m_121955_(offset)).m_204336_(tag);
        }
        throw new JsonParseException("Unknown block predicate type " + type);
    };
}
