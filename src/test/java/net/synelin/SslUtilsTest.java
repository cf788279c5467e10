package net.synelin;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;

/** The checksum that names the saved SSL sessions' files. */
@RunWith(RobolectricTestRunner.class)
public class SslUtilsTest {

    @Test
    public void checksumsTakenOnSeveralThreadsAtOnceAreEachOfTheirOwnInput() throws Exception {
        AtomicInteger wrong = new AtomicInteger();
        Thread[] threads = new Thread[4];
        for (int t = 0; t < threads.length; t++) {
            byte[] bytes = ("ssl_host" + t + ".example.com:443").getBytes(StandardCharsets.UTF_8);
            CRC32 expected = new CRC32();
            expected.update(bytes);
            long value = expected.getValue();
            threads[t] = new Thread(() -> {
                for (int i = 0; i < 500_000; i++) {
                    if (SslUtils.crc32(bytes) != value) {
                        wrong.incrementAndGet();
                    }
                }
            });
        }
        for (Thread thread : threads) {
            thread.start();
        }
        for (Thread thread : threads) {
            thread.join();
        }
        assertEquals(0, wrong.get());
    }
}
