package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;

import com.mmxjandroid.txcameracts.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cutout.edit.StickerEditor;
import app.cutout.task.DownloadTask;
import app.router.UriRouter;
import app.splash2.AttributionManager;

/** The cutout edit page's editor: after the cut lands on the page, done saves the edited picture and returns it. */
@RunWith(RobolectricTestRunner.class)
public class StickerEditorTest {

    /** The automatic cut of a photo, landed on the cutout edit page with its editor. */
    static CutoutEditActivity openEditPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AttributionManager.INSTANCE.setAttributionType(app, AttributionManager.AttributionType.NATURAL);
        File photo = CutoutEditActivityTest.makePhoto(app);
        android.net.Uri link = UriRouter.INSTANCE.createUri("cut_edit").buildUpon()
                .appendQueryParameter(CutoutEditActivity.EXTRA_IMAGE_PATH, photo.getAbsolutePath())
                .appendQueryParameter(CutoutEditActivity.EXTRA_MODE, String.valueOf(CutoutEditActivity.TYPE_AUTO))
                .build();
        Intent intent = UriRouter.INSTANCE.resolveIntent(app, new Intent(Intent.ACTION_VIEW, link));
        CutoutEditActivity activity = Robolectric.buildActivity(CutoutEditActivity.class, intent).setup().get();
        CutoutEditActivityTest.waitFor(() -> activity.editor != null, "the cutout edit page");
        return activity;
    }

    @Test
    public void doneSavesThePictureAndReturnsIt() throws Exception {
        CutoutEditActivity activity = openEditPage();

        // The page's editor works on the page's canvas, with the cut as its layer.
        StickerEditor editor = activity.editor;
        assertSame(activity.editPage.stickerEditView, editor.getStickerView());
        assertEquals(1, editor.editView.getLayersList().size());

        // Done: the photo with its layer is saved and handed back.
        activity.editPage.rootView.findViewById(R.id.amp).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        String stored = result.getStringExtra(DownloadTask.EXTRA_STORED_PATH);
        assertNotNull(stored);
        assertEquals(editor.storedPath, stored);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(stored, bounds);
        assertEquals(240, bounds.outWidth);
        assertEquals(320, bounds.outHeight);
        assertTrue(new File(result.getStringExtra(DownloadTask.EXTRA_IMAGE_PATH)).isFile());
        assertEquals(editor.cutoutMode.getKey(), result.getStringExtra(DownloadTask.EXTRA_BACKGROUND_KEY));
    }

    @Test
    public void backLeavesWithoutAPicture() throws Exception {
        CutoutEditActivity activity = openEditPage();
        activity.editPage.rootView.findViewById(R.id.dp).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(2, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
        assertNull(activity.editor.storedPath);
    }
}
