package app.editor.core.ui.preview.overlay;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.editor.core.ui.preview.effect.PreviewEffect;
import app.editor.core.ui.preview.result.PreviewResult;
import app.graphics.transform.geometry.Point2;
import app.sticker.layer.StickerView;

/**
 * A preview over the canvas: the background picture shown in the content frame while the sticker
 * view is hidden; applying it puts the result on the canvas, dismissing takes it away.
 */
public class PreviewOverlay {
    public final FrameLayout frame;
    public ImageView image;
    public PreviewEffect effect;
    public final android.util.SparseArray<Point2[]> points = new android.util.SparseArray<>();

    public PreviewOverlay(FrameLayout frame) {
        this.frame = frame;
    }

    public void onEffectSelected(PreviewEffect effect) {
        this.effect = effect;
    }

    public void setPoints(int index, Point2[] points) {
        this.points.put(index, points);
    }

    public void start(StickerView view, Bitmap background, int width, int height) {
        image = new ImageView(frame.getContext());
        image.setImageBitmap(background);
        frame.addView(image, new FrameLayout.LayoutParams(width, height));
        view.setViewVisibility(View.INVISIBLE);
    }

    public void apply(StickerView view, PreviewResult result) {
        if (result.bitmap != null) {
            view.setBgImageBitmap(result.bitmap);
        }
        view.setViewVisibility(View.VISIBLE);
        dismiss();
    }

    public void dismiss() {
        if (image != null) {
            frame.removeView(image);
            image = null;
        }
    }
}
