package com.bramerel.edit.free.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class FixedSpeedScroller extends Scroller {
    public int mDuration;

    // Default-argument bridge: bit 2 omits interpolator, bit 4 defaults flywheel to true.
    public FixedSpeedScroller(Context context, Interpolator interpolator, boolean flywheel, int mask, DefaultConstructorMarker constructorMarker) {
        this(context, (mask & 2) != 0 ? null : interpolator, (mask & 4) != 0 ? true : flywheel);
    }

    public FixedSpeedScroller(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        this(context, interpolator, true);
    }


    // Always scrolls with mDuration, ignoring the requested duration.
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.mDuration);
    }

    public final void setDuration(int duration) {
        this.mDuration = duration;
    }
}
