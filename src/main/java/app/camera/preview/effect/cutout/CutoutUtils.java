package app.camera.preview.effect.cutout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.mmxjandroid.txcameracts.R;

import app.shadow.ui.adapter.ScreenLayout;

/** Puts the app's watermark on a taken picture, unless the user's VIP rights take it off. */
public final class CutoutUtils {
    private CutoutUtils() {
    }

    /**
     * Draws the app's name at the bottom right of the width x height picture, turned by the
     * layer's angle about the picture's centre. The bitmap must be mutable.
     */
    public static void applyCutout(Bitmap bitmap, int width, int height, int angle, Context context) {
        if (bitmap == null || !bitmap.isMutable() || ScreenLayout.mode.enabled()) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(Math.max(12f, Math.min(width, height) / 24f));
        paint.setTextAlign(Paint.Align.RIGHT);
        Canvas canvas = new Canvas(bitmap);
        canvas.rotate(angle, width / 2f, height / 2f);
        float margin = paint.getTextSize();
        canvas.drawText(context.getString(R.string.app_name), width - margin, height - margin, paint);
    }
}
