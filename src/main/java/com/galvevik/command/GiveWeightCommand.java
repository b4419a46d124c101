/*
 * Registers an operator-only "galvevik give" command that hands out weight items. The command
 * takes a weight type word, with the WeightType ids offered as suggestions, and a non-negative
 * weight in kg. Without a targets argument the item goes to the command's own player; with one, it
 * goes to each selected player. giveWeight builds a fresh stack per player, puts the type and
 * weight on it, and drops the stack for the player when it can't be added to the inventory. It
 * then reports to the source and returns the number of targets.
 */
package com.galvevik.command;

import com.galvevik.ModItems;
import com.galvevik.item.WeightItem;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class GiveWeightCommand {

    /**
     * Suggestions come from every WeightType id, so a new enum constant shows up in tab completion
     * with no other change. Typed values are not limited to these ids.
     */
    private static final SuggestionProvider<CommandSourceStack> WEIGHT_TYPE_SUGGESTIONS = (ctx, builder) ->
            SharedSuggestionProvider.m_82981_(
                    Arrays.stream(WeightItem.WeightType.values()).map(WeightItem.WeightType::getId),
                    builder);

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext context) {
        dispatcher.register(Commands.m_82127_("galvevik")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82127_("give")
                        .then(Commands.m_82129_("weight_type", StringArgumentType.word())
                                .suggests(WEIGHT_TYPE_SUGGESTIONS)
                                .then(Commands.m_82129_("weight", IntegerArgumentType.integer(0))
                                        .executes(ctx -> giveWeight(
                                                ctx.getSource(),
                                                StringArgumentType.getString(ctx, "weight_type"),
                                                IntegerArgumentType.getInteger(ctx, "weight"),
                                                Collections.singleton(ctx.getSource().m_81375_())))
                                        .then(Commands.m_82129_("targets", EntityArgument.m_91470_())
                                                .executes(ctx -> giveWeight(
                                                        ctx.getSource(),
                                                        StringArgumentType.getString(ctx, "weight_type"),
                                                        IntegerArgumentType.getInteger(ctx, "weight"),
                                                        EntityArgument.m_91477_(ctx, "targets")
                                                )))))));
    }

    private static int giveWeight(CommandSourceStack source, String weightTypeId, int weight, Collection<ServerPlayer> targets) {
        // An unknown id is not rejected: fromId falls back to PICCOLO_COAT, so "give foo 50" hands
        // out a 50 kg Piccolo Coat.
        WeightItem.WeightType type = WeightItem.WeightType.fromId(weightTypeId);
        
        for (ServerPlayer player : targets) {
            // A new stack is made for each player so that no single stack instance is handed to
            // several inventories.
            var stack = new ItemStack(ModItems.WEIGHT_ITEM.get());
            WeightItem.setWeightType(stack, type);
            WeightItem.setWeight(stack, weight);
            
            if (!player.m_150109_().m_36054_(stack)) {
                player.m_36176_(stack, false);
            }
        }

        String typeName = type.getDisplayName();

        // With one target the feedback names that player; otherwise it gives a count, such as
        // "Gave Hand Weights (20 kg) to 3 players".
        if (targets.size() == 1) {
            source.m_288197_(() -> Component.m_237113_(
                    "Gave " + typeName + " (" + weight + " kg) to " +
                            targets.iterator().next().m_6302_()
            ), true);
        } else {
            source.m_288197_(() -> Component.m_237113_(
                    "Gave " + typeName + " (" + weight + " kg) to " + targets.size() + " players"
            ), true);
        }

        return targets.size();
    }
}
