/*
 * Tracks short client-side parry and block animations by player entity id in one static,
 * unsynchronized map. trigger starts or restarts an entry, tick advances every entry by one and
 * drops it once it runs past its type's duration, and get turns elapsed ticks plus the partial
 * tick into a 0 to 1 progress for rendering.
 */
package io.github.belrovik.dweaver.client.render;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.util.Mth;

public final class ParryAnimationState {
    private static final int PARRY_DURATION_TICKS = 7;
    private static final int BLOCK_DURATION_TICKS = 5;
    private static final Map<Integer, State> ACTIVE_ANIMATIONS = new HashMap<>();

    private ParryAnimationState() {
    }

    public static void trigger(int playerEntityId, boolean parry) {
        // Replacing an existing entry restarts the animation from zero, even mid-animation or with
        // the other type.
        ACTIVE_ANIMATIONS.put(playerEntityId, new State(parry ? Type.PARRY : Type.BLOCK));
    }

    public static void tick() {
        Iterator<State> iterator = ACTIVE_ANIMATIONS.values().iterator();
        while (iterator.hasNext()) {
            var state = iterator.next();
            state.elapsedTicks++;

            // Strict greater-than keeps the entry while elapsed equals duration, so a block (5
            // ticks) is removed on the sixth tick call.
            if (state.elapsedTicks > state.type.durationTicks) {
                iterator.remove();
            }
        }
    }

    public static Animation get(int playerEntityId, float partialTick) {
        var state = ACTIVE_ANIMATIONS.get(playerEntityId);
        if (state == null) return null;

        // Example: a parry at 3 elapsed ticks with partialTick 0.5 gives 3.5 / 7 = 0.5; the clamp
        // caps progress at 1 on the last tick.
        float progress =
                Mth.clamp((state.elapsedTicks + partialTick) / state.type.durationTicks, 0.0F, 1.0F);

        return new Animation(state.type, progress);
    }

    private static final class State {
        private final Type type;
        private int elapsedTicks;

        private State(Type type) {
            this.type = type;
        }
    }

    public enum Type {
        PARRY(PARRY_DURATION_TICKS),
        BLOCK(BLOCK_DURATION_TICKS);

        private final int durationTicks;

        Type(int durationTicks) {
            this.durationTicks = durationTicks;
        }
    }

    public record Animation(Type type, float progress) {
    }
}
