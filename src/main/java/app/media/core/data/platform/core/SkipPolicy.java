package app.media.core.data.platform.core;

/** Node types whose layout task is skipped (no work to fetch): none but the empty type 0. */
public final class SkipPolicy {
    private SkipPolicy() {
    }

    public static boolean isSkipped(int type) {
        return type == 0;
    }
}
