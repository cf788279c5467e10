package app.cache.core.id.supplier;

import android.content.Context;
import android.os.Build;

import app.cache.id.IdProvider;
import oaid.supplier.NubiaOaidSupplier;

/** Picks the advertising-id provider for the device's maker; null when the build has none for it. */
public final class OaidSupplierFactory {
    private OaidSupplierFactory() {
    }

    public static IdProvider fetchId(Context context) {
        if ("nubia".equalsIgnoreCase(Build.MANUFACTURER)) {
            return new NubiaOaidSupplier();
        }
        return null;
    }
}
