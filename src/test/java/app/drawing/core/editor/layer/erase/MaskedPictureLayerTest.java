package app.drawing.core.editor.layer.erase;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.camera.preview.EditorLayerElement;
import app.drawing.erase.EraseLayer;

/** A picture drawn through its erase layer's mask. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MaskedPictureLayerTest {

    @Test
    public void layeredDrawShowsThePictureWhereTheMaskIsOpaque() {
        // The mask covers the left half; the picture is plain red.
        Bitmap mask = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 4; y++) {
            for (int x = 0; x < 2; x++) {
                mask.setPixel(x, y, Color.WHITE);
            }
        }
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        MaskedPictureLayer layer = new MaskedPictureLayer(
                new EraseLayer(new EditorLayerElement(), mask), new EditorLayerElement(), picture);

        // Mode 1 (the default) draws through drawLayered.
        Bitmap out = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        layer.draw(new Canvas(out), 0);

        assertEquals(Color.RED, out.getPixel(0, 0));
        assertEquals(Color.TRANSPARENT, out.getPixel(3, 0));
    }
}
