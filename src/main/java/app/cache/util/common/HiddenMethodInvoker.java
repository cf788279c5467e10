package app.cache.util.common;

import java.lang.reflect.Method;

/**
 * Calls a method found by name through reflection, looking it up by way of
 * Class.getDeclaredMethod itself so that framework methods hidden from apps can still be reached.
 */
public final class HiddenMethodInvoker {

    private HiddenMethodInvoker() {
    }

    /**
     * Invokes {@code methodName} of class {@code className} on {@code target} (null for a static
     * method); returns its result, or null when the class or method is missing or the call fails.
     */
    public static Object invokeMethod(Object target, String className, String methodName,
                                      Class<?>[] parameterTypes, Object... args) {
        try {
            Class<?> clazz = className == null || className.length() == 0
                    ? (target != null ? target.getClass() : null) : Class.forName(className);
            if (clazz == null) {
                return null;
            }
            Method getDeclaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
            Method method = (Method) getDeclaredMethod.invoke(clazz, methodName,
                    parameterTypes == null ? new Class<?>[0] : parameterTypes);
            if (method == null) {
                return null;
            }
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (Throwable e) {
            return null;
        }
    }
}
