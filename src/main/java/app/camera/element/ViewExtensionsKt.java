/*
 * Scales a view uniformly by setting the same factor on both axes, so 0.7 shrinks it to 70%.
 */
package app.camera.element;

import android.view.View;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensionsKt {
    public static final void setScale(@NonNull View view, float scale) {
        Intrinsics.checkNotNullParameter(view, "<this>");

        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
