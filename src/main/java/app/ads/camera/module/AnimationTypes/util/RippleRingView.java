package app.ads.camera.module.AnimationTypes.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import app.widget.RippleAnimationView;

/**
 * One ring of RippleAnimationView: a circle filling the view, drawn with the parent's paint and
 * kept inside the view by half the stroke width.
 */
public class RippleRingView extends View {
    public final RippleAnimationView parent;

    public RippleRingView(RippleAnimationView parent) {
        super(parent.getContext());
        this.parent = parent;
        setVisibility(INVISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = parent.paint;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        if (paint.getStyle() != Paint.Style.FILL) {
            radius -= paint.getStrokeWidth() / 2f;
        }
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
