package com.bramerel.edit.free.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

import app.ads.camera.module.StringDecryptor;

/**
 * [AppBarLayout.Behavior] that stops a running fling when the AppBar is touched
 * or a new nested scroll starts, and ignores nested scrolls while a non-touch
 * scroll is in progress.
 */
public class AppBarLayoutBehavior extends AppBarLayout.Behavior {
    public static final String TAG = StringDecryptor.decrypt("");
    public boolean isNonTouchScrolling;
    public boolean skipNestedScroll;

    public AppBarLayoutBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /** No-op logger. */
    public static class DebugLogger {
        public static void log(String tag, String message) {
        }
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, MotionEvent motionEvent) {
        // Intercept touch while disabling scroll if last gesture wasn't manual
        skipNestedScroll = isNonTouchScrolling;

        // Reset any residual fling when user touches the AppBar
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            stopAppBarFling(appBarLayout);
        }

        return super.onInterceptTouchEvent(coordinatorLayout, appBarLayout, motionEvent);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, int dx, int dy, int[] consumed, int type) {
        // Track non-touch scrolling to skip AppBar reactions
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            isNonTouchScrolling = true;
        }
        if (!skipNestedScroll) {
            super.onNestedPreScroll(coordinatorLayout, appBarLayout, target, dx, dy, consumed, type);
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        if (!skipNestedScroll) {
            super.onNestedScroll(coordinatorLayout, appBarLayout, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        }
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, appBarLayout, target, type);
        // Reset flags after nested scroll ends
        isNonTouchScrolling = false;
        skipNestedScroll = false;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Clear AppBar fling before new scroll begins
        stopAppBarFling(appBarLayout);
        return super.onStartNestedScroll(coordinatorLayout, appBarLayout, directTargetChild, target, nestedScrollAxes, type);
    }

    /**
     * Cancels any active fling animation of the AppBarLayout.
     */
    public final void stopAppBarFling(AppBarLayout appBarLayout) {
        try {
            Field flingField = getFlingRunnableField();
            Field scrollerField = getScrollerField();

            if (flingField != null) flingField.setAccessible(true);
            if (scrollerField != null) scrollerField.setAccessible(true);

            Runnable flingRunnable = flingField != null
                    ? (Runnable) flingField.get(this)
                    : null;
            OverScroller scroller = (OverScroller) scrollerField.get(this);

            // Stop any remaining fling animations
            if (flingRunnable != null) {
                DebugLogger.log(TAG, StringDecryptor.decrypt(""));
                appBarLayout.removeCallbacks(flingRunnable);
                flingField.set(this, null);
            }
            if (scroller != null && !scroller.isFinished()) {
                scroller.abortAnimation();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public final Field getFlingRunnableField() throws NoSuchFieldException {
        Class<?> headerBehaviorClass = AppBarLayoutBehavior.class.getSuperclass();
        try {
            Class<?> baseBehaviorClass = headerBehaviorClass != null ? headerBehaviorClass.getSuperclass() : null;
            if (baseBehaviorClass != null) {
                return baseBehaviorClass.getDeclaredField(
                        StringDecryptor.decrypt(""));
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            Class<?> headerBaseClass = headerBehaviorClass.getSuperclass().getSuperclass();
            if (headerBaseClass != null) {
                return headerBaseClass.getDeclaredField(
                        StringDecryptor.decrypt(""));
            }
        }
        return null;
    }

    public final Field getScrollerField() throws NoSuchFieldException {
        Class<?> headerBehaviorClass = AppBarLayoutBehavior.class.getSuperclass();
        try {
            Class<?> baseBehaviorClass = headerBehaviorClass != null ? headerBehaviorClass.getSuperclass() : null;
            if (baseBehaviorClass != null) {
                return baseBehaviorClass.getDeclaredField(
                        StringDecryptor.decrypt(""));
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            Class<?> headerBaseClass = headerBehaviorClass.getSuperclass().getSuperclass();
            if (headerBaseClass != null) {
                return headerBaseClass.getDeclaredField(
                        StringDecryptor.decrypt(""));
            }
        }
        return null;
    }
}
