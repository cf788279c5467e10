package app.base.core.feature.image.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The blurred cover of a fun-effect page: the picture scaled down, box-blurred three times (close
 * to a gaussian of the radius) and handed back at the picture's size.
 */
public final class BlurUtils {
    private static final int MAX_SIDE = 256;

    private BlurUtils() {
    }

    /** A blurred copy of {@code source}, or null when there is no picture. */
    public static Bitmap buildBlurred(Context context, Bitmap source, int radius) {
        if (source == null || source.getWidth() <= 0 || source.getHeight() <= 0) {
            return null;
        }
        int w = source.getWidth();
        int h = source.getHeight();
        float scale = Math.min(1f, MAX_SIDE / (float) Math.max(w, h));
        int sw = Math.max(1, Math.round(w * scale));
        int sh = Math.max(1, Math.round(h * scale));
        int[] pixels = new int[sw * sh];
        // Nearest-neighbour sampling of the source into the small working copy.
        int[] row = new int[w];
        for (int y = 0; y < sh; y++) {
            int sy = Math.min(h - 1, (int) (y / scale));
            source.getPixels(row, 0, w, 0, sy, w, 1);
            for (int x = 0; x < sw; x++) {
                pixels[y * sw + x] = row[Math.min(w - 1, (int) (x / scale))];
            }
        }
        int r = Math.max(1, Math.round(radius * scale));
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, sw, sh, r, true);
            boxBlur(pixels, sw, sh, r, false);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        int[] line = new int[w];
        for (int y = 0; y < h; y++) {
            int sy = Math.min(sh - 1, (int) (y * scale));
            for (int x = 0; x < w; x++) {
                line[x] = pixels[sy * sw + Math.min(sw - 1, (int) (x * scale))];
            }
            out.setPixels(line, 0, w, 0, y, w, 1);
        }
        return out;
    }

    /** One running-sum box blur along rows ({@code horizontal}) or columns, edges clamped. */
    static void boxBlur(int[] pixels, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        int[] a = new int[len];
        int[] rr = new int[len];
        int[] g = new int[len];
        int[] b = new int[len];
        int span = 2 * r + 1;
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < len; i++) {
                int c = pixels[horizontal ? l * w + i : i * w + l];
                a[i] = c >>> 24;
                rr[i] = (c >> 16) & 255;
                g[i] = (c >> 8) & 255;
                b[i] = c & 255;
            }
            int sa = 0;
            int sr = 0;
            int sg = 0;
            int sb = 0;
            for (int k = -r; k <= r; k++) {
                int j = Math.max(0, Math.min(len - 1, k));
                sa += a[j];
                sr += rr[j];
                sg += g[j];
                sb += b[j];
            }
            for (int i = 0; i < len; i++) {
                pixels[horizontal ? l * w + i : i * w + l] =
                        ((sa / span) << 24) | ((sr / span) << 16) | ((sg / span) << 8) | (sb / span);
                int out = Math.max(0, i - r);
                int in = Math.min(len - 1, i + r + 1);
                sa += a[in] - a[out];
                sr += rr[in] - rr[out];
                sg += g[in] - g[out];
                sb += b[in] - b[out];
            }
        }
    }
}
