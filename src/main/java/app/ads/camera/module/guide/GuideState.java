package app.ads.camera.module.guide;

/**
 * Process-wide state of the newcomer guide page: whether it is on screen, and its step
 * (0 = not running, 1 = the guide page is open).
 */
public final class GuideState {
    private static volatile boolean guideVisible;
    private static volatile int guideState;

    private GuideState() {
    }

    public static boolean isGuideVisible() {
        return guideVisible;
    }

    public static void setGuideVisible(boolean visible) {
        guideVisible = visible;
    }

    public static int getGuideState() {
        return guideState;
    }

    public static void setGuideState(int state) {
        guideState = state;
    }
}
