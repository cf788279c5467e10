package app.editor.layers.loader;

import android.content.Context;
import android.graphics.Bitmap;

import app.sticker.layer.IntegralImage;

/**
 * The editor's blur effects on the CPU: a box blur, and blends that keep the sharp picture inside
 * a circle or a band and show the blurred one outside, with a soft edge.
 */
public final class StickerEffects {
    private StickerEffects() {
    }

    /** A blurred copy of {@code source}; {@code radius} is the blur radius in pixels. */
    public static Bitmap blur(Context context, Bitmap source, int radius) {
        IntegralImage image = new IntegralImage(Math.max(1, radius));
        image.compute(source);
        Bitmap result = image.getResult();
        image.recycle();
        return result;
    }

    /** Sharp inside the circle (cx, cy, radius), blurred outside, blending over a fifth of the radius. */
    public static Bitmap blendRadial(Context context, Bitmap sharp, Bitmap blurred, float radius, float cx, float cy) {
        int width = sharp.getWidth();
        int height = sharp.getHeight();
        float feather = Math.max(1f, radius * 0.2f);
        float[] weights = new float[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float d = (float) Math.hypot(x - cx, y - cy);
                weights[y * width + x] = edge(d, radius, feather);
            }
        }
        return mix(sharp, blurred, weights);
    }

    /**
     * Sharp inside the band of {@code lineHeight} through (cx, cy) at {@code angle} degrees,
     * blurred outside it.
     */
    public static Bitmap blendLinear(Context context, Bitmap sharp, Bitmap blurred, float lineHeight, float angle, float cx, float cy) {
        int width = sharp.getWidth();
        int height = sharp.getHeight();
        double radians = Math.toRadians(angle);
        float nx = (float) -Math.sin(radians);
        float ny = (float) Math.cos(radians);
        float half = lineHeight / 2f;
        float feather = Math.max(1f, half * 0.4f);
        float[] weights = new float[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float d = Math.abs((x - cx) * nx + (y - cy) * ny);
                weights[y * width + x] = edge(d, half, feather);
            }
        }
        return mix(sharp, blurred, weights);
    }

    /** 1 (sharp) up to {@code limit}, 0 (blurred) beyond {@code limit + feather}, linear between. */
    public static float edge(float distance, float limit, float feather) {
        if (distance <= limit) {
            return 1f;
        }
        if (distance >= limit + feather) {
            return 0f;
        }
        return 1f - (distance - limit) / feather;
    }

    /** Per pixel: weight of the sharp picture, the rest from the blurred one. */
    public static Bitmap mix(Bitmap sharp, Bitmap blurred, float[] weights) {
        int width = sharp.getWidth();
        int height = sharp.getHeight();
        int[] a = new int[width * height];
        int[] b = new int[width * height];
        sharp.getPixels(a, 0, width, 0, 0, width, height);
        blurred.getPixels(b, 0, width, 0, 0, width, height);
        for (int i = 0; i < a.length; i++) {
            float w = weights[i];
            int color = 0;
            for (int shift = 24; shift >= 0; shift -= 8) {
                int ca = (a[i] >>> shift) & 0xff;
                int cb = (b[i] >>> shift) & 0xff;
                color |= (Math.round(ca * w + cb * (1 - w)) & 0xff) << shift;
            }
            a[i] = color;
        }
        return Bitmap.createBitmap(a, width, height, Bitmap.Config.ARGB_8888);
    }
}
