/*
 * Combines brightness, contrast and saturation from FilterSettings into one ColorMatrix filter,
 * adding a stage only for each value that differs from 1.0. Stages are post-concatenated, so
 * pixels are scaled for brightness first, then contrast-stretched, then saturated. Reordering the
 * stages would change the output.
 */
package sdk.internal.data.net.api.adapter;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

import androidx.annotation.NonNull;

import sdk.internal.data.net.api.model.FilterSettings;

public class ColorFilterUtil {
    // Returns null when all settings are neutral (1.0).
    public static ColorMatrixColorFilter createColorFilter(@NonNull FilterSettings settings) {
        float bright = settings.brightness;
        float contrast = settings.contrast;
        float sat = settings.saturation;
        boolean needFilter = false;
        ColorMatrix cm = new ColorMatrix();
        cm.reset();
        // tmpCm is reused for every stage and reset before each one, so no earlier stage carries
        // over.
        ColorMatrix tmpCm = new ColorMatrix();
        if (bright != 1.0f) {
            tmpCm.reset();
            tmpCm.setScale(bright, bright, bright, 1.0f);
            cm.postConcat(tmpCm);
            needFilter = true;
        }
        if (contrast != 1.0f) {
            tmpCm.reset();
            float a = contrast;
            // Each channel becomes a*c + b with b = 128(1 - a), which keeps 128 fixed. With
            // contrast 2, b is -128, so 128 stays 128, 200 becomes 272 and 50 becomes -28 before
            // clamping to 0–255.
            float b = 128.0f * (1.0f - a);
            tmpCm.set(new float[]{a, 0.0f, 0.0f, 0.0f, b, 0.0f, a, 0.0f, 0.0f, b, 0.0f, 0.0f, a, 0.0f, b, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
            cm.postConcat(tmpCm);
            needFilter = true;
        }
        if (sat != 1.0f) {
            tmpCm.reset();
            tmpCm.setSaturation(sat);
            cm.postConcat(tmpCm);
            needFilter = true;
        }
        if (needFilter) {
            return new ColorMatrixColorFilter(cm);
        }
        return null;
    }
}
