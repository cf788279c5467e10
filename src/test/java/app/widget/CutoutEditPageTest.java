package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.free.edit.SnapEditActivity;
import com.mmxjandroid.txcameracts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.cutout.edit.CutoutEditPage;
import app.drawing.erase.BaseLayer;
import app.sticker.background.config.CutoutGuideFragment;
import start.StandIns;

/**
 * The cutout edit page in the mode its cut asks for (6): its template guide lists the template
 * server's templates; a picked one is downloaded onto the canvas and handed on by done, and the
 * guide's save saves the page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CutoutEditPageTest {
    static final int MODE_GUIDE = 6;

    static CutoutGuideFragment openGuide(CutoutEditActivity activity) throws Exception {
        CutoutEditPage page = activity.editPage;
        assertEquals(MODE_GUIDE, page.mode);
        // The page's bridge made the guide for its mode and shows it in the page's content panel.
        CutoutGuideFragment guide = (CutoutGuideFragment) page.guideFragment;
        assertSame(guide.view, page.contentContainer.getChildAt(0));
        assertEquals(View.VISIBLE, page.contentContainer.getVisibility());
        return guide;
    }

    @Test
    public void aTemplatePickedInTheGuideIsDownloadedOntoTheCanvas() throws Exception {
        StandIns.start(RuntimeEnvironment.getApplication());
        CutoutEditActivity activity = StickerEditorTest.openEditPage(MODE_GUIDE);
        CutoutEditPage page = activity.editPage;
        StickerBackgroundView2 canvas = page.stickerEditView;
        BaseLayer cut = canvas.getHandingLayer();
        TemplateSelectView list = openGuide(activity).templateView;
        CutoutEditActivityTest.waitFor(() -> list.templates != null && !list.templates.isEmpty(), "the template list");
        assertEquals("Birthday", list.templates.get(0).getName());

        RecyclerView cells = list.templateList;
        CutoutEditActivityTest.waitFor(() -> cells.findViewHolderForAdapterPosition(0) != null, "the first template's cell");
        cells.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The download shows the page's transition until the template lies on the canvas.
        assertEquals(View.VISIBLE, page.transition.getVisibility());
        CutoutEditActivityTest.waitFor(() -> page.templateLayers.size() == 1, "the template on the canvas");
        assertEquals(View.GONE, page.transition.getVisibility());

        // Its picture (540x720) is the canvas's background and its frame lies over the whole of it;
        // the cut stays over them, selected.
        assertEquals(540, canvas.getBackgroundBitmap().getWidth());
        assertEquals(720, canvas.getBackgroundBitmap().getHeight());
        Matrix toPicture = new Matrix();
        assertTrue(canvas.getImageMatrix().invert(toPicture));
        RectF frame = page.templateLayers.get(0).getBounds();
        toPicture.mapRect(frame);
        assertEquals(0, frame.left, 1f);
        assertEquals(0, frame.top, 1f);
        assertEquals(540, frame.right, 1f);
        assertEquals(720, frame.bottom, 1f);
        assertEquals(2, canvas.getLayersList().size());
        assertSame(cut, canvas.getHandingLayer());

        // Done (the page's bar's; the guide has a button of that id too) opens the editor on the
        // template's picture with the frame and the cut over it.
        for (View button : activity.editor.controls) {
            if (button.getId() == R.id.amp) {
                button.performClick();
            }
        }
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(canvas.getBackgroundLayerElement().source,
                next.getStringExtra(SnapEditActivity.EXTRA_IMAGE_PATH));
        Bitmap layers = BitmapFactory.decodeFile(
                next.getStringExtra(SnapEditActivity.EXTRA_CUTOUT_PATH));
        assertEquals(540, layers.getWidth());
        assertEquals(255, Color.alpha(layers.getPixel(5, 5)));
    }

    @Test
    public void theGuidesSaveSavesThePage() throws Exception {
        StandIns.start(RuntimeEnvironment.getApplication());
        CutoutEditActivity activity = StickerEditorTest.openEditPage(MODE_GUIDE);
        CutoutEditPage page = activity.editPage;
        openGuide(activity).saveButton.performClick();
        // The page shows that it saves, then hides that once its picture is kept.
        assertEquals(View.VISIBLE, page.hintOverlay.getVisibility());
        assertEquals(activity.getString(R.string.aia), page.hintOverlay.label.getText().toString());
        CutoutEditActivityTest.waitFor(() -> page.resultPath != null, "the page's picture");
        assertEquals(View.GONE, page.hintOverlay.getVisibility());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(page.resultPath, bounds);
        assertEquals(240, bounds.outWidth);
        assertEquals(320, bounds.outHeight);
    }
}
