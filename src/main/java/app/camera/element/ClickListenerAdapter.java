/*
 * Adapts a two-argument Kotlin function of (view, x) into a click handler for the top sheet. The
 * click goes to the sheet's element click listener only when the sheet reports that x hits an
 * element.
 */
package app.camera.element;

import android.view.View;

import androidx.annotation.NonNull;

import app.widget.TopSheetLayout;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

/**
 * Tracks clicks and sends the appropriate callbacks
 */
public final class ClickListenerAdapter extends Lambda implements Function2 {
    public final TopSheetLayout topSheet;

    public ClickListenerAdapter(TopSheetLayout topSheet) {
        super(2);
        this.topSheet = topSheet;
    }

    /**
     * The arguments must be a View and a Number, or the casts throw ClassCastException; the number
     * is truncated to int.
     */
    @Override
    public Object invoke(Object o1, Object o2) {
        // The click result is dropped and Unit.INSTANCE is always returned.
        handleClick((View) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    public final void handleClick(@NonNull View v, 
            int x) {
        Intrinsics.checkNotNullParameter(v, "v");
        // A miss is dropped, and a hit with no listener set does nothing.
        if (TopSheetLayout.isElementHit(topSheet, x)) {
            View.OnClickListener listener = TopSheetLayout.getElementClickListener(topSheet);
            if (listener != null)
                listener.onClick(v);
        }
    }
}
