/*
 * Resolves two Gemini SIM slot ids by reading static constants through reflection, then uses them
 * to read one device id per slot. The constructor fixes the ids and the other methods only read
 * them. Each reflective failure becomes -1 for an id or null for a list.
 */
package telephony.sim;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

/**
 * Get device ids of Gemini MTK SIMs.
 */
public final class GeminiSimInfo {

    // SIM identifiers.
    public final int simId1;
    public final int simId2;
    // Used to create the MediaTek telephony manager.
    public final Context context;

    public GeminiSimInfo(Context context) {
        this.context = context; // Save for later use.
        String className = "com.android.internal.telephony.Phone";
        int simId1 = getSimId(className, "GEMINI_SIM_1");
        int simId2;
        if (simId1 >= 0) {
            simId2 = getSimId(className, "GEMINI_SIM_2");
        } else {
            // This branch runs only when the first class gave a negative GEMINI_SIM_1, and it
            // tries the same two fields on PhoneConstants.
            className = "com.android.internal.telephony.PhoneConstants";
            simId1 = getSimId(className, "GEMINI_SIM_1");
            if (simId1 >= 0) {
                simId2 = getSimId(className, "GEMINI_SIM_2");
            } else {
                simId1 = -1;
                simId2 = -1;
            }
        }
        this.simId1 = simId1;
        this.simId2 = simId2;
    }

    /**
     * A missing class or field, or a value that is not an Integer, is caught and yields -1.
     */
    public static int getSimId(String className, String fieldName) {
        try {
            Field field = Class.forName(className).getField(fieldName);
            field.setAccessible(true);
            return (Integer) field.get(null);
        } catch (Exception e) {
            return -1;
        }
    }

    public final boolean isAvailable() {
        return simId1 >= 0;
    }

    /**
     * Invokes methodName(int) on target with simId1 and then simId2, and returns both results as a
     * fixed-size list in that order.
     */
    public final List<String> getDeviceIds(Class<?> clazz, Object target, String methodName) {
        try {
            Method getDeviceId = clazz.getMethod(methodName, int.class);
            return Arrays.asList(
                    (String) getDeviceId.invoke(target, simId1),
                    (String) getDeviceId.invoke(target, simId2));
        } catch(Exception e) {
            return null;
        }
    }

    /**
     * The MediaTek manager is built from the stored context and queried with the ids as they are,
     * without checking isAvailable.
     */
    public final List<String> getMtkDeviceIds() {
        try {
            Class<?> managerClass = Class.forName("com.mediatek.telephony.TelephonyManagerEx");
            Constructor<?> constructor = managerClass.getDeclaredConstructor(Context.class);
            Object manager = constructor.newInstance(context);
            return getDeviceIds(managerClass, manager, "getDeviceId");
        } catch (Exception e) {
            return null;
        }
    }
}
