/*
 * Stand-in for the OAID services' reflective bridge, which hands a supplier's result on to the
 * vendor's service by method name; with no vendor service here there is nothing to hand it to.
 */
package app.cache.id.oaid.reflect;

public final class ReflectionUtil {
    private ReflectionUtil() {
    }

    public static void invoke(String method, String key, boolean value) {
    }
}
