/*
 * Stand-in for a phone vendor's advertising-id (OAID) service, which only that vendor's devices
 * carry: here no device supports it, so no id is given.
 */
package app.cache.id.oaid.vendorb;

import android.content.Context;

public final class VendorHelperB {
    private VendorHelperB() {
    }

    public static void init(Context context) {
    }

    public static boolean isSupported() {
        return false;
    }

    public static String getOaid(Context context) {
        return null;
    }
}
