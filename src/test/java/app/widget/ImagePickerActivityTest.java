package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.mmxjandroid.txcameracts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Pages through the camera folder's photos (from the media store) and chooses one: the chosen
 * page's file comes back as the result's "imagepath".
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ImagePickerActivityTest {

    private static File seed(ContentResolver resolver, File dir, String name, int color, long taken) throws Exception {
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATE_TAKEN, taken);
        values.put(MediaStore.Images.Media.DATE_ADDED, taken / 1000);
        values.put(MediaStore.Images.Media.DATE_MODIFIED, taken / 1000);
        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    private static void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    @Test
    public void swipeToASecondPhotoAndChooseIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        ContentResolver resolver = app.getContentResolver();
        File camera = new File(app.getFilesDir(), "DCIM/Camera");
        File other = new File(app.getFilesDir(), "Pictures/Saved");
        camera.mkdirs();
        other.mkdirs();
        File older = seed(resolver, camera, "older.jpg", Color.RED, 1_700_000_000_000L);
        File newer = seed(resolver, camera, "newer.jpg", Color.BLUE, 1_700_000_100_000L);
        seed(resolver, other, "elsewhere.jpg", Color.GREEN, 1_700_000_200_000L);

        ActivityController<ImagePickerActivity> controller = Robolectric.buildActivity(ImagePickerActivity.class,
                new Intent(app, ImagePickerActivity.class).putExtra("form_source", "home")).setup();
        ImagePickerActivity activity = controller.get();
        // Only the camera folder's photos are paged, newest first.
        waitFor(() -> activity.viewPager.getAdapter() != null && activity.viewPager.getAdapter().getCount() == 2,
                "the camera photos in the pager");
        assertEquals(2, activity.imagePaths.size());
        assertEquals(newer.getAbsolutePath(), activity.imagePaths.get(0));
        assertEquals("1/2", activity.pageCountView.getText().toString());
        assertEquals(View.GONE, activity.emptyView.getVisibility());

        activity.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/2", activity.pageCountView.getText().toString());

        activity.findViewById(R.id.i4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertNotNull(result);
        assertEquals(older.getAbsolutePath(), result.getStringExtra("imagepath"));
    }
}
