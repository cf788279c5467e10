package widget;

/** The cutout edit page's region layouts. */
public final class RegionLayouts {
    private RegionLayouts() {
    }

    /** The blur region's layout. */
    public static class BlurRegionLayout {
    }
}
