/*
 * Detects an MSIM telephony service through the "phone_msim" system service and reflection,
 * records its class and whether multi-SIM is enabled, and then reads the device ids of slots 0 and
 * 1 from it. All of this state is fixed in the constructor.
 */
package telephony.sim;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

/**
 * Information about MSIM.
 */
public final class MSimTelephonyInfo {

    public final Object manager;
    public final Class<?> managerClass;
    public final int multiSimState; // <0: not available ; 0: not activated ; 1: activated

    public MSimTelephonyInfo(Context context) {
        manager = context.getSystemService("phone_msim");
        if (manager != null) {
            Class<?> clazz = null;
            try {
                clazz = Class.forName("android.telephony.MSimTelephonyManager");
            } catch (ClassNotFoundException ex) {
                // Ignore if class is not found.
            }
            managerClass = clazz;
            int multiSimState = -1;
            try {
                // If the class lookup failed, clazz is null and this call throws
                // NullPointerException, which is caught so that multiSimState stays -1.
                Method isMultiSimEnabled = clazz.getMethod("isMultiSimEnabled");
                multiSimState = (Boolean) isMultiSimEnabled.invoke(manager) ? 1 : 0;
            } catch (Exception ex) {
                // Ignored.
            }
            this.multiSimState = multiSimState;
        } else { // No MSIMs:
            managerClass = null;
            multiSimState = -1;
        }
    }

    public final boolean isAvailable() {
        return managerClass != null;
    }

    public final List<String> getDeviceIds() {
        // Only an explicit 0 blocks the read, so a state of -1 with a known class (for example,
        // when isMultiSimEnabled failed) still tries both slots.
        if (managerClass != null && multiSimState != 0) {
            try {
                Method getDeviceId = managerClass.getMethod("getDeviceId", int.class);
                return Arrays.asList(
                        (String) getDeviceId.invoke(manager, 0),
                        (String) getDeviceId.invoke(manager, 1));
            } catch (Exception ex) {
                // On any error, return null.
                return null;
            }
        } else {
            // MSIM is not available or not enabled.
            return null;
        }
    }
}
