package start;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

/**
 * Before each test method, the app's static click and repeat windows hold what a new process
 * gives them, so no window is left over from the method before (Robolectric keeps one class
 * loader, and so the app's statics, for all methods of a test class). Named in
 * META-INF/services, so every test gets it.
 */
public class FreshClickWindows implements TestEnvironmentLifecyclePlugin {
    private static final Object[][] WINDOWS = {
            {"app.cache.storage.Throttle", "lastShort", 0L},
            {"app.cache.storage.Throttle", "lastLong", 0L},
            {"app.cache.storage.RewardInfo", "lastClickTime", 0L},
            {"app.common.base.util.click.ClickGuard", "lastClick", 0L},
            {"app.main.module.ui.device.ClickThrottle", "lastClick", -500L},
            {"app.widget.UnlockGuideActivity", "lastClickTime", 0L},
            {"app.ads.ui.AdFragment", "lastClickTime", 0L},
    };

    @Override
    public void onSetupApplicationState() {
        for (Object[] window : WINDOWS) {
            try {
                Field field = Class.forName((String) window[0]).getDeclaredField((String) window[1]);
                field.setAccessible(true);
                field.setLong(null, (Long) window[2]);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no click window " + window[0] + "." + window[1], e);
            }
        }
    }
}
