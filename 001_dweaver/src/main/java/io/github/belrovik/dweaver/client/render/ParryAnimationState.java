/*
 * Tracks a short parry or block animation on the client, keyed by player entity id. trigger starts
 * an entry or restarts one, and tick ages every entry once per tick and drops the expired ones.
 * get turns an entry into a progress value from 0 to 1 for rendering, or returns null when nothing
 * is running.
 */
package io.github.belrovik.dweaver.client.render;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3532;

@Environment(EnvType.CLIENT)
public final class ParryAnimationState {
    private static final int PARRY_DURATION_TICKS = 7;
    private static final int BLOCK_DURATION_TICKS = 5;
    private static final Map<Integer, State> ACTIVE_ANIMATIONS = new HashMap<>();

    private ParryAnimationState() {
    }

    /**
     * Replacing any existing entry resets its elapsed ticks, so a new guard restarts the animation
     * from the beginning.
     */
    public static void trigger(int playerEntityId, boolean parry) {
        ACTIVE_ANIMATIONS.put(playerEntityId, new State(parry ? Type.PARRY : Type.BLOCK));
    }

    public static void tick() {
        Iterator<State> iterator = ACTIVE_ANIMATIONS.values().iterator();
        while (iterator.hasNext()) {
            State state = iterator.next();
            state.elapsedTicks++;
            // An entry survives while elapsed is at most its duration, so a parry is removed on
            // its 8th tick.
            if (state.elapsedTicks > state.type.durationTicks) {
                iterator.remove();
            }
        }
    }

    public static Animation get(int playerEntityId, float tickDelta) {
        State state = ACTIVE_ANIMATIONS.get(playerEntityId);
        if (state == null) {
            return null;
        }
        // Adds the partial tick so the motion is smooth between ticks, then clamps the result to
        // 0..1. For example, a parry at 3 ticks with delta 0.5 gives 3.5 / 7 = 0.5.
        float progress = class_3532.method_15363((state.elapsedTicks + tickDelta) / state.type.durationTicks, 0.0F, 1.0F);
        return new Animation(state.type, progress);
    }

    @Environment(EnvType.CLIENT)
    public enum Type {
        PARRY(PARRY_DURATION_TICKS),
        BLOCK(BLOCK_DURATION_TICKS);

        private final int durationTicks;

        Type(int durationTicks) {
            this.durationTicks = durationTicks;
        }
    }

    @Environment(EnvType.CLIENT)
    public static record Animation(Type type, float progress) {
    }

    @Environment(EnvType.CLIENT)
    private static final class State {
        private final Type type;
        private int elapsedTicks;

        private State(Type type) {
            this.type = type;
        }
    }
}
