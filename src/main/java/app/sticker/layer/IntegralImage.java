/*
 * Builds two kinds of output from a bitmap. load copies each pixel's alpha into data;
 * computeGradients and toBitmap then turn neighbour differences into a mask where strong edges get
 * one fixed colour and the rest stays transparent. compute instead box-blurs the bitmap with
 * summed-area tables and keeps the copy in result. cancel makes toBitmap return null and stops
 * compute early. width and height are shared and set by whichever of load or compute ran last.
 */
package app.sticker.layer;

import android.graphics.Bitmap;
import android.graphics.Color;

public class IntegralImage {

    public int[] data;
    public int width;
    public int height;
    public int size;
    /**
     * toBitmap marks a pixel when its scaled edge strength is at or above this value, and marks
     * none when the value is negative; compute uses it as the blur radius.
     */
    public int threshold = -1;
    public boolean cancelled = false;

    public IntegralImage(int threshold) {
        this.threshold = threshold;
    }

    /**
     * Loads the alpha channel of a bitmap into the data array
     *
     * @param bitmap The bitmap
     */
    public void load(Bitmap bitmap) {
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        size = width * height;
        int[] pixels = new int[width * height];

        int c = 0;

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[c] = bitmap.getPixel(x, y);
                c++;
            }
        }

        // Initialize the data array
        data = new int[width * height];

        // Store the alpha channel of each pixel
        for (int i = 0; i < pixels.length; i++) {
            int color = pixels[i];
            // Masking the top byte and shifting unsigned gives the alpha as 0 to 255.
            int intensity = (color & 0xff000000) >>> 24;

            data[i] = (intensity);
        }
    }

    public void release() {
        data = null;
    }

    public void cancel() {
        this.cancelled = true;
    }

    public int get(int x, int y) {
        return data[y * width + x];
    }

    public final int laplacian(int x, int y) {
        int current = get(x, y);
        int diagonal = get(x + 1, y + 1);
        int right = get(x + 1, y);
        int below = get(x, y + 1);

        // Example: current 10, diagonal 4, right 6 and below 2 give 10 - 4 + 6 - 2 = 10.
        return current - diagonal + right - below;
    }

    public Bitmap toBitmap() {
        if (cancelled) return null;

        int[] result = new int[width * height];
        float[] grads = computeGradients();
        float maxGrad = grads[0];
        for (int i = 1; i < grads.length; i++) {
            if (grads[i] > maxGrad) maxGrad = grads[i];
        }
        // Scales gradients so that the largest maps to 255: with a maximum of 510, a gradient of
        // 300 becomes 150 before the threshold test.
        float mul = (255f / maxGrad);
        // Indexed [x][y] and copied into row-major order below; border pixels stay 0.
        int[][] resultArray = new int[width][height];
        if (threshold >= 0) {
            for (int y = 1; y < height - 1; y++) {

                for (int x = 1; x < width - 1; x++) {
                    float g = grads[y * width + x];
                    int color = Math.round(g * mul);
                    if (color >= threshold) {
                        resultArray[x][y] = Color.parseColor("#FF2D67");
                    } else {
                        resultArray[x][y] = Color.parseColor("#00000000");
                    }

                }
            }
        }
        int c = 0;

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                result[c] = resultArray[x][y];
                c++;
            }
        }

        if (cancelled) return null;


        Bitmap bitmap = Bitmap.createBitmap(result, width, height, Bitmap.Config.ALPHA_8);


        if (cancelled) return null;

        return bitmap;
    }

    public float[] computeGradients() {
        float[] result = new float[size];


        // Skips the outer ring so that laplacian's x+1 and y+1 reads stay in range; border entries
        // stay 0.
        for (int y = 1; y < (height - 1); y++) {
            for (int x = 1; x < (width - 1); x++) {
                int value = laplacian(x, y);
                int index = y * width + x;
                result[index] = java.lang.Math.abs(value);
            }
        }

        return result;
    }

    /** The box-blurred copy made by compute; null before compute or after recycle. */
    public Bitmap result;

    /**
     * Box-blurs {@code bitmap} with summed-area tables, the radius being this image's threshold
     * (a negative threshold counts as 0); getResult then returns the blurred copy.
     */
    public void compute(Bitmap bitmap) {
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        size = width * height;
        int radius = Math.max(0, threshold);
        int[] pixels = new int[size];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // One extra zero row and column let every rectangle sum below use the same four-corner
        // formula without edge checks.
        int stride = width + 1;
        // Long sums keep a channel total of up to 255 per pixel from overflowing on large bitmaps.
        long[][] tables = new long[4][stride * (height + 1)];
        for (int y = 0; y < height && !cancelled; y++) {
            long[] rowSum = new long[4];
            for (int x = 0; x < width; x++) {
                int color = pixels[y * width + x];
                rowSum[0] += (color >>> 24) & 0xff;
                rowSum[1] += (color >> 16) & 0xff;
                rowSum[2] += (color >> 8) & 0xff;
                rowSum[3] += color & 0xff;
                int at = (y + 1) * stride + x + 1;
                for (int c = 0; c < 4; c++) {
                    // Each entry holds the channel's sum over all pixels above and to the left,
                    // inclusive.
                    tables[c][at] = tables[c][at - stride] + rowSum[c];
                }
            }
        }
        if (cancelled) {
            // Returns without touching result, so result keeps any earlier blur or null.
            return;
        }
        int[] out = new int[size];
        for (int y = 0; y < height; y++) {
            int y0 = Math.max(0, y - radius);
            int y1 = Math.min(height, y + radius + 1);
            for (int x = 0; x < width; x++) {
                int x0 = Math.max(0, x - radius);
                int x1 = Math.min(width, x + radius + 1);
                // Windows are clipped at the edges: with radius 1, the corner pixel (0,0) averages
                // a 2 by 2 block of area 4.
                long area = (long) (x1 - x0) * (y1 - y0);
                int color = 0;
                for (int c = 0; c < 4; c++) {
                    long[] t = tables[c];
                    long sum = t[y1 * stride + x1] - t[y0 * stride + x1] - t[y1 * stride + x0] + t[y0 * stride + x0];
                    // Channels are stored in alpha, red, green, blue order, so the shifts rebuild
                    // an ARGB int.
                    color = (color << 8) | (int) (sum / area);
                }
                out[y * width + x] = color;
            }
        }
        result = Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888);
    }

    public Bitmap getResult() {
        return result;
    }

    /** Drops the blurred copy and the loaded data. */
    public void recycle() {
        result = null;
        data = null;
    }
}
