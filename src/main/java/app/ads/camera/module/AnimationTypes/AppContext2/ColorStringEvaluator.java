package app.ads.camera.module.AnimationTypes.AppContext2;

import android.animation.TypeEvaluator;
import android.graphics.Color;

import java.util.Locale;

/**
 * Blends two colours given as "#AARRGGBB" (or "#RRGGBB") strings, channel by channel, and gives
 * the blend in the same "#AARRGGBB" form, so a colour property with a String setter can be
 * animated.
 */
public class ColorStringEvaluator implements TypeEvaluator<String> {
    @Override
    public String evaluate(float fraction, String startValue, String endValue) {
        int start = Color.parseColor(startValue);
        int end = Color.parseColor(endValue);
        int a = blend(Color.alpha(start), Color.alpha(end), fraction);
        int r = blend(Color.red(start), Color.red(end), fraction);
        int g = blend(Color.green(start), Color.green(end), fraction);
        int b = blend(Color.blue(start), Color.blue(end), fraction);
        return String.format(Locale.US, "#%02X%02X%02X%02X", a, r, g, b);
    }

    private static int blend(int from, int to, float fraction) {
        return Math.round(from + (to - from) * fraction);
    }
}
