/*
 * Adapts a (view, x) function to long clicks on the top sheet: it forwards to the sheet's element
 * long-click listener when x hits an element and returns whether the press was consumed.
 */
package app.camera.element;

import android.view.View;

import androidx.annotation.NonNull;

import app.widget.TopSheetLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

/**
 * Tracks long clicks and sends the appropriate callbacks
 */
public final class LongClickListenerAdapter extends Lambda implements Function2 {

    public final TopSheetLayout topSheet;

    public LongClickListenerAdapter(TopSheetLayout topSheet) {
        super(2);
        this.topSheet = topSheet;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        // The boolean is returned boxed as the function's value, so the caller learns whether the
        // long press was handled.
        return handleLongClick((View) o1, ((Number) o2).intValue());
    }

    public final boolean handleLongClick(@NonNull View v,
            int x) {
        Intrinsics.checkNotNullParameter(v, "v");
        if (TopSheetLayout.isElementHit(topSheet, x)) {
            View.OnLongClickListener listener = TopSheetLayout.getElementLongClickListener(topSheet);
            // This is false when no listener is set; a miss also returns false below.
            return listener != null && listener.onLongClick(v);
        }

        return false;
    }
}
