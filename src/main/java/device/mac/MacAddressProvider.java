/*
 * Reads device network details through NetworkStateReader. A shared instance holds the Wi-Fi MAC
 * address, read once when it is built, while static helpers classify the active connection and
 * report the locale string. Callers reach the instance through getInstance, which builds it on the
 * first call.
 */
package device.mac;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import app.sdk.StringUtils.device.network.NetworkStateReader;

public class MacAddressProvider {
    public static MacAddressProvider instance;
    public String macAddress;

    /**
     * An exception from the read is logged and, like an empty result, ends in the fallback
     * address.
     */
    public MacAddressProvider(Context context) {
        try {
            macAddress = NetworkStateReader.getWifiInfo(null, context).getMacAddress();
            if (!TextUtils.isEmpty(macAddress)) return;
        } catch (Exception e) {
            MacAddressLog.log(e);
        }
        // Fall back to an all-zero address when none could be read
        macAddress = "00:00:00:00:00:00";
    }

    /**
     * Only the first call's context is used; later contexts are ignored once the instance exists.
     */
    public static MacAddressProvider getInstance(Context context) {
        if (instance == null) {
            instance = new MacAddressProvider(context);
        }
        return instance;
    }

    /**
     * Mobile connections map their subtype through NetworkKind; null info, other types or any
     * exception yield NONE.
     */
    public static NetworkKind getNetworkType(final Context context) {
        try {
            NetworkInfo info = NetworkStateReader.getNetworkInfo(null, context);
            if ((info != null) && (info.getType() == ConnectivityManager.TYPE_MOBILE)) {
                return NetworkKind.fromNetworkSubtype(info.getSubtype());
            }
            if ((info != null) && (info.getType() == ConnectivityManager.TYPE_WIFI)) {
                return NetworkKind.WIFI;
            }
        } catch (final Exception ignore) {

        }
        return NetworkKind.NONE;
    }

    /**
     * Returns an empty string for a null context or any failure while reading the configuration,
     * such as a null locale.
     */
    public static String getLocale(Context context) {
        if (context == null) {
            return "";
        }
        try {
            return context.getResources().getConfiguration().locale.toString();
        } catch (Throwable ignore) {
            return "";
        }
    }

    public String getMacAddress() {
        return macAddress;
    }

    // Fixed placeholder values; no real identifier is read
    public String getDeviceId() {
        return "000000000000000";
    }

    public String getSubscriberId() {
        return "000000000000000";
    }
}
