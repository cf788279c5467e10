package app.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.report.analytics.Reporter;
import tracking.report.QuotaTracker;

/** An event command's event is checked on the commands' worker and handed to the analytics front. */
@RunWith(RobolectricTestRunner.class)
public class EventCommandTest {
    private final List<Object[]> sent = new ArrayList<>();

    @After
    public void tearDown() {
        Reporter.proxy = null;
    }

    private void listen() {
        Reporter.setProxy(new Reporter.ReporterProxy() {
            @Override
            public void report(String key, int eventTag, Bundle params) {
                sent.add(new Object[]{key, eventTag, params});
            }

            @Override
            public void report(int eventTag, Bundle params) {
                sent.add(new Object[]{null, eventTag, params});
            }
        });
    }

    private static void drainWorker() throws Exception {
        QuotaTracker.executor.submit(() -> { }).get();
    }

    @Test
    public void sentEventReachesTheFrontUnderItsCodeAndType() throws Exception {
        listen();
        Bundle options = new Bundle();
        options.putString("name", "shutter");
        EventCommand.create("camera").send(0x4022075, options);
        drainWorker();
        assertEquals(1, sent.size());
        assertEquals("camera", sent.get(0)[0]);
        assertEquals(0x4022075, sent.get(0)[1]);
        assertEquals("shutter", ((Bundle) sent.get(0)[2]).getString("name"));
    }

    @Test
    public void eventWithAKeyOverSixtyCharactersIsNotSent() throws Exception {
        listen();
        Bundle options = new Bundle();
        options.putString(new String(new char[61]).replace('\0', 'k'), "v");
        EventCommand.create("camera").send(0x4022075, options);
        drainWorker();
        assertTrue(sent.isEmpty());
    }
}
