package app.video.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import app.video.camera.mode.PreviewGridType;

/**
 * Grid lines over the camera preview: thirds, quarters, or the golden-ratio grid.
 */
public final class GridLinesLayout extends View {
    private static final float PHI = 1.618034f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PreviewGridType gridMode = PreviewGridType.OFF;
    private int gridColor = Color.argb(160, 255, 255, 255);

    public GridLinesLayout(Context context) {
        super(context);
        paint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        paint.setColor(gridColor);
        setWillNotDraw(false);
    }

    public PreviewGridType getGridMode() {
        return gridMode;
    }

    public void setGridMode(PreviewGridType gridMode) {
        this.gridMode = gridMode == null ? PreviewGridType.OFF : gridMode;
        invalidate();
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int color) {
        this.gridColor = color;
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (gridMode == PreviewGridType.OFF) {
            return;
        }
        float w = getWidth();
        float h = getHeight();
        if (gridMode == PreviewGridType.GRID_PHI) {
            float a = 1f / (1f + PHI);
            float[] at = {a, 1f - a};
            for (float f : at) {
                canvas.drawLine(w * f, 0, w * f, h, paint);
                canvas.drawLine(0, h * f, w, h * f, paint);
            }
            return;
        }
        int cells = gridMode.cells;
        for (int i = 1; i < cells; i++) {
            canvas.drawLine(w * i / cells, 0, w * i / cells, h, paint);
            canvas.drawLine(0, h * i / cells, w, h * i / cells, paint);
        }
    }
}
