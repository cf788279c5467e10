package noncommercial.camerax.graffiti.paint;

import android.content.Context;
import android.graphics.Bitmap;

import noncommercial.camerax.graffiti.pen.PenType;
import widget.DrawingView;

public class WaterCanvas {
    public DrawingView canvas;

    /**
     * Wraps a DrawingView, and sets the given bitmap as its background once, at construction.
     * Later pen changes go straight through to the view.
     */
    public WaterCanvas(Context context, DrawingView canvas, Bitmap waterCanvasBitmap) {
        this.canvas = canvas;

        // 初始化背景图片
        canvas.setBackgroundBitmap(waterCanvasBitmap);
    }

    public void setPen(PenType pen, Bitmap brush, int color) {
        canvas.setPen(pen, brush, color);
    }

    public Bitmap getDrawBitmap() {
        return canvas.getDrawBitmap();
    }
}
