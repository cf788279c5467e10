/*
 * Draws a round badge in the middle of the view: a hairline white outline, a white ring
 * strokeWidth thick, then a disc filled with a resource colour. While flipped is set, a resource
 * bitmap is also drawn in the centre. setNeedCenterCross toggles the bitmap and repaints, and
 * setRadius resizes the view to the circle's diameter.
 */
package app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.mmxjandroid.txcameracts.R;

public class CircleView extends View {
    public Paint paint;
    public int radius;
    public int strokeWidth = 2;
    public boolean flipped;
    public Bitmap centerBitmap;

    public CircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(0);
        canvas.drawCircle(getWidth()/2,getHeight()/2,radius-strokeWidth,paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // The ring is centred half a stroke inside the edge, so it spans radius-strokeWidth to
        // radius; with radius 20 and width 2 it is centred at 19 and covers 18 to 20, inside the
        // 40-pixel view.
        canvas.drawCircle(getWidth()/2,getHeight()/2,radius-strokeWidth+strokeWidth/2f,paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(),R.color.nw));
        canvas.drawCircle(getWidth()/2,getHeight()/2,radius-strokeWidth,paint);
        if(flipped) {
            if(centerBitmap == null || centerBitmap.isRecycled()) {
                // Decoded on first use and then reused; it is decoded again only if it was
                // recycled.
                centerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.afp);
            }
            canvas.drawBitmap(centerBitmap,getWidth()/2f-centerBitmap.getWidth()/2f,getHeight()/2f-centerBitmap.getHeight()/2f,null);
        }
    }

    public void setNeedCenterCross(boolean need) {
        flipped = need;
        invalidate();
    }

    public final void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        // Needs layout params to exist already, so the view must be inflated or added to a parent
        // first.
        getLayoutParams().width = radius * 2;
        getLayoutParams().height = radius * 2;
        requestLayout();
    }
}
