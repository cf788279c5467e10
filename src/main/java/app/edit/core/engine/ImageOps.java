package app.edit.core.engine;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import app.ui.model.EffectParams;

/**
 * The editor's picture operations, done on the pixels: adjustments, colour filters, quarter
 * turns, mirroring and cropping. Each returns a new ARGB_8888 bitmap and leaves its input as it
 * was.
 */
public final class ImageOps {
    private ImageOps() {
    }

    public static int[] pixels(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return pixels;
    }

    public static Bitmap bitmap(int[] pixels, int width, int height) {
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
    }

    /**
     * Applies the adjustments: brightness (-0.5..0.5, 0 neutral), contrast (0..2, 1), saturation
     * (-2..2, 0; -1 is grey), scale as warmth (0..2, 1), hue as tint towards magenta (0..1, 0),
     * radius as white balance in kelvin (1000..9000, 5000 neutral: lower is bluer) and vignette
     * (0..1, 0).
     */
    public static Bitmap adjust(Bitmap source, EffectParams p) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] px = pixels(source);
        float warm = (p.scale - 1.0f) * 0.25f;
        float balance = (p.radius - 5000f) / 4000f * 0.2f;
        float tint = p.hue * 0.25f;
        float cx = width / 2.0f, cy = height / 2.0f;
        float maxDist = (float) Math.sqrt(cx * cx + cy * cy);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                int c = px[i];
                float r = Color.red(c) / 255f, g = Color.green(c) / 255f, b = Color.blue(c) / 255f;
                r += p.brightness;
                g += p.brightness;
                b += p.brightness;
                r = (r - 0.5f) * p.contrast + 0.5f;
                g = (g - 0.5f) * p.contrast + 0.5f;
                b = (b - 0.5f) * p.contrast + 0.5f;
                float lum = 0.299f * r + 0.587f * g + 0.114f * b;
                float sat = 1.0f + p.saturation;
                r = lum + (r - lum) * sat;
                g = lum + (g - lum) * sat;
                b = lum + (b - lum) * sat;
                r *= 1.0f + warm + balance;
                b *= 1.0f - warm - balance;
                g *= 1.0f - tint;
                if (p.vignette != 0) {
                    float dx = x - cx, dy = y - cy;
                    float d = (float) Math.sqrt(dx * dx + dy * dy) / maxDist;
                    float k = 1.0f - p.vignette * d * d;
                    r *= k;
                    g *= k;
                    b *= k;
                }
                px[i] = Color.argb(Color.alpha(c), clamp(r), clamp(g), clamp(b));
            }
        }
        return bitmap(px, width, height);
    }

    /** Applies a 4x5 colour matrix (as android.graphics.ColorMatrix), mixed in by intensity 0..1. */
    public static Bitmap colorMatrix(Bitmap source, float[] m, float intensity) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] px = pixels(source);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            float r = Color.red(c), g = Color.green(c), b = Color.blue(c), a = Color.alpha(c);
            float nr = m[0] * r + m[1] * g + m[2] * b + m[3] * a + m[4];
            float ng = m[5] * r + m[6] * g + m[7] * b + m[8] * a + m[9];
            float nb = m[10] * r + m[11] * g + m[12] * b + m[13] * a + m[14];
            nr = r + (nr - r) * intensity;
            ng = g + (ng - g) * intensity;
            nb = b + (nb - b) * intensity;
            px[i] = Color.argb((int) a, clamp255(nr), clamp255(ng), clamp255(nb));
        }
        return bitmap(px, width, height);
    }

    /** A quarter turn, clockwise or not. */
    public static Bitmap rotate90(Bitmap source, boolean clockwise) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] px = pixels(source);
        int[] out = new int[px.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int nx, ny;
                if (clockwise) {
                    nx = height - 1 - y;
                    ny = x;
                } else {
                    nx = y;
                    ny = width - 1 - x;
                }
                out[ny * height + nx] = px[y * width + x];
            }
        }
        return bitmap(out, height, width);
    }

    /** A mirror image, left to right (horizontal) or top to bottom. */
    public static Bitmap flip(Bitmap source, boolean horizontal) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] px = pixels(source);
        int[] out = new int[px.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int sx = horizontal ? width - 1 - x : x;
                int sy = horizontal ? y : height - 1 - y;
                out[y * width + x] = px[sy * width + sx];
            }
        }
        return bitmap(out, width, height);
    }

    /** The part of the picture inside {@code rect} (clipped to the picture). */
    public static Bitmap crop(Bitmap source, Rect rect) {
        Rect r = new Rect(rect);
        if (!r.intersect(0, 0, source.getWidth(), source.getHeight()) || r.isEmpty()) {
            return source.copy(Bitmap.Config.ARGB_8888, true);
        }
        int[] px = pixels(source);
        int[] out = new int[r.width() * r.height()];
        for (int y = 0; y < r.height(); y++) {
            System.arraycopy(px, (r.top + y) * source.getWidth() + r.left, out, y * r.width(), r.width());
        }
        return bitmap(out, r.width(), r.height());
    }

    /**
     * The largest centred rectangle of the picture with the aspect ratio ratioWidth:ratioHeight;
     * the whole picture when either is 0.
     */
    public static Rect centerCropRect(int width, int height, int ratioWidth, int ratioHeight) {
        if (ratioWidth <= 0 || ratioHeight <= 0) {
            return new Rect(0, 0, width, height);
        }
        int cropWidth = width;
        int cropHeight = (int) ((long) width * ratioHeight / ratioWidth);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = (int) ((long) height * ratioWidth / ratioHeight);
        }
        int left = (width - cropWidth) / 2;
        int top = (height - cropHeight) / 2;
        return new Rect(left, top, left + cropWidth, top + cropHeight);
    }

    public static int clamp(float v) {
        return clamp255(v * 255f);
    }

    public static int clamp255(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : Math.round(v);
    }
}
