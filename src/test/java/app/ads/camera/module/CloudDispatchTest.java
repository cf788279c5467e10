package app.ads.camera.module;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import app.cache.base.CloudManager;
import app.cache.storage.Base64Codec;

/** A cloud file that comes in after the start reaches its config holder through the cloud dispatcher. */
@RunWith(RobolectricTestRunner.class)
public class CloudDispatchTest {
    @Test
    public void updatedFileReloadsItsHolder() throws Exception {
        assertTrue(Base64Codec.INSTANCE.isInterceptCloseDialog());
        CloudManager.INSTANCE.applyFile("gamely_play.json",
                "{\"is_intercept_close_dialog\":0}".getBytes(StandardCharsets.UTF_8));
        assertFalse(Base64Codec.INSTANCE.isInterceptCloseDialog());
    }
}
