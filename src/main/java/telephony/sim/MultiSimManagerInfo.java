/*
 * Probes a MultiSimTelephonyManager class through reflection, asking its static getDefault(int)
 * for the managers of slots 0 and 1, and then reads each manager's device id. The class is
 * recorded only if the whole probe succeeds, and the managers array is filled in slot order.
 */
package telephony.sim;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Information about MultiSimTelephonyManager.
 */
public final class MultiSimManagerInfo {

    public final Class<?> managerClass;
    // Manager instances for the first two SIM slots.
    public final Object[] managers = new Object[2];

    public MultiSimManagerInfo() {
        Class<?> clazz = null;
        try {
            Class<?> multiSimClass = Class.forName("android.telephony.MultiSimTelephonyManager");

            Method getDefault = multiSimClass.getMethod("getDefault", int.class);
            getDefault.setAccessible(true);

            for (int i = 0; i < managers.length; i++) {
                try {
                    managers[i] = getDefault.invoke(null, i);
                } catch (InvocationTargetException ex) {
                    // An ArrayIndexOutOfBoundsException from getDefault marks a slot past the
                    // device's last one, so the loop stops there; with one slot, for example,
                    // managers[1] stays null. Any other cause is rethrown, caught below, and
                    // leaves managerClass null.
                    if (!(ex.getCause() instanceof ArrayIndexOutOfBoundsException)) {
                        throw ex;
                    }
                    break;
                }
            }
            clazz = multiSimClass;
        } catch (ClassNotFoundException ex) {
            // Ignore if class is not found.
        } catch (Exception ex) {
            // Other exceptions.
        }
        managerClass = clazz;
    }

    public final boolean isAvailable() {
        return managerClass != null && (managers[0] != null || managers[1] != null);
    }

    public final List<String> getDeviceIds() {
        // Only the class is checked here, so with both managers null this returns an empty list
        // rather than null. The ids follow slot order and skip null slots.
        if (managerClass != null) {
            // MSIM are available.
            try {
                // Get the device Id of each available SIM manager.
                Method getUniqueDeviceId = managerClass.getMethod("getDeviceId");
                List<String> deviceIds = new ArrayList<>();
                for (Object manager : managers) {
                    if (manager != null) {
                        deviceIds.add((String) getUniqueDeviceId.invoke(manager));
                    }
                }
                return deviceIds;
            } catch (Exception ex) {
                // On any error, return null.
                return null;
            }
        } else {
            // MSIM is not available.
            return null;
        }
    }
}
