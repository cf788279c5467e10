package app.ui.effects;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

import app.resource.model.EffectType;

/**
 * Builds the colour filter of each camera effect: a colour matrix made of a saturation, a contrast
 * around mid-grey, per-channel gains and offsets (0-255 scale).
 */
public final class EffectColorFilters {
    private EffectColorFilters() {
    }

    public static ColorFilter createFilter(EffectType type, Context context) {
        switch (type) {
            case I_1977:
                return look(1.25f, 1.10f, 1.10f, 0.95f, 1.00f, 18f, 0f, 10f);
            case I_AMARO:
                return look(0.90f, 1.05f, 1.05f, 1.05f, 1.00f, 20f, 18f, 10f);
            case I_BRANNAN:
                return look(0.70f, 1.30f, 1.10f, 1.00f, 0.85f, 10f, 5f, 0f);
            case I_EARLYBIRD:
                return look(0.65f, 0.90f, 1.15f, 1.00f, 0.80f, 20f, 12f, 0f);
            case I_HEFE:
                return look(1.30f, 1.25f, 1.10f, 1.00f, 0.85f, 5f, 0f, -10f);
            case I_HUDSON:
                return look(1.00f, 1.10f, 0.90f, 1.00f, 1.15f, 0f, 10f, 25f);
            case I_INKWELL:
                return look(0.00f, 1.20f, 1.00f, 1.00f, 1.00f, 0f, 0f, 0f);
            case I_LOMO:
                return look(1.45f, 1.35f, 1.05f, 1.05f, 0.95f, 0f, 0f, 0f);
            case I_LORDKELVIN:
                return look(1.10f, 1.10f, 1.25f, 1.05f, 0.70f, 25f, 10f, 0f);
            case I_NASHVILLE:
                return look(0.90f, 0.90f, 1.10f, 0.95f, 0.95f, 30f, 15f, 35f);
            case I_RISE:
                return look(0.95f, 0.90f, 1.10f, 1.05f, 0.90f, 25f, 20f, 5f);
            case I_SIERRA:
                return look(0.80f, 0.85f, 1.05f, 1.00f, 0.95f, 25f, 20f, 20f);
            case I_SUTRO:
                return look(0.60f, 1.15f, 0.95f, 0.85f, 0.95f, -5f, -10f, 0f);
            case I_TOASTER:
                return look(0.90f, 1.20f, 1.20f, 0.95f, 0.80f, 25f, 0f, -10f);
            case I_VALENCIA:
                return look(0.85f, 0.95f, 1.08f, 1.00f, 0.90f, 25f, 15f, 10f);
            case I_WALDEN:
                return look(0.85f, 0.95f, 1.05f, 1.05f, 0.80f, 25f, 25f, 10f);
            case I_XPROII:
                return look(1.20f, 1.40f, 1.05f, 1.10f, 0.75f, 0f, 5f, 20f);
            case NORMAL:
            default:
                return new ColorMatrixColorFilter(new ColorMatrix());
        }
    }

    private static ColorFilter look(float saturation, float contrast,
                                    float redGain, float greenGain, float blueGain,
                                    float redOffset, float greenOffset, float blueOffset) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        float translate = (1f - contrast) * 128f;
        matrix.postConcat(new ColorMatrix(new float[]{
                contrast, 0, 0, 0, translate,
                0, contrast, 0, 0, translate,
                0, 0, contrast, 0, translate,
                0, 0, 0, 1, 0}));
        matrix.postConcat(new ColorMatrix(new float[]{
                redGain, 0, 0, 0, redOffset,
                0, greenGain, 0, 0, greenOffset,
                0, 0, blueGain, 0, blueOffset,
                0, 0, 0, 1, 0}));
        return new ColorMatrixColorFilter(matrix);
    }
}
