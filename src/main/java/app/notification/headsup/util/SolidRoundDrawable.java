package app.notification.headsup.util;

import android.graphics.Canvas;
import android.graphics.RectF;

/** A rounded rectangle in one colour. */
public class SolidRoundDrawable extends RoundCornerDrawable {
    public SolidRoundDrawable(int color) {
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(new RectF(getBounds()), cornerRadius, cornerRadius, paint);
    }
}
