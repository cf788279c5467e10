package app.cache8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;

import org.crashrecovery.service.CrashRecoveryService;
import org.crashrecovery.service.CrashUploadActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

import java.util.List;

import app.upload.UploadRequest;
import standin.server.WebEndpoints;
import start.WebStandIn;

/** The second crash path: an uncaught exception reaches CrashHandler (installed at the application's start), its report is written and the upload page sends it to the crash server. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
    private final Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(before);
        CrashHandler.installed = false;
        CrashHandler.instance = null;
        ShadowProcess.clearKilledProcesses();
    }

    @Test
    public void uncaughtCrashIsReportedAndUploaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WebStandIn.start();
        // The application's start installed the handler.
        assertTrue(CrashHandler.installed);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Thread worker = new Thread(() -> {
            throw new IllegalStateException("filter pipeline stalled");
        }, "render-worker");
        worker.start();
        worker.join();

        // The handler starts the upload page with the report and then ends the process.
        Intent upload = shadowOf(app).getNextStartedActivity();
        assertNotNull("no upload page started", upload);
        assertEquals(CrashUploadActivity.class.getName(), upload.getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        UploadRequest request = CrashRecoveryService.requestOf(upload);
        assertNotNull(request);
        assertTrue("report not written", request.archive.getFile().isFile());
        assertEquals(app.getPackageName(), request.appPackage);

        ActivityController<CrashUploadActivity> page = Robolectric.buildActivity(CrashUploadActivity.class, upload).setup();
        WebStandIn.waitFor("the crash report", 20_000, () -> WebEndpoints.crashReports().size() == 1);
        List<JsonObject> reports = WebEndpoints.crashReports();
        String error = reports.get(0).get("error").getAsString();
        assertTrue(error, error.contains("IllegalStateException: filter pipeline stalled"));
        WebStandIn.waitFor("the page to close", 10_000, () -> page.get().isFinishing());
        assertEquals(Boolean.TRUE, page.get().uploaded);
        assertTrue(!request.archive.getFile().exists());
    }
}
