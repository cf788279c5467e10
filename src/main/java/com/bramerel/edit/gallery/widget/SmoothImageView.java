package com.bramerel.edit.gallery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import widget.zoom.ZoomImageView;

/**
 * The photo preview's image: a zoomable image that, at scale 1, can be dragged down to close. While dragged it
 * tells the background's alpha (255 at rest, less the further it is pulled); let go past a quarter of its height it
 * transforms out, else it goes back. A single tap is reported.
 */
public class SmoothImageView extends ZoomImageView {
    public interface AlphaChangeListener {
        void onAlphaChange(int alpha);
    }

    public interface SingleTapListener {
        void onSingleTap();
    }

    public interface TransformOutListener {
        void onTransformOut();
    }

    public AlphaChangeListener alphaChangeListener;
    public SingleTapListener singleTapListener;
    public TransformOutListener transformOutListener;
    public final GestureDetector gestureDetector;
    public float dragY;
    public boolean dragging;

    public SmoothImageView(Context context) {
        this(context, null);
    }

    public SmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (singleTapListener != null) {
                    singleTapListener.onSingleTap();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScale() > 1f || e1 == null) {
                    return false;
                }
                dragging = true;
                dragY = Math.max(0f, e2.getY() - e1.getY());
                setTranslationY(dragY);
                notifyAlpha();
                return true;
            }
        });
    }

    public void setAlphaChangeListener(AlphaChangeListener listener) {
        alphaChangeListener = listener;
    }

    public void setSingleTapListener(SingleTapListener listener) {
        singleTapListener = listener;
    }

    public void setTransformOutListener(TransformOutListener listener) {
        transformOutListener = listener;
    }

    /** The background's alpha for the present drag: 255 at rest, 0 once pulled a full height. */
    public int dragAlpha() {
        int height = Math.max(1, getHeight());
        return Math.max(0, Math.min(255, (int) (255 * (1f - dragY / height))));
    }

    public void notifyAlpha() {
        if (alphaChangeListener != null) {
            alphaChangeListener.onAlphaChange(dragAlpha());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (dragging && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            dragging = false;
            if (dragY > getHeight() / 4f && transformOutListener != null) {
                transformOutListener.onTransformOut();
            } else {
                dragY = 0f;
                setTranslationY(0f);
                notifyAlpha();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
