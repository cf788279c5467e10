package app.cache.util.common;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

/** The country the device is in: the SIM's country, else the locale's. */
public final class LegacyIdHelper {
    private LegacyIdHelper() {
    }

    public static String getCountryCode(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String country = manager == null ? null : manager.getSimCountryIso();
            if (!TextUtils.isEmpty(country)) {
                return country.toUpperCase(Locale.US);
            }
        } catch (Throwable ignored) {
        }
        return Locale.getDefault().getCountry();
    }
}
