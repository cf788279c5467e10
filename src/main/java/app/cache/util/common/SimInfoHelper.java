package app.cache.util.common;

import android.content.Context;
import android.telephony.TelephonyManager;

/** Facts about the SIM card. */
public final class SimInfoHelper {
    private SimInfoHelper() {
    }

    /** Whether a usable SIM card is in the device. */
    public static boolean hasSim(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return manager != null && manager.getSimState() == TelephonyManager.SIM_STATE_READY;
        } catch (Throwable e) {
            return false;
        }
    }

    /** The id the cloud server knows the app by: its package. */
    public static String appId(Context context) {
        return context.getPackageName();
    }

    /** What the cloud requests say of the SIM: its operator code. */
    public static String simInfo(Context context) {
        return getCarrier(context);
    }

    /** The operator code (MCC and MNC) of the SIM, or an empty string. */
    public static String getCarrier(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = manager == null ? null : manager.getSimOperator();
            return operator == null ? "" : operator;
        } catch (Throwable e) {
            return "";
        }
    }
}
