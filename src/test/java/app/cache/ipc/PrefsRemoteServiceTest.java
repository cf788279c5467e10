package app.cache.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.IBinder;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The multi-process preferences: the app registers the binder at start, writes go through it, listeners hear them. */
@RunWith(RobolectricTestRunner.class)
public class PrefsRemoteServiceTest {

    @Test
    public void writesGoThroughTheRegisteredServiceAndReachItsListeners() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ICacheService service = MultiProcessPrefs.getService(app);
        assertSame(MultiProcessPrefs.getInstance(app), service);

        List<String> changed = new ArrayList<>();
        service.registerKeyListener("ad_flags", "splash_on", new PrefsCallback.PrefsCallbackStub() {
            @Override
            public void onPrefChanged(String prefName, String key) {
                changed.add(prefName + "/" + key);
            }

            @Override
            public IBinder asBinder() {
                return this;
            }
        });

        assertTrue(PrefsAccess.getBoolean(app, "ad_flags", "splash_on", true));
        PrefsAccess.putBoolean(app, "ad_flags", "splash_on", false);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertFalse(PrefsAccess.getBoolean(app, "ad_flags", "splash_on", true));
        assertEquals(1, changed.size());
        Map<String, ?> all = MultiProcessPrefs.getAll(app, "ad_flags");
        assertEquals(Boolean.FALSE, all.get("splash_on"));
    }

    @Test
    public void aCallbackCalledThroughItsBinderHearsTheChange() throws Exception {
        List<String> changed = new ArrayList<>();
        PrefsCallback.PrefsCallbackStub stub = new PrefsCallback.PrefsCallbackStub() {
            @Override
            public void onPrefChanged(String prefName, String key) {
                changed.add(prefName + "/" + key);
            }

            @Override
            public IBinder asBinder() {
                return this;
            }
        };

        PrefsCallback.PrefsCallbackStub.asInterface(stub).onPrefChanged("ad_flags", "splash_on");

        assertEquals(1, changed.size());
        assertEquals("ad_flags/splash_on", changed.get(0));
    }
}
