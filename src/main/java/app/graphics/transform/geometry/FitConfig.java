package app.graphics.transform.geometry;

/** How a picture is fitted into a target: the fit mode (FitMode: none, aspect fill inside/outside, ...). */
public final class FitConfig {
    public final FitMode mode;
    /** Scaled to lie inside the target, its aspect kept. */
    public static final FitConfig CONTAIN = new FitConfig(FitMode.aspectFillInside);

    public FitConfig(FitMode mode) {
        this.mode = mode;
    }
}
