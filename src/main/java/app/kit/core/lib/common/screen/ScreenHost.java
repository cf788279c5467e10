package app.kit.core.lib.common.screen;

/** Hosts the screens of an editor. */
public final class ScreenHost {
    private ScreenHost() {
    }

    /** A screen the host shows. */
    public static class Screen {
    }
}
