package app.camera.fragment;

import static app.camera.core.fragment.GrowOldPreviewFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.mmxjandroid.txcameracts.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;

import app.widget.MediaSelectActivity;
import app.widget.TemplateContainerActivity;
import app.widget.UnlockGuideActivity;
import standin.server.FunEndpoints;
import start.StandIns;

/**
 * Baby prediction: the unlock guide sends baby_prediction to the template container; the two
 * parents' photos are picked there, the face server finds both faces and makes a boy and a girl,
 * and the prediction page shows them; save opens the result page with the saved picture.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BabyPredictionTest {

    @Before
    public void setUp() throws Exception {
        StandIns.start(RuntimeEnvironment.getApplication());
        FunEndpoints.reset();
        UnlockGuideActivity.setLastClickTime(0L);
    }

    @Test
    public void twoParentsGiveABoyAndAGirl() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File mother = parent(app, "mother.png", 0xFFE0AC8C);
        File father = parent(app, "father.png", 0xFF8C6A50);

        Intent guide = new Intent(app, UnlockGuideActivity.class).putExtra("function", "baby_prediction");
        UnlockGuideActivity unlockGuide = Robolectric.buildActivity(UnlockGuideActivity.class, guide).setup().get();
        Intent containerIntent = shadowOf(unlockGuide).getNextStartedActivity();
        assertEquals(TemplateContainerActivity.class.getName(), containerIntent.getComponent().getClassName());
        assertEquals("baby_prediction", containerIntent.getStringExtra("extra_type"));
        TemplateContainerActivity container = Robolectric.buildActivity(TemplateContainerActivity.class, containerIntent)
                .setup().get();
        HomeGuideFragment home = (HomeGuideFragment) container.pictureFragment;
        assertNotNull(home);

        // Without both photos the page asks for them; the first start shows the privacy note.
        pick(container, home, R.id.sa, 10010, mother);
        home.findView(R.id.b2i).performClick();
        assertEquals(View.VISIBLE, home.dialogView.getVisibility());
        home.agreeButton.performClick();
        assertEquals(View.GONE, home.dialogView.getVisibility());
        assertEquals(app.getString(R.string.fun_baby_need_photos), ShadowToast.getTextOfLatestToast());
        assertEquals(0, FunEndpoints.calls("appearance/score"));

        pick(container, home, R.id.r2, 10020, father);
        assertEquals(View.GONE, home.topPlaceholder.getVisibility());
        assertEquals(View.GONE, home.bottomPlaceholder.getVisibility());
        home.findView(R.id.b2i).performClick();

        waitFor(() -> container.predictionFragment != null && container.predictionFragment.isResumed());
        assertEquals(1, FunEndpoints.calls("appearance/score"));
        assertEquals(2, FunEndpoints.calls("baby"));
        PredictionPreviewFragment prediction = (PredictionPreviewFragment) container.predictionFragment;
        String boy = prediction.getImagePaths().get("-1");
        String girl = prediction.getImagePaths().get("1");
        BufferedImage boyPicture = FunEndpoints.madePicture(boy);
        BufferedImage girlPicture = FunEndpoints.madePicture(girl);
        assertNotNull(boyPicture);
        assertNotNull(girlPicture);
        // The boy is tinted blue, the girl pink, from the same two faces.
        int b = boyPicture.getRGB(128, 128);
        int g = girlPicture.getRGB(128, 128);
        assertTrue((b & 255) > (g & 255));
        assertTrue(((g >> 16) & 255) > ((b >> 16) & 255));
        // The boy is chosen first; the other option switches to the girl.
        assertEquals("-1", prediction.selectedKey);
        assertEquals(app.getString(R.string.fun_boy), prediction.selectedValue);
        prediction.optionTwoView.performClick();
        assertEquals("1", prediction.selectedKey);
        assertEquals(app.getString(R.string.fun_girl), prediction.selectedValue);
        assertTrue(prediction.optionTwoView.isSelected());

        shadowOf(container).clearNextStartedActivities();
        prediction.getView().findViewById(R.id.b1q).performClick();
        Intent[] saved = new Intent[1];
        waitFor(() -> (saved[0] = shadowOf(container).getNextStartedActivity()) != null);
        assertTrue(new File(saved[0].getStringExtra("image_path")).length() > 0);
        assertEquals(View.GONE, prediction.loadingContainer.getVisibility());
    }

    private static void pick(TemplateContainerActivity container, Fragment page, int button, int requestCode, File photo) {
        page.getView().findViewById(button).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(container).getNextStartedActivityForResult();
        assertEquals(MediaSelectActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(requestCode, request.requestCode);
        shadowOf(container).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A 200x240 photo: one face of the given skin tone on a plain grey-blue background. */
    private static File parent(Application app, String name, int skin) throws Exception {
        int w = 200;
        int h = 240;
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                double dx = (x - w / 2.0) / (w * 0.3);
                double dy = (y - h / 2.0) / (h * 0.33);
                pixels[y * w + x] = dx * dx + dy * dy <= 1 ? skin : 0xFF506070;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
