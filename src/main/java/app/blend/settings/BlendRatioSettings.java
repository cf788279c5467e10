/*
 * Holds two float ratios and an integer progress as mutable fields, compared field by field in
 * equals and duplicated by copy into an independent instance.
 */
package app.blend.settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BlendRatioSettings {
    public float startRatio;
    public float endRatio;
    public int progress;

    public BlendRatioSettings() {
        // 默认值
        startRatio = 0.2f;
        endRatio = 0.2f;
        progress = 20;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Null or another type is unequal; floats are compared with !=, so a NaN ratio is unequal
        // even to itself.
        if (obj instanceof BlendRatioSettings) {
            BlendRatioSettings other = (BlendRatioSettings) obj;

            // 通过对比每个字段的值来判断两个对象是否相等

            if (other.startRatio != startRatio) {
                return false;
            }

            if (other.endRatio != endRatio) {
                return false;
            }

            return other.progress == progress;


        }
        return false;
    }

    @NonNull
    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Changing the clone's fields leaves this object unchanged.
     */
    public BlendRatioSettings copy() {
        BlendRatioSettings clone = new BlendRatioSettings();
        clone.startRatio = startRatio;
        clone.endRatio = endRatio;
        clone.progress = progress;
        return clone;
    }
}
