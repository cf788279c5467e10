package app.banner.main.home.config;

import app.cache7.CacheSync;

/** The home layout's settings from the cloud configuration. */
public final class HomeLayoutFlags {
    /** The title bar lies over the banner (transparent until the banner scrolls away); off by default. */
    public static final Flag flags = new Flag("home_title_over_banner", 0);

    private HomeLayoutFlags() {
    }

    /** One on/off setting (1 is on). */
    public static final class Flag {
        public final String key;
        public final int defValue;

        public Flag(String key, int defValue) {
            this.key = key;
            this.defValue = defValue;
        }

        public boolean isEnabled() {
            return CacheSync.getInt(key, defValue) == 1;
        }

        public boolean isOff() {
            return !isEnabled();
        }
    }
}
