/*
 * Builds the sapling tooltip lines for a tree grower by testing its runtime type against groups of
 * EvmeraTreeGrowers classes, top to bottom, and returning the lines of the first group that
 * matches. Each line is a Component made by m_237115_ from a tooltip key string and coloured
 * through m_130940_, and a new list is returned on every call. A grower that matches no group gets
 * only the single-pattern line, and so does null, since instanceof is false for null.
 */
package evmera.util;

import evmera.registry.EvmeraTreeGrowers;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;

/**
 * Shared tooltip helper for sapling pattern information.
 */
public class SaplingsPatternTooltipHelper {

    /**
     * Gets pattern tooltip lines for a tree grower.
     *
     * @param grower The tree grower instance
     * @return List of formatted tooltip components showing spawn patterns
     */
    public static List<Component> getPatternInfo(AbstractTreeGrower grower) {
        // The list is created per call and handed straight to the caller, so adding to it never
        // affects another tooltip.
        List<Component> patterns = new ArrayList<>();

        // Hydrangea variants (all colors)
        if (grower instanceof EvmeraTreeGrowers.HydrangeaTreeGrower
                || grower instanceof EvmeraTreeGrowers.HydrangeaPinkTreeGrower
                || grower instanceof EvmeraTreeGrowers.HydrangeaBlueTreeGrower
                || grower instanceof EvmeraTreeGrowers.HydrangeaWhiteTreeGrower) {
            // Each pattern key keeps one colour in every group: single GREEN, 2x2_mega GOLD,
            // 4x4_giant LIGHT_PURPLE, 3x3_huge AQUA, while the special notes use their own colour
            // per key.
            patterns.add(Component.m_237115_("tooltip.evmera.sapling.pattern.single").m_130940_(ChatFormatting.GREEN));
            // Returning here ends the chain, so all four hydrangea growers get the single line
            // plus this note and nothing from later groups.
            patterns.add(Component.m_237115_("tooltip.evmera.sapling.special.hydrangea").m_130940_(ChatFormatting.AQUA));
            return patterns;
        }

        // Lush pine and mega pine only show a special note
        if (grower instanceof EvmeraTreeGrowers.LushPineTreeGrower
                || grower instanceof EvmeraTreeGrowers.DWMegaPineTreeGrower) {
            // This group adds no pattern line at all, so these two growers show only the lush_pine
            // note, in GOLD.
            patterns.add(Component.m_237115_("tooltip.evmera.sapling.special.lush_pine").m_130940_(ChatFormatting.GOLD));
            return patterns;
        }

        // Mega-only trees
        if (grower instanceof EvmeraTreeGrowers.DWPaleOakTreeGrower) {
            // Unlike the default, this grower lists 2x2_mega without the single line, so its
            // tooltip has exactly one line.
            patterns.add(Component.m_237115_("tooltip.evmera.sapling.pattern.2x2_mega").m_130940_(ChatFormatting.GOLD));
            return patterns;
        }

        // Baobab - mega and giant
        if (grower instanceof EvmeraTreeGrowers.BaobabTreeGrower) {
            patterns.add(Component.m_237115_("tooltip.evmera.sapling.pattern.2x2_mega").m_130940_(ChatFormatting.GOLD));
            // Baobab gets mega then giant, again without single; the order of the add calls is the
            // order of the returned list.
            patterns.add(Component.m_237115_("tooltip.evmera.sapling.pattern.4x4_giant").m_130940_(ChatFormatting.LIGHT_PURPLE));
            return patterns;
        }

        // Multi-tier mega trees (single, mega, and giant)
        if (grower instanceof EvmeraTreeGrowers.RedwoodTreeGrower
                || grower instanceof EvmeraTreeGrowers.SwampTreeGrower) {
            patterns.add(Component.m_237115_("tooltip.evmera.sapling.pattern.single").m_130940_(ChatFormatting.GREEN));
            patterns.add(Component.m_237115_("tooltip.evmera.sapling.pattern.2x2_mega").m_130940_(ChatFormatting.GOLD));
            patterns.add(Component.m_237115_("tooltip.evmera.sapling.pattern.4x4_giant").m_130940_(ChatFormatting.LIGHT_PURPLE));
            return patterns;
        }

        // Oak-family trees: single plus the old oak note
        if (grower instanceof EvmeraTreeGrowers.OldOakTreeGrower
                || grower instanceof EvmeraTreeGrowers.AutumnalTreeGrower
                || grower instanceof EvmeraTreeGrowers.BaldCypressTreeGrower
                || grower instanceof EvmeraTreeGrowers.GreatOakTreeGrower
                || grower instanceof EvmeraTreeGrowers.GreatWillowTreeGrower
                || grower instanceof EvmeraTreeGrowers.PristineOakTreeGrower) {
            // All six growers in this group share the single line plus the same old_oak note in
            // AQUA.
            patterns.add(Component.m_237115_("tooltip.evmera.sapling.pattern.single").m_130940_(ChatFormatting.GREEN));
            patterns.add(Component.m_237115_("tooltip.evmera.sapling.special.old_oak").m_130940_(ChatFormatting.AQUA));
            return patterns;
        }

        // Pine: single, mega, and huge
        if (grower instanceof EvmeraTreeGrowers.PineTreeGrower) {
            patterns.add(Component.m_237115_("tooltip.evmera.sapling.pattern.single").m_130940_(ChatFormatting.GREEN));
            patterns.add(Component.m_237115_("tooltip.evmera.sapling.pattern.2x2_mega").m_130940_(ChatFormatting.GOLD));
            // Pine is the only group that lists 3x3_huge. From this group on, the branches use
            // else-if and reach the final return instead of returning early.
            patterns.add(Component.m_237115_("tooltip.evmera.sapling.pattern.3x3_huge").m_130940_(ChatFormatting.AQUA));
        }
        // Two-tier multi-block trees (single and mega)
        else if (grower instanceof EvmeraTreeGrowers.DWCedarTreeGrower
                || grower instanceof EvmeraTreeGrowers.DWDarkOakTreeGrower
                || grower instanceof EvmeraTreeGrowers.DWOakTreeGrower
                || grower instanceof EvmeraTreeGrowers.FirTreeGrower
                || grower instanceof EvmeraTreeGrowers.GrimholtTreeGrower
                || grower instanceof EvmeraTreeGrowers.HemlockTreeGrower
                || grower instanceof EvmeraTreeGrowers.OrangeJungleTreeGrower
                || grower instanceof EvmeraTreeGrowers.PinkJungleTreeGrower
                || grower instanceof EvmeraTreeGrowers.RubyMapleTreeGrower
                || grower instanceof EvmeraTreeGrowers.SilverWillowTreeGrower
                || grower instanceof EvmeraTreeGrowers.SwampWillowTreeGrower
                || grower instanceof EvmeraTreeGrowers.TwilightTreeGrower
                || grower instanceof EvmeraTreeGrowers.WhiteJungleTreeGrower
                || grower instanceof EvmeraTreeGrowers.WillowTreeGrower) {

            // All fourteen growers in this group share this two-line result: single, then
            // 2x2_mega.
            patterns.add(Component.m_237115_("tooltip.evmera.sapling.pattern.single").m_130940_(ChatFormatting.GREEN));
            patterns.add(Component.m_237115_("tooltip.evmera.sapling.pattern.2x2_mega").m_130940_(ChatFormatting.GOLD));
        }
        // Default - single only
        else {
            // Any grower not named above, and a null grower, lands here with one GREEN single
            // line.
            patterns.add(Component.m_237115_("tooltip.evmera.sapling.pattern.single").m_130940_(ChatFormatting.GREEN));
        }

        // Shared exit for the pine, two-tier and default branches; every earlier group has already
        // returned.
        return patterns;
    }
}
