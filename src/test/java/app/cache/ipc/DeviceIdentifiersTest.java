package app.cache.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.provider.Settings;

import org.bun.mittmdid.help.MiitHelper;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** Device ids: the device id is the first id known (OAID, Android id, install id) and stays fixed once found. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdentifiersTest {
    @After
    public void tearDown() {
        MiitHelper.setOAID(null);
    }

    @Test
    public void deviceIdIsTheFirstKnownIdAndStaysFixed() {
        Application app = RuntimeEnvironment.getApplication();
        MiitHelper.setOAID(null);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c2e7b1d4e60");

        String installId = DeviceIdentifiers.getStoredId(app);
        assertNotNull(installId);
        assertEquals("5f3a9c2e7b1d4e60", DeviceIdentifiers.getDeviceId(app));

        MiitHelper.setOAID("a7c1e4f2-0b3d-4c5e-9f60-718293a4b5c6");
        List<String> ids = DeviceIdentifiers.getIdList(app);
        assertEquals(Arrays.asList("a7c1e4f2-0b3d-4c5e-9f60-718293a4b5c6", "5f3a9c2e7b1d4e60", installId), ids);
        assertEquals("5f3a9c2e7b1d4e60", DeviceIdentifiers.getDeviceId(app));
        assertEquals(installId, DeviceIdentifiers.getStoredId(app));
    }
}
