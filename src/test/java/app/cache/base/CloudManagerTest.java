package app.cache.base;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config4.FlagConfig;
import standin.server.WebEndpoints;
import start.WebStandIn;

/** Cloud config: a config file put on the config server is downloaded, stored and read by the app's flags. */
@RunWith(RobolectricTestRunner.class)
public class CloudManagerTest {
    @Test
    public void configFileIsFetchedAndRead() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WebStandIn.start();
        String file = CloudManager.ATTRIBUTE_FILE;
        assertEquals(false, FlagConfig.isContactEnabled());
        WebEndpoints.putFile(file, "contact_enable=1\nresident_block=1\n");

        // The app's own start-up prefetches other files at the same time, and the task callback is
        // shared: wait for this file's content rather than for a callback.
        CloudManager.INSTANCE.prefetch(file);
        WebStandIn.waitFor("the config download", 20_000,
                () -> "1".equals(CloudManager.INSTANCE.getProperty(file, "contact_enable", "0")));

        assertEquals(true, FlagConfig.isContactEnabled());
        assertEquals(true, FlagConfig.isResidentBlocked());
    }
}
