// Stands in for the Huawei ML Kit (com.huawei.hms.mlsdk), which is closed: the segmentation
// analyzer. There is no model here; the subject is found the plain way: the background colour is
// taken from the frame's border, the background is grown inward from the border over pixels close
// to that colour, and whatever it does not reach is the subject.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.io.IOException;

public class MLImageSegmentationAnalyzer {
    private final MLImageSegmentationSetting setting;
    private boolean stopped;

    public MLImageSegmentationAnalyzer(MLImageSegmentationSetting setting) {
        this.setting = setting;
    }

    public MLImageSegmentationSetting getSetting() {
        return setting;
    }

    /** Segments the frame; the task is finished when this returns. */
    public Task<MLImageSegmentation> asyncAnalyseFrame(MLFrame frame) {
        Task<MLImageSegmentation> task = new Task<>();
        if (stopped) {
            task.setException(new IllegalStateException("analyzer stopped"));
            return task;
        }
        try {
            task.setResult(segment(frame.readBitmap()));
        } catch (RuntimeException | OutOfMemoryError e) {
            task.setException(e instanceof Exception ? (Exception) e : new RuntimeException(e));
        }
        return task;
    }

    public void stop() throws IOException {
        stopped = true;
    }

    static MLImageSegmentation segment(Bitmap source) {
        if (source == null || source.isRecycled()) {
            throw new IllegalArgumentException("no image");
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);

        // Background colour: the mean of the border pixels; tolerance from their spread.
        long sumR = 0, sumG = 0, sumB = 0;
        int count = 0;
        for (int x = 0; x < width; x++) {
            for (int y : new int[]{0, height - 1}) {
                int c = pixels[y * width + x];
                sumR += Color.red(c); sumG += Color.green(c); sumB += Color.blue(c);
                count++;
            }
        }
        for (int y = 1; y < height - 1; y++) {
            for (int x : new int[]{0, width - 1}) {
                int c = pixels[y * width + x];
                sumR += Color.red(c); sumG += Color.green(c); sumB += Color.blue(c);
                count++;
            }
        }
        float bgR = (float) sumR / count, bgG = (float) sumG / count, bgB = (float) sumB / count;
        double spread = 0;
        for (int x = 0; x < width; x++) {
            spread += distance(pixels[x], bgR, bgG, bgB);
            spread += distance(pixels[(height - 1) * width + x], bgR, bgG, bgB);
        }
        spread /= 2.0 * width;
        double tolerance = Math.max(40.0, 3.0 * spread);

        // Grow the background from the border over pixels within the tolerance.
        byte[] masks = new byte[width * height];
        for (int i = 0; i < masks.length; i++) {
            masks[i] = 1;
        }
        int[] queue = new int[width * height];
        int head = 0, tail = 0;
        for (int i = 0; i < pixels.length; i++) {
            int x = i % width, y = i / width;
            boolean border = x == 0 || y == 0 || x == width - 1 || y == height - 1;
            if (border && isBackground(pixels[i], bgR, bgG, bgB, tolerance)) {
                masks[i] = 0;
                queue[tail++] = i;
            }
        }
        while (head < tail) {
            int i = queue[head++];
            int x = i % width, y = i / width;
            int[] next = {x > 0 ? i - 1 : -1, x < width - 1 ? i + 1 : -1, y > 0 ? i - width : -1, y < height - 1 ? i + width : -1};
            for (int n : next) {
                if (n >= 0 && masks[n] == 1 && isBackground(pixels[n], bgR, bgG, bgB, tolerance)) {
                    masks[n] = 0;
                    queue[tail++] = n;
                }
            }
        }

        int[] out = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            out[i] = masks[i] == 1 ? pixels[i] : 0;
        }
        Bitmap foreground = Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888);
        return new MLImageSegmentation(foreground, masks);
    }

    private static boolean isBackground(int color, float r, float g, float b, double tolerance) {
        return Color.alpha(color) < 128 || distance(color, r, g, b) <= tolerance;
    }

    private static double distance(int color, float r, float g, float b) {
        double dr = Color.red(color) - r, dg = Color.green(color) - g, db = Color.blue(color) - b;
        return Math.sqrt(dr * dr + dg * dg + db * db);
    }
}
