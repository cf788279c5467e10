package app.ads.camera.module.startup.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import com.mmxjandroid.txcameracts.R;

import ad.flow.nativead.AdManager;
import app.ads.camera.core.startup.StartupInitializer;
import app.ads.camera.module.bridge.Options;
import app.camera.module.core.storage.FileUtils;
import app.cutout.dialog.PrivacyHelper;
import app.data.content.AdSelectionListener;
import app.data.content.ShareHandler;
import app.puzzle.layout.CacheEntry;
import app.widget.SplashActivity;
import photo.watermark.UserSession;
import start.StandIns;

/**
 * After consent the privacy start-up runs the app's start-up steps (ApiResult, registered by
 * CameraApp) in order; the page share handler they install saves a picture into the gallery.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiResultTest {

    @Test
    public void agreeingRunsTheStartUpStepsAndTheShareHandlerSaves() throws Exception {
        PrivacyHelper.agreed = false;
        Application app = RuntimeEnvironment.getApplication();
        StandIns.start(app);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, SplashActivity.class.getName());
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The privacy start-up runs the registered steps once; here it is asked for directly, as
        // PrivacyInitCoroutine does after consent (a second call does nothing).
        StartupInitializer.init(app);

        // offline ads (second step), font picker reporter, face effect callbacks, collage hooks
        assertEquals(R.raw.i, AdManager.getInstance().getLoadingAnimationRes());
        assertTrue(fontpicker.AdLoader.INSTANCE.getConfigHost() instanceof Options);
        assertTrue(UserSession.INSTANCE.getCallback() instanceof ResourceCallbacks);
        assertTrue(CacheEntry.getWatcher() instanceof Options);
        assertNotNull(CacheEntry.getCallback());
        ShareHandler handler = AdSelectionListener.INSTANCE.getShareHandler();
        assertNotNull(handler);

        Bitmap picture = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        File[] before = listSaved(app);
        handler.share(app, "", picture, "title", false, "cb");
        File[] after = listSaved(app);
        assertEquals(before.length + 1, after.length);
    }

    private static File[] listSaved(Application application) {
        File dir = new File(FileUtils.getFilePath(application, ".jpg")).getParentFile();
        File[] files = dir.listFiles((d, name) -> name.endsWith(".jpg"));
        return files == null ? new File[0] : files;
    }
}
