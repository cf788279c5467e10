package app.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.mmxjandroid.txcameracts.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.home.template.presenter.factory.TemplateZipLoader;
import standin.server.FunEndpoints;
import standin.server.FunStoreEndpoints;
import standin.server.StandInServer;
import start.StandIns;

/** Using a template: its zip is downloaded, checked against its md5 and unpacked, then a photo is picked for it. */
@RunWith(RobolectricTestRunner.class)
public class TemplateDetailActivityTest {

    static void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /** The stand-in servers, with the app's hosts pointed at them, and the default templates. */
    static StandInServer templateServer() throws Exception {
        StandInServer server = StandIns.start(RuntimeEnvironment.getApplication());
        FunEndpoints.reset();
        return server;
    }

    @Test
    public void useDownloadsChecksAndUnpacksTheTemplate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        templateServer();
        Intent intent = new Intent(app, TemplateDetailActivity.class)
                .putExtra("key_select_position", "3005")
                .putExtra("key_title", "Love");
        TemplateDetailActivity page = Robolectric.buildActivity(TemplateDetailActivity.class, intent).setup().get();
        waitFor(() -> page.item != null, "the template's detail");

        page.findViewById(R.id.fun_template_use).performClick();
        waitFor(() -> page.templateDir != null, "the unpacked template");

        // unpacked into the app's template folder, the zip gone, each file as the server packed it
        File dir = new File(page.templateDir);
        assertEquals(new File(new File(app.getFilesDir(), "template"), "3005").getCanonicalPath(), dir.getCanonicalPath());
        assertFalse(new File(dir.getParentFile(), "3005.zip").exists());
        byte[] zip = FunStoreEndpoints.templateZip(3005);
        int files = 0;
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                File unpacked = new File(dir, entry.getName());
                assertTrue(unpacked.getPath(), unpacked.isFile());
                assertArrayEquals(out.toByteArray(), Files.readAllBytes(unpacked.toPath()));
                files++;
            }
        }
        assertEquals(3, files);

        // then the photo the template is used on is picked
        Intent picker = shadowOf(page).getNextStartedActivity();
        assertNotNull(picker);
        assertEquals(MediaSelectActivity.class.getName(), picker.getComponent().getClassName());
    }
    @Test
    public void aZipThatFailsItsMd5IsDroppedAndNotUnpacked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        templateServer();
        Intent intent = new Intent(app, TemplateDetailActivity.class).putExtra("key_select_position", "3005");
        TemplateDetailActivity page = Robolectric.buildActivity(TemplateDetailActivity.class, intent).setup().get();
        waitFor(() -> page.item != null, "the template's detail");

        File folder = new File(app.getFilesDir(), "template");
        String[] failure = new String[1];
        new TemplateZipLoader(folder).load("3005", page.item.getZipUrl(), "00000000000000000000000000000000",
                new TemplateZipLoader.Listener() {
                    @Override
                    public void onProgress(int percent) {
                    }

                    @Override
                    public void onReady(String templateDir) {
                        failure[0] = "ready";
                    }

                    @Override
                    public void onFailed(String reason) {
                        failure[0] = reason;
                    }
                });
        waitFor(() -> failure[0] != null, "the md5 check");
        assertEquals("md5", failure[0]);
        assertFalse(new File(folder, "3005.zip").exists());
        assertFalse(new File(folder, "3005").exists());
    }

    @Test
    public void aTemplateWithAFolderInsideIsUnpackedWhole() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInServer server = templateServer();
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("config.json"));
            out.write("{}".getBytes("UTF-8"));
            out.putNextEntry(new ZipEntry("images/background.png"));
            out.write(new byte[]{1, 2, 3});
        }
        byte[] bytes = zip.toByteArray();
        server.handle("/test/folder_template.zip", exchange -> StandInServer.reply(exchange, 200, "application/zip", bytes));

        File folder = new File(app.getFilesDir(), "template");
        String[] outcome = new String[1];
        new TemplateZipLoader(folder).load("9101", server.baseUrl() + "test/folder_template.zip", null,
                new TemplateZipLoader.Listener() {
                    @Override
                    public void onProgress(int percent) {
                    }

                    @Override
                    public void onReady(String templateDir) {
                        outcome[0] = templateDir;
                    }

                    @Override
                    public void onFailed(String reason) {
                        outcome[0] = "failed: " + reason;
                    }
                });
        waitFor(() -> outcome[0] != null, "the unpacked template");
        assertEquals(new File(folder, "9101").getCanonicalPath(), new File(outcome[0]).getCanonicalPath());
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(outcome[0], "images/background.png").toPath()));
    }
}
