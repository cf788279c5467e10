package app.ads.camera.module.ad.layout;

/** The native banner styles of the lists: the placeholder and the banner itself. */
public final class AdLayouts {
    public static final int PLACEHOLDER = 1;
    public static final int LAYOUT = 2;

    private AdLayouts() {
    }
}
