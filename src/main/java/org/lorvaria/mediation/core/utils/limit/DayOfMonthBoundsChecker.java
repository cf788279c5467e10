package org.lorvaria.mediation.core.utils.limit;

import java.util.Calendar;
import java.util.EnumMap;
import java.util.Map;

/**
 * Caps how often something may happen per day, per scene: the first {@link Scene#bound} calls of
 * a day are within bounds, later ones of the same day are out of bounds.
 */
public final class DayOfMonthBoundsChecker {

    public enum Scene {
        /** Logging of SSP server errors. */
        SSP_SERVER_ERROR_LOG(20),
        /** Logging of blocked ad loads (the same daily bound). */
        AD_BLOCKING_LOG(20),
        /** Logging of the checks of a load strategy's sources (the same daily bound). */
        NO_SIM_ALEX_LOG(20);

        public final int bound;

        Scene(int bound) {
            this.bound = bound;
        }
    }

    private static final Map<Scene, int[]> counts = new EnumMap<>(Scene.class);

    private DayOfMonthBoundsChecker() {
    }

    /** Counts one more occurrence of {@code scene} today; true once today's count is past its bound. */
    public static synchronized boolean outOfBounds(Scene scene) {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        int[] state = counts.get(scene);
        if (state == null || state[0] != day) {
            state = new int[]{day, 0};
            counts.put(scene, state);
        }
        state[1]++;
        return state[1] > scene.bound;
    }
}
