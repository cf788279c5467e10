package app.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;

import standin.server.WebEndpoints;
import start.WebStandIn;
import unnamed.ReportPolicy;

/** Crash reports: an uncaught exception is written to the day's crash log, and the next day's start uploads it to the crash server. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportingTest {
    private final Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(before);
    }

    @Test
    public void crashIsLoggedAndUploaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WebStandIn.start();
        CrashReporting.install(app, new ReportPolicy(true));

        Thread worker = new Thread(() -> {
            throw new IllegalStateException("camera surface lost");
        }, "render-worker");
        worker.start();
        worker.join();

        File dir = CrashReporting.logDir(app);
        File today = new File(dir, CrashReporting.logName(new Date()));
        assertTrue(today.exists());
        String log = new String(Files.readAllBytes(today.toPath()), StandardCharsets.UTF_8);
        assertTrue(log, log.contains("camera surface lost"));

        // The next day the log is finished: it is uploaded and then removed.
        File yesterday = new File(dir, CrashReporting.logName(new Date(System.currentTimeMillis() - 24L * 3600 * 1000)));
        assertTrue(today.renameTo(yesterday));
        CrashReporting.uploadPending(app);

        WebStandIn.waitFor("the crash report", 20_000, () -> WebEndpoints.crashReports().size() == 1);
        List<JsonObject> reports = WebEndpoints.crashReports();
        assertEquals(1, reports.size());
        assertTrue(reports.get(0).get("error").getAsString().contains("IllegalStateException: camera surface lost"));
        WebStandIn.waitFor("the uploaded log to be removed", 10_000, () -> !yesterday.exists());
    }
}
