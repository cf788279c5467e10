package app.ads.camera.module;

import app.cache7.CacheSync;

/**
 * Timing values of guide and recommendation pages read from the cloud configuration, with the
 * defaults that apply until it has been fetched.
 */
public final class AnimationDefaults {
    private AnimationDefaults() {
    }

    /**
     * Seconds the exit recommendation counts down before it jumps by itself; 0 or less turns the
     * countdown off.
     */
    public static int getRetryCount() {
        return CacheSync.getInt("func_rec_guide_count_down", 5);
    }

    /** Seconds each page of a banner stays before the banner turns to the next one. */
    public static int getLoopSeconds() {
        return CacheSync.getInt("banner_loop_seconds", 3);
    }

    /** Flags of the recommendation feature. */
    public static final class FlagConfig {
        private FlagConfig() {
        }

        /**
         * The template list plays its previews on its own ("cutout_template_play"); while it does,
         * the cutout guides stay hidden.
         */
        public static boolean isConfigReady() {
            return app.config4.FlagConfig.isTemplatePlayOn();
        }

        /** Whether events about recommendations are reported. */
        public static boolean isAnalyticsOn() {
            return app.config4.FlagConfig.isAnalyticsOn();
        }

        /** How many of the newest photos the gallery's recent list holds. */
        public static int getPageSize() {
            return 100;
        }

        /** The album list presenter's name for {@link #getPageSize()}. */
        public static int getMaxPhotoCount() {
            return getPageSize();
        }

        /** How long the progress overlay counts from 0 to 100 %, in ms ("overlay_progress_ms", 3 s by default). */
        public static long getDuration() {
            return CacheSync.getLong("overlay_progress_ms", 3000L);
        }

        /** The page users send feedback on. */
        public static String getFeedbackUrl() {
            return app.config4.FlagConfig.getFeedbackUrl();
        }
    }
}
