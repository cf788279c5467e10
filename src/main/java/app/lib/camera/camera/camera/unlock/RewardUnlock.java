package app.lib.camera.camera.camera.unlock;

/** Unlocking paid content by a reward video. */
public final class RewardUnlock {
    private RewardUnlock() {
    }

    /** The screen a reward unlocks (its key). */
    public static class Screen {
        public final String key;

        public Screen(String key) {
            this.key = key;
        }
    }
}
