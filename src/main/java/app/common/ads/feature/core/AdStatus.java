package app.common.ads.feature.core;

/** Whether a full-screen ad is being shown now, which keeps another from being started. */
public final class AdStatus {
    private static final State STATE = new State();

    private AdStatus() {
    }

    public static State getState() {
        return STATE;
    }

    public static final class State {
        public volatile boolean busy;

        public boolean isBusy() {
            return busy;
        }

        public void setBusy(boolean busy) {
            this.busy = busy;
        }
    }
}
