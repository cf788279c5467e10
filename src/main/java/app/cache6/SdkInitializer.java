package app.cache6;

import app.core.util.BatteryMonitor;

/** Whether the settings module is set up: a settings source has been handed to {@link BatteryMonitor}. */
public final class SdkInitializer {
    private SdkInitializer() {
    }

    public static boolean isInitialized() {
        return BatteryMonitor.getInstance().getCallback() != null;
    }
}
