/*
 * Inflates a circular progress layout into itself and is switched by show and hide, with isLoading
 * recording whether it was last shown or hidden. Because it is clickable, taps on it while it is
 * visible are consumed rather than passed to views behind it.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.config6.CommonLayoutIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingView extends FrameLayout {
    public boolean isLoading;

    public LoadingView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public LoadingView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(CommonLayoutIds.layout_loading_circle_progressbar, this);
        // A clickable view consumes the touches it receives, which is what keeps taps from
        // reaching the views under the spinner.
        setClickable(true);
    }

    // Default-argument form: bit 2 drops the attribute set, bit 4 resets the style to 0
    public LoadingView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker constructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    public final void hide() {
        this.isLoading = false;
        setVisibility(GONE);
    }

    public final void show() {
        // Clears any tag a caller attached earlier, so each showing starts without one.
        setTag(null);
        this.isLoading = true;
        setVisibility(VISIBLE);
    }
}
