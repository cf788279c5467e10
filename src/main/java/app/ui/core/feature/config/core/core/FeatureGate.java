package app.ui.core.feature.config.core.core;

/** The cloud switch for the lists' second badge style, read statically. */
public final class FeatureGate {
    public static boolean isEnabled() {
        return app.main.base.ui.feature.base.FeatureGate.flag.isEnabled();
    }
}
