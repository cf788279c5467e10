package com.abc.camera.text.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** One swatch of the text colour list: a dot of the colour, ringed while it is the chosen one. */
public class TextColorView extends View {
    public final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int contentColor = Color.WHITE;

    public TextColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        ring.setColor(Color.WHITE);
        ring.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setContentBackgroundColor(int color) {
        contentColor = color;
        fill.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - ring.getStrokeWidth();
        canvas.drawCircle(cx, cy, isSelected() ? radius * 0.75f : radius, fill);
        if (isSelected()) {
            canvas.drawCircle(cx, cy, radius, ring);
        }
    }
}
