package app.core.base.cutout.screen;

/** The cutout page's screen host. */
public final class ScreenHost {
    private ScreenHost() {
    }

    /** A screen the host shows. */
    public interface AppContext2 {
    }
}
