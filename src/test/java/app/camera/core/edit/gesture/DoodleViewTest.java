package app.camera.core.edit.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.camera.core.edit.cutout.util.DoodleMaskCache;

/** The doodle view's undo steps: each cached mask is the one drawn when it was cached. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoodleViewTest {

    private static Bitmap filled(int color) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** A new bitmap set right after a stroke is cached does not end up in, or break, that step. */
    @Test
    public void aCachedStepKeepsTheMaskOfItsMomentWhenANewBitmapFollows() {
        DoodleView view = new DoodleView(RuntimeEnvironment.getApplication(), null);
        view.setImageBitmap(filled(Color.RED));
        view.cacheMask();
        view.setImageBitmap(filled(Color.BLUE));

        assertEquals(1, view.lastSavedMaskIndex);
        Bitmap step = DoodleMaskCache.getInstance().get("mask_cache_temp" + view.maskIndex);
        assertNotNull(step);
        assertEquals(Color.RED, step.getPixel(4, 4));
    }
}
