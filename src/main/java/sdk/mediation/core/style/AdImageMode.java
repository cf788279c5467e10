package sdk.mediation.core.style;

/** How a loaded draw ad is laid out: large (its video) or small (a picture). */
public enum AdImageMode {
    LARGE_IMAGE,
    SMALL_IMAGE
}
