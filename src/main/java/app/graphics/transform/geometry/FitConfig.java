package app.graphics.transform.geometry;

/** How a picture is fitted into a target: the fit mode (ApiResult: none, aspect fill inside/outside, ...). */
public final class FitConfig {
    public final ApiResult mode;
    /** Scaled to lie inside the target, its aspect kept. */
    public static final FitConfig CONTAIN = new FitConfig(ApiResult.aspectFillInside);

    public FitConfig(ApiResult mode) {
        this.mode = mode;
    }
}
