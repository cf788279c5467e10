package app.camera.module.beauty.filter;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Skin smoothing for finished photos, done in place on a mutable bitmap, plus the two encoders
 * used to write the results.
 */
public final class BeautyFilter {
    /** Strength used for level 0: how far skin pixels move towards their blurred value. */
    private static final float DEFAULT_STRENGTH = 0.6f;

    private BeautyFilter() {
    }

    /**
     * Smooths the skin-coloured pixels of the top-left width x height area of {@code bitmap},
     * which must be mutable. level 0 is the default strength; 1..10 choose 10%..100%.
     */
    public static void applyEffect(Bitmap bitmap, int width, int height, int level, Context context) {
        if (bitmap == null || !bitmap.isMutable()) {
            return;
        }
        int w = Math.min(width, bitmap.getWidth());
        int h = Math.min(height, bitmap.getHeight());
        if (w <= 2 || h <= 2) {
            return;
        }
        float strength = level <= 0 ? DEFAULT_STRENGTH : Math.min(10, level) / 10f;
        int radius = Math.max(2, Math.min(w, h) / 200);

        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] blurred = boxBlur(pixels, w, h, radius);

        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int r = (c >> 16) & 0xff;
            int g = (c >> 8) & 0xff;
            int b = c & 0xff;
            if (!isSkin(r, g, b)) {
                continue;
            }
            int s = blurred[i];
            int sr = (s >> 16) & 0xff;
            int sg = (s >> 8) & 0xff;
            int sb = s & 0xff;
            r = Math.round(r + (sr - r) * strength);
            g = Math.round(g + (sg - g) * strength);
            b = Math.round(b + (sb - b) * strength);
            pixels[i] = (c & 0xff000000) | (r << 16) | (g << 8) | b;
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /** Skin test in YCbCr space, the usual Cb 77..127 and Cr 133..173 box. */
    public static boolean isSkin(int r, int g, int b) {
        float cb = 128 - 0.168736f * r - 0.331264f * g + 0.5f * b;
        float cr = 128 + 0.5f * r - 0.418688f * g - 0.081312f * b;
        return cb >= 77 && cb <= 127 && cr >= 133 && cr <= 173;
    }

    /** Separable box blur of packed RGB pixels; alpha is carried over unchanged. */
    public static int[] boxBlur(int[] src, int w, int h, int radius) {
        int[] tmp = new int[src.length];
        int[] out = new int[src.length];
        for (int y = 0; y < h; y++) {
            blurLine(src, tmp, y * w, 1, w, radius);
        }
        for (int x = 0; x < w; x++) {
            blurLine(tmp, out, x, w, h, radius);
        }
        return out;
    }

    private static void blurLine(int[] in, int[] out, int start, int step, int length, int radius) {
        int sumR = 0;
        int sumG = 0;
        int sumB = 0;
        // Edges repeat the first and last pixel, so every window holds 2 * radius + 1 samples.
        int window = 2 * radius + 1;
        for (int k = -radius; k <= radius; k++) {
            int c = in[start + clamp(k, length) * step];
            sumR += (c >> 16) & 0xff;
            sumG += (c >> 8) & 0xff;
            sumB += c & 0xff;
        }
        for (int i = 0; i < length; i++) {
            int idx = start + i * step;
            out[idx] = (in[idx] & 0xff000000) | ((sumR / window) << 16) | ((sumG / window) << 8) | (sumB / window);
            int outgoing = in[start + clamp(i - radius, length) * step];
            int incoming = in[start + clamp(i + radius + 1, length) * step];
            sumR += ((incoming >> 16) & 0xff) - ((outgoing >> 16) & 0xff);
            sumG += ((incoming >> 8) & 0xff) - ((outgoing >> 8) & 0xff);
            sumB += (incoming & 0xff) - (outgoing & 0xff);
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    /** Writes {@code bitmap} to {@code path} as JPEG; returns whether it was written. */
    public static boolean saveJpeg(Context context, Bitmap bitmap, String path, int quality) {
        return write(bitmap, path, Bitmap.CompressFormat.JPEG, quality);
    }

    /** Writes {@code bitmap} to {@code path} as PNG, keeping transparency. */
    public static boolean savePng(Bitmap bitmap, String path) {
        return write(bitmap, path, Bitmap.CompressFormat.PNG, 100);
    }

    private static boolean write(Bitmap bitmap, String path, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null || path == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            boolean written = bitmap.compress(format, quality, out);
            out.flush();
            return written;
        } catch (IOException e) {
            return false;
        }
    }
}
