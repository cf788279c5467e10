package app.apk.util;

import static org.junit.Assert.assertEquals;

import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/** The sample size of a view that is not laid out yet (size 0) is worked out, not looped on. */
@RunWith(RobolectricTestRunner.class)
public class CachedUpdateImageLoaderTest {
    @Test
    public void aZeroSizeViewIsDecodedUnsampled() throws Exception {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.outWidth = 1000;
        bounds.outHeight = 800;
        // Worked out on a daemon thread, so a loop that never ends fails the test and not the run.
        ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r);
            thread.setDaemon(true);
            return thread;
        });
        Future<Integer> sampleSize = worker.submit(
                () -> CachedUpdateImageLoader.ImageLoadTask.calculateInSampleSize(bounds, 0).inSampleSize);
        assertEquals(1, (int) sampleSize.get(10, TimeUnit.SECONDS));
        worker.shutdown();
    }
}
