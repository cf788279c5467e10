package ads.sdk.core.style;

/** Whether a feed ad shows a video or a single image. */
public enum ImageMode {
    VIDEO,
    SINGLE
}
