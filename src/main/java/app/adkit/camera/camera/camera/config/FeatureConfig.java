package app.adkit.camera.camera.camera.config;

/** The edit page's feature switch: while disabled, resources never block an edit. */
public class FeatureConfig {
    public static final FeatureConfig config = new FeatureConfig();

    public boolean disabled;

    public boolean isDisabled() {
        return disabled;
    }
}
