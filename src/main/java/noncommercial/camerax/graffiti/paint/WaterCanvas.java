package noncommercial.camerax.graffiti.paint;

import android.content.Context;
import android.graphics.Bitmap;

import noncommercial.camerax.graffiti.pen.PenType;
import widget.DrawView;

public class WaterCanvas {
    public DrawView canvas;

    /**
     * Wraps a DrawView, and sets the given bitmap as its background once, at construction.
     * Later pen changes go straight through to the view.
     */
    public WaterCanvas(Context context, DrawView canvas, Bitmap waterCanvasBitmap) {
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
