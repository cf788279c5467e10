/*
 * A ViewPager that keeps horizontal paging but also lets the user drag the whole page upward, or
 * tap certain regions, to slide it off screen. On press, onTouchEvent records the raw start point
 * and classifies it against the two rects from dataSource into direction. Mostly vertical moves
 * longer than 20 px turn paging off for the rest of the gesture and translate the view upward. On
 * release the view slides up by the full screen height or back to rest. Each outcome is reported
 * to delegate with direction, and swipeEnabled is restored at the end of every up or cancel.
 */
package com.bramerel.edit.free.wallpaper.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

import app.net.listener.RectProvider;
import app.net.listener.TransferListener;
import app.media.DensityUtil;
import app.cache.storage.ScreenUtils;
import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

public final class NoSwipeViewPager extends ViewPager {
    /**
     * Supplies the padded rect (getBounds) and the plain rect (getClipRect) tested on each press;
     * when null, every press gets direction 0.
     */
    public RectProvider dataSource;
    public TransferListener delegate;
    /**
     * Read once at construction; a completed gesture slides the view up by this many pixels.
     */
    public float screenHeight;
    public float downX;
    public float downY;
    /**
     * False from the first qualifying vertical move until the gesture ends. While false, the pager
     * neither intercepts touches nor handles them itself.
     */
    public boolean swipeEnabled;

    /**
     * Holds 0, 1 or 2 as set on the last press, and is passed unchanged to the delegate's
     * progress, finish and error callbacks.
     */
    public int direction;

    public NoSwipeViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNull(context, StringDecryptor.decrypt("Ah5B"));
        screenHeight = ScreenUtils.getScreenHeight(context);
        swipeEnabled = true;
    }

    public final RectProvider getDataSource() {
        return dataSource;
    }

    public final void setDataSource(RectProvider downloadTask) {
        dataSource = downloadTask;
    }

    public final TransferListener getDelegate() {
        return delegate;
    }

    public final void setDelegate(TransferListener listener) {
        delegate = listener;
    }

    /**
     * Blocks interception during a vertical drag, so the pager does not start a horizontal page
     * swipe mid-drag.
     */
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return swipeEnabled && super.onInterceptTouchEvent(event);
    }

    public boolean onTouchEvent(MotionEvent event) {
        try {
            if (event == null) {
                return super.onTouchEvent(event);
            } else {
                // Raw screen coordinates are used because the view itself moves with
                // setTranslationY; view-relative coordinates would shift under the finger during
                // the drag.
                float currentX = event.getRawX();
                float currentY = event.getRawY();
                switch (event.getAction()) {
                    case 0:
                        // 1 when the press starts inside the padded rect, 2 inside the plain rect, 0 elsewhere
                        Rect paddedRect = dataSource == null ? null : dataSource.getBounds();
                        // Edges are exclusive, and the rects are compared with raw coordinates, so
                        // they must be in screen coordinates.
                        if (paddedRect != null && paddedRect.top < currentY && paddedRect.left < currentX
                                && paddedRect.bottom > currentY && paddedRect.right > currentX) {
                            direction = 1;
                        } else {
                            Rect rect = dataSource == null ? null : dataSource.getClipRect();
                            direction = rect != null && rect.top < currentY && rect.left < currentX
                                    && rect.bottom > currentY && rect.right > currentX ? 2 : 0;
                        }
                        downX = currentX;
                        downY = currentY;
                    // There is no break after the press case, so a down event also runs this
                    // branch. It matches neither MOVE nor UP/CANCEL and reaches the final return.
                    default:
                        if (event.getAction() == MotionEvent.ACTION_MOVE) {
                            // Mostly horizontal moves, and vertical moves under 20 px, go to the
                            // ViewPager for normal paging.
                            if (Math.abs(downX - currentX) > Math.abs(downY - currentY)) {
                                return swipeEnabled && super.onTouchEvent(event);
                            }
                            if (Math.abs(downY - currentY) < 20) {
                                return swipeEnabled && super.onTouchEvent(event);
                            }
                            swipeEnabled = false;
                            // Only upward drags move the view. With a press at y=800, a move to
                            // y=700 gives offset -100 and reports progress, while a move to y=850
                            // gives 50, which is clamped to 0 so the view stays at rest.
                            int offset = (int) (currentY - downY);
                            if (offset >= 0) {
                                offset = 0;
                            } else {
                                if (delegate != null) {
                                    delegate.onProgress(direction);
                                }
                            }

                            setTranslationY(offset);
                        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                            // A lifted tap with no drag that started inside one of the rects
                            // slides the view fully up and reports next (plain rect) or previous
                            // (padded rect).
                            if (swipeEnabled && direction != 0 && event.getAction() == MotionEvent.ACTION_UP
                                    && Math.abs(downX - currentX) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                                // Only horizontal movement is compared with the touch slop; a
                                // vertical move of 20 px or more has already cleared swipeEnabled
                                // and rules out this path.
                                setTranslationY(-1 * screenHeight);
                                if (direction == 2) {
                                    if (delegate != null) {
                                        delegate.onComplete();
                                    }
                                } else {
                                    if (delegate != null) {
                                        delegate.onStart();
                                    }
                                }
                            } else {
                                // After a drag or a cancel, the distance already travelled decides
                                // the result. If 32 dp is 96 px, a view at -150 commits to a full
                                // slide and onFinish, while one at -60 snaps back with onError. A
                                // tap outside both rects with the view at rest also lands here and
                                // reports onError(0).
                                float translation = Math.abs(getTranslationY());
                                Context context = getContext();
                                Intrinsics.checkNotNullExpressionValue(context, StringDecryptor.decrypt("AgVXIQgZHg=="));
                                if (translation > DensityUtil.dpToPx(context, 32.0f)) {
                                    setTranslationY(-1 * screenHeight);
                                    if (delegate != null) {
                                        delegate.onFinish(direction);
                                    }
                                } else {
                                    setTranslationY(0.0F);
                                    if (delegate != null) {
                                        delegate.onError(direction);
                                    }
                                }
                            }
                            // Re-enables paging for the next gesture before the final return, so
                            // the up event itself reaches the ViewPager.
                            swipeEnabled = true;
                        }
                        return swipeEnabled && super.onTouchEvent(event);
                }
            }
        } catch (Exception e) {
            // Any exception during handling leaves the event unconsumed.
            return false;
        }
    }
}
