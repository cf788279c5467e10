package app.fornax;

/**
 * Switch of the restricted-collection mode: while it is on, device details such as the Wi-Fi name
 * are not read while the app is in the foreground.
 */
public final class RestrictedCollectionSwitch {

    private static volatile boolean enabled;

    private RestrictedCollectionSwitch() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }
}
