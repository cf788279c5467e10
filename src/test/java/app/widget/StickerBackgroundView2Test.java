package app.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import android.app.Activity;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The cutout page's background: a photo, or the transparent checkerboard. */
@RunWith(RobolectricTestRunner.class)
public class StickerBackgroundView2Test {

    @Test
    public void theTransparentBackgroundReplacesAPhoto() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StickerBackgroundView2 view = new StickerBackgroundView2(activity, null);
        Bitmap photo = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        view.setBitmap(photo);

        view.setTransparentBackground();

        assertNotSame(photo, view.getBackgroundBitmap());
        assertFalse(view.isEditableBackground());
    }
}
