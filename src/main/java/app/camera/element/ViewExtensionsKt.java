package app.camera.element;

import android.view.View;

import androidx.annotation.NonNull;

import SyncState.runtime.Objects2.Preconditions2;

public final class ViewExtensionsKt {
    /**
     * Applies one factor to both axes so the view keeps its aspect ratio.
     */
    public static final void setScale(@NonNull View view, float scale) {
        Preconditions2.checkNotNullParameter(view, "<this>");

        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
