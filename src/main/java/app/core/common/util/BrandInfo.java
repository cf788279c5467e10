package app.core.common.util;

import android.os.Build;

import java.util.Locale;

/**
 * Which phone maker the device comes from, read from the build's brand and manufacturer.
 */
public final class BrandInfo {

    public enum Brand {
        /** Huawei and its Honor line. */
        HUAHAI("huawei", "honor");

        public final String[] names;

        Brand(String... names) {
            this.names = names;
        }
    }

    private BrandInfo() {
    }

    public static boolean isBrand(Brand brand) {
        String brandName = Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        for (String name : brand.names) {
            if (brandName.contains(name) || maker.contains(name)) {
                return true;
            }
        }
        return false;
    }
}
