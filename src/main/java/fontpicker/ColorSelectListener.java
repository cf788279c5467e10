/*
 * Callback that receives the ARGB color int the user picked.
 */
package fontpicker;

import androidx.annotation.ColorInt;

/** 颜色选择监听器 */
public interface ColorSelectListener {
    void onColorSelected(@ColorInt int color);
}
