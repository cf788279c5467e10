/*
 * A loading overlay that inflates a progress-bar layout into itself and is toggled by show and
 * hide.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.config6.CommonLayoutIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LoadingView2 extends FrameLayout {
    public final void show() {
        setTag((Object) null);
        setVisibility(VISIBLE);
    }

    public final void hide() {
        // GONE also removes the overlay from layout, not just from sight.
        setVisibility(GONE);
    }

    // Falls back to default values for the arguments flagged in the mask.
    public LoadingView2(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker constructorMarker) {
        // Mask bit 2 replaces attrs with null and bit 4 replaces defStyle with 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public LoadingView2(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs and uses defStyle 0.
        this(context, attrs, 0, 4, null);
    }

    public LoadingView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(CommonLayoutIds.layout_loading_white_progressbar, this);
        // While visible, the clickable overlay consumes taps so they do not reach views beneath
        // it.
        setClickable(true);
    }

}
