package app.watermark.savedpage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import app.ads.camera.module.score.ResultPageLauncher;
import app.cache.base.CloudManager;
import app.ratedialog.ui.RateDialogFragment;
import app.widget.SavedPageActivity;
import app.widget.size.cache.model.ImageInfo;
import start.StandIns;

/**
 * The complete page's presenter on the saved page: leaving on the save that the rating config names
 * (here the first) offers the rate dialog once; the next back press closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class CompletePresenterTest {
    private static File picture(Application app, String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void leavingOnTheConfiguredSaveOffersTheRating() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIns.start(app);
        CloudManager.INSTANCE.applyFile("app_market_score_config.json",
                "{\"enable\":1,\"trigger\":[1]}".getBytes(StandardCharsets.UTF_8));
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity");
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addActivityIfNotPresent(store);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("market");
        packages.addIntentFilterForActivity(store, filter);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        File saved = picture(app, "rate_wm.png", 0xFFFF0000);
        File clean = picture(app, "rate_clean.png", 0xFF00FF00);

        // saved: the editor's result goes to the saved page
        ResultPageLauncher.startEditor(host, saved.getPath(), clean.getPath(), new ImageInfo());
        SavedPageActivity page = Robolectric.buildActivity(SavedPageActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        page.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.getSupportFragmentManager().findFragmentByTag("score") instanceof RateDialogFragment);
        assertFalse(page.isFinishing());

        ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("score")).dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
