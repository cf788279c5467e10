/*
 * Declares one callback that shows content inside a given FrameLayout.
 */
package app.gallery.guide.item.model;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public interface ToastUtil {

    void show(@NonNull Context context, @NonNull FrameLayout tokenList);
}
