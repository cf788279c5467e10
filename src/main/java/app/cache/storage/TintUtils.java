/*
 * Produces color-tinted bitmaps and drawables from resources or existing images. Drawables are
 * tinted through DrawableCompat on a mutated copy. The bitmap path redraws the source through a
 * color matrix that keeps only its alpha, which gives a solid-colored silhouette.
 * getTintedDrawable falls back to that bitmap path when the resource yields no drawable.
 */
package app.cache.storage;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;

public class TintUtils {

    public static Bitmap decodeTintedBitmap(Context context, @DrawableRes int  resId, int color) {
        Bitmap target = BitmapFactory.decodeResource(context.getResources(), resId);
        return tintBitmap(context, target, color);
    }

    public static Drawable getTintedDrawable(@NonNull Context context, @DrawableRes int  resId, int color) {
        Resources resources = context.getResources();
        Drawable drawable = resources.getDrawable(resId);
        if (drawable != null) {
            return tintDrawable(drawable, color);
        }
        return new BitmapDrawable(resources, decodeTintedBitmap(context, resId, color));
    }

    /**
     * Every pixel takes the RGB of color and an alpha equal to source alpha times color alpha over
     * 255. For a color alpha of 128, an opaque source pixel becomes 128 and a transparent one
     * stays 0. A new bitmap of the same size and config is returned and the source is not drawn
     * on.
     */
    public static Bitmap tintBitmap(Context context, Bitmap target, int color) {
        ColorMatrix matrix = new ColorMatrix();
        float[] matrixData = {
                0, 0, 0, 0, Color.red(color),
                0, 0, 0, 0, Color.green(color),
                0, 0, 0, 0, Color.blue(color),
                0, 0, 0, Color.alpha(color) / 255f, 0
        };
        matrix.set(matrixData);
        Bitmap alphaMask = Bitmap.createBitmap(target.getWidth(), target.getHeight(), target.getConfig());

        Canvas canvas = new Canvas(alphaMask);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        canvas.drawBitmap(target, 0, 0, paint);
        return alphaMask;
    }

    public static Drawable tintDrawable(Drawable d, int color) {
        if (d != null) {
            // mutate keeps the tint from reaching other drawables that share the same constant
            // state.
            Drawable wrapDrawable = DrawableCompat.wrap(d.mutate());
            DrawableCompat.setTint(wrapDrawable, color);
            return wrapDrawable;
        } else {
            return null;
        }
    }

}
