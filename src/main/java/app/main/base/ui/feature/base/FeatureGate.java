package app.main.base.ui.feature.base;

import app.cache7.CacheSync;

/** The cloud switch for the option lists' second badge style. */
public final class FeatureGate {
    public static final FeatureGate flag = new FeatureGate("option_badge_style");

    public final String key;

    public FeatureGate(String key) {
        this.key = key;
    }

    public boolean isEnabled() {
        return CacheSync.getInt(key, 0) == 1;
    }
}
