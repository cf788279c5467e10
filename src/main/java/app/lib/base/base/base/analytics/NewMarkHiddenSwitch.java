package app.lib.base.base.base.analytics;

import app.cache7.CacheSync;

/** The cloud switch that hides the option lists' "new" marks once they have been tracked. */
public final class NewMarkHiddenSwitch {
    public static final NewMarkHiddenSwitch tracker = new NewMarkHiddenSwitch("option_new_mark_hidden");

    public final String key;

    public NewMarkHiddenSwitch(String key) {
        this.key = key;
    }

    public boolean isEnabled() {
        return CacheSync.getInt(key, 0) == 1;
    }
}
