/*
 * Counts phone slots through the TelephonyManager or SubscriptionManager API, chosen by SDK level,
 * and reads one device id per slot when there are at least two. The count is fixed at
 * construction, and isAvailable and getDeviceIds both compare it against 1.
 */
package telephony.sim;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes it easier to get MultiSIM information in an abstract manner.
 */
public final class MultiSimInfo {

    public final TelephonyManager telephonyManager;
    public final int phoneCount;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public MultiSimInfo(Context context) {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            phoneCount = telephonyManager.getPhoneCount();
        } else {
            // Fall back to the maximum number of active subscriptions on older versions.
            int phoneCount = -1;
            try {
                // Catches Error rather than Exception, so a linkage error from calling this API
                // where the platform lacks it leaves the count at -1, while an unchecked exception
                // would still propagate.
                phoneCount = SubscriptionManager.from(context).getActiveSubscriptionInfoCountMax();
            } catch (Error e) {
                // Ignored.
            }
            this.phoneCount = phoneCount;
        }
    }

    public final boolean isAvailable() {
        return phoneCount > 1;
    }

    public final List<String> getDeviceIds() {
        if (phoneCount > 1) {
            ArrayList<String> deviceIds = new ArrayList<>(phoneCount);
            if (Build.VERSION.SDK_INT >= 23) {
                for (int i = 0; i < phoneCount; i++) {
                    deviceIds.add(telephonyManager.getDeviceId(i));
                }
            } else {
                // Below API 23 the same getDeviceId(int) is reached through reflection, and if an
                // invoke fails midway the ids gathered so far are still returned, for example one
                // id out of two.
                try {
                    Method getDeviceId =
                            TelephonyManager.class.getMethod("getDeviceId", int.class);
                    for (int i = 0; i < phoneCount; i++) {
                        deviceIds.add((String) getDeviceId.invoke(telephonyManager, i));
                    }
                } catch (Exception e) {
                    // Ignored.
                }
            }
            return deviceIds;
        }
        return null;
    }
}
