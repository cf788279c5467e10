/*
 * A vertical LinearLayout that inflates a seek bar and a floating bubble label, reads its initial
 * type, maximum, progress and bubble flag from XML attributes, and forwards slider events to a
 * ValueChangeListener. The seek bar's progress callback moves the bubble horizontally over the
 * knob, writes the integer value into it and reports onProgress. Touch start cancels a pending
 * handler message, shows the bubble and reports onStart. Release reports onValueChanged and
 * schedules message 100 one second later. Handler-driven visibility changes go through
 * bubbleHandler's start and stop callbacks, which read the shared bubbleInvisible flag.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.filter.camera.lite.R;

import app.animation.AnimationHandler;
import app.camera.core.module.filter.panel.ValueChangeListener;
import app.cache.storage.DeviceUtils;
import app.ui.immersive.DataSource2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Wrapper around the filter seek bar that adds a floating progress bubble.
 * On seek, the bubble is positioned over the knob and its text updated; it
 * auto-hides a second after interaction stops.
 */
public final class FilterProgressBar extends LinearLayout {

    /**
     * Drives the delayed show/hide of the bubble: message 100 hides it,
     * message 101 shows it.
     */
    public AnimationHandler bubbleHandler;

    public final float density = DeviceUtils.getDensity(getContext());
    /**
     * Height in pixels is the screen density from DeviceUtils scaled by 0.12. The constructor
     * truncates it to an int.
     */
    public final float seekBarHeight = density * 0.12f;

    /**
     * 0 maps progress across the full width from the left edge. Any other value measures from the
     * centre of the seek bar, as computed in the progress callback.
     */
    public int progressType;
    /**
     * The default of 100 is replaced by the XML value in the constructor. It is the divisor when
     * mapping progress to a bubble position.
     */
    public float maxValue = 100.0f;
    /**
     * When false, every visibility path below sets the bubble to GONE, so it never appears. When
     * true, it switches between VISIBLE and INVISIBLE and keeps its layout space.
     */
    public boolean bubbleInvisible = true;
    /**
     * May be null. Every call site checks for null before calling it.
     */
    public ValueChangeListener progressListener;

    public FilterProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both callbacks look the bubble up by id when they run and skip the change if it is not
        // found.
        AnimationHandler bubbleHandler = new AnimationHandler();
        bubbleHandler.setStartCallback(
                new Function0() {
                    @Override
                    public Object invoke() {
                        applyVisibility();
                        return Unit.INSTANCE;
                    }

                    private void applyVisibility() {
                        FrameLayout layout = (FrameLayout) FilterProgressBar.this.findViewById(R.id.fl_bubble_view);
                        if (layout != null) {
                            layout.setVisibility(bubbleInvisible ? View.INVISIBLE : View.GONE);
                        }
                    }
                }
        );
        bubbleHandler.setStopCallback(
                new Function0() {
                    @Override
                    public Object invoke() {
                        applyVisibility();
                        return Unit.INSTANCE;
                    }

                    private void applyVisibility() {
                        FrameLayout layout = (FrameLayout) FilterProgressBar.this.findViewById(R.id.fl_bubble_view);
                        if (layout != null) {
                            layout.setVisibility(bubbleInvisible ? View.VISIBLE : View.GONE);
                        }
                    }
                }
        );
        this.bubbleHandler = bubbleHandler;
        // Values are read by index within the FilterProgressBar styleable array: 3 is the type
        // (default 0), 2 the maximum (100), 1 the initial progress (0) and 0 the bubble flag
        // (true).
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FilterProgressBar);
        this.progressType = typedArray.getInt(3, 0);
        this.maxValue = typedArray.getFloat(2, 100.0F);
        float initialProgress = typedArray.getFloat(1, 0.0F);
        this.bubbleInvisible = typedArray.getBoolean(0, true);
        // The TypedArray must be recycled after reading and not used afterwards.
        typedArray.recycle();
        // Inflation must come before every findViewById below, because the bubble and the seek bar
        // come from this layout.
        LayoutInflater.from(context).inflate(com.mmxjandroid.txcameracts.R.layout.rw, this);
        setOrientation(VERTICAL);
        FrameLayout layout = (FrameLayout) this.findViewById(R.id.fl_bubble_view);
        if (layout != null) {
            // The bubble starts hidden but keeps its space, or is GONE when bubbleInvisible is
            // false.
            layout.setVisibility(bubbleInvisible ? INVISIBLE : GONE);
        }
        FilterSeekBar seekBar = (FilterSeekBar) this.findViewById(R.id.filter_seek_bar);
        if (seekBar != null) {
            seekBar.setProgressType(progressType);
            seekBar.setMaxValue(maxValue);
            seekBar.setCurrentProgress(initialProgress);
            // The truncated density product is written straight into the seek bar's existing
            // layout params.
            seekBar.getLayoutParams().height = (int) seekBarHeight;
        }
        // Callbacks are attached only after the initial type, maximum and progress have been
        // applied to the seek bar.
        setupSeekBarListeners();
    }

    public final ValueChangeListener getProgressListener() {
        return this.progressListener;
    }

    /**
     * Passes the resource id through to the seek bar. Does nothing if the seek bar is absent.
     */
    public final void setFilterBackground(int bgRes) {
        FilterSeekBar seekBar = (FilterSeekBar) this.findViewById(R.id.filter_seek_bar);
        if (seekBar != null) {
            seekBar.setBackground(bgRes);
        }
    }

    public final void setProgress(float progress) {
        FilterSeekBar seekBar = (FilterSeekBar) this.findViewById(R.id.filter_seek_bar);
        if (seekBar != null) {
            seekBar.setCurrentProgress(progress);
        }
    }

    public final void setProgressBarType(int type) {
        // The type is stored here as well because the bubble-position formula in the progress
        // callback branches on this field.
        this.progressType = type;
        FilterSeekBar seekBar = (FilterSeekBar) this.findViewById(R.id.filter_seek_bar);
        if (seekBar != null) {
            seekBar.setProgressType(progressType);
        }
    }

    public final void setProgressListener(ValueChangeListener listener) {
        this.progressListener = listener;
    }

    /** The slider's start, moves and release, told to a progress handler. */
    public final void setProgressListener(final app.animation.ProgressHandler handler) {
        // A null handler clears the listener instead of being wrapped.
        setProgressListener(handler == null ? null : new ValueChangeListener() {
            // Holds the last value seen so that onStart can report it. It stays 0 until the first
            // progress or release event.
            public int last;

            @Override
            public void onProgress(int value) {
                last = value;
                handler.onProgressChanged(value);
            }

            @Override
            public void onStart() {
                handler.onStartTouch(last);
            }

            @Override
            public void onValueChanged(int value) {
                // A release reaches the handler as a final progress change followed by
                // onStopTouch.
                last = value;
                handler.onProgressChanged(value);
                handler.onStopTouch();
            }
        });
    }

    /**
     * Delegates to DataSource2 with this view's context. It supplies the fixed offsets in the
     * bubble-position formula.
     */
    public final float dpToPx(float dp) {
        Context context = this.getContext();
        return DataSource2.dpToPx(context, dp);
    }

    public final void applyDefaultBackground() {
        FilterSeekBar seekBar = (FilterSeekBar) this.findViewById(R.id.filter_seek_bar);
        if (seekBar != null) {
            seekBar.setBackground(com.mmxjandroid.txcameracts.R.color.c0);
        }
    }

    /**
     * Shows the bubble after 300 ms and hides it again after 1 s.
     */
    public final void restartBubbleTimer() {
        // Both pending messages are cleared first, so repeated calls restart the 300 ms and 1000
        // ms delays instead of stacking them.
        this.bubbleHandler.removeMessages(100);
        this.bubbleHandler.removeMessages(101);
        this.bubbleHandler.sendEmptyMessageDelayed(101, 300L);
        this.bubbleHandler.sendEmptyMessageDelayed(100, 1000L);
    }

    public final void applyAltBackground() {
        FilterSeekBar seekBar = (FilterSeekBar) this.findViewById(R.id.filter_seek_bar);
        if (seekBar != null) {
            seekBar.setBackground(com.mmxjandroid.txcameracts.R.color.co);
        }
    }

    /**
     * Wires the seek bar callbacks to position the bubble and drive the
     * listener: progress changes reposition the bubble over the knob and
     * update its label; touch start shows the bubble; stop broadcasts the
     * final value and restarts the auto-hide timeout.
     */
    public final void setupSeekBarListeners() {
        // Declared final so the callbacks below can read its measured width at event time.
        final FilterSeekBar seekBar = (FilterSeekBar) this.findViewById(R.id.filter_seek_bar);
        if (seekBar != null) {
            seekBar.setProgressChanged(
                    new Function1() {
                        @Override
                        public Object invoke(Object progress) {
                            onProgressChanged(((Number) progress).floatValue());
                            return Unit.INSTANCE;
                        }

                        private void onProgressChanged(float progress) {
                            FrameLayout bubble = (FrameLayout) FilterProgressBar.this.findViewById(R.id.fl_bubble_view);
                            // Half the bubble's current width. Before layout this is 0 rather than
                            // the 36 dp fallback, which is used only when the bubble view is
                            // missing.
                            Integer bubbleWidth = bubble == null ? null : bubble.getWidth() / 2;
                            int halfBubble = bubbleWidth == null ? (int) dpToPx(36.0F) : bubbleWidth;
                            float targetX;
                            if (progressType == 0) {
                                // Left-based mode. With measured width 1000, dpToPx(8)=24,
                                // halfBubble 60, dpToPx(22)=66, progress 50 and max 100, the
                                // result is 0.5*976 - 60 + 66 = 494.
                                targetX = progress / maxValue * (seekBar.getMeasuredWidth() - dpToPx(8.0F))
                                        - halfBubble + dpToPx(22.0F);
                            } else {
                                // Centred mode starts from half the width (integer division) and
                                // scales progress over the other half minus 6 dp. With width 1000,
                                // progress 50, max 100, dpToPx(6)=18, halfBubble 60 and
                                // dpToPx(20)=60, the result is 500 + 0.5*482 - 60 + 60 = 741.
                                targetX = ((float) (seekBar.getMeasuredWidth() / 2)
                                        + progress / maxValue * ((float) (seekBar.getMeasuredWidth() / 2)
                                        - dpToPx(6.0F)) - halfBubble) + dpToPx(20.0F);
                            }
                            FrameLayout bubbleView = (FrameLayout) FilterProgressBar.this.findViewById(R.id.fl_bubble_view);
                            ViewGroup.LayoutParams layoutParams = bubbleView == null ? null : bubbleView.getLayoutParams();
                            MarginLayoutParams marginParams = layoutParams instanceof MarginLayoutParams
                                    ? (MarginLayoutParams) layoutParams : null;
                            if (marginParams == null) {
                                // -2 is WRAP_CONTENT for both dimensions. These params are used
                                // when the bubble's own params are not margin-based.
                                marginParams = new MarginLayoutParams(-2, -2);
                            }
                            // Only the left margin changes, and targetX is truncated toward zero.
                            marginParams.setMargins((int) targetX, marginParams.topMargin,
                                    marginParams.rightMargin, marginParams.bottomMargin);
                            bubbleView = (FrameLayout) FilterProgressBar.this.findViewById(R.id.fl_bubble_view);
                            if (bubbleView != null) {
                                TextView bubbleText = (TextView) bubbleView.findViewById(R.id.tv_bubble_progress);
                                if (bubbleText != null) {
                                    // The text and the listener both get the value truncated
                                    // toward zero, so 49.8 shows and reports 49.
                                    bubbleText.setText(String.valueOf((int) progress));
                                }
                                // Setting the params back makes the bubble lay out again at its
                                // new margin.
                                bubbleView.setLayoutParams(marginParams);
                            }
                            ValueChangeListener listener = FilterProgressBar.this.getProgressListener();
                            if (listener != null) {
                                listener.onProgress((int) progress);
                            }
                        }
                    }
            );
            seekBar.setStartTrackingTouch(
                    new Function0() {
                        @Override
                        public Object invoke() {
                            onStartTracking();
                            return Unit.INSTANCE;
                        }

                        private void onStartTracking() {
                            // Cancels any message 100 still pending from an earlier release so it
                            // cannot fire during this drag.
                            bubbleHandler.removeMessages(100);
                            FrameLayout layout = (FrameLayout) FilterProgressBar.this.findViewById(R.id.fl_bubble_view);
                            if (layout != null) {
                                // Shows the bubble directly here rather than through the handler.
                                layout.setVisibility(bubbleInvisible ? VISIBLE : GONE);
                            }
                            ValueChangeListener listener = FilterProgressBar.this.getProgressListener();
                            if (listener != null) {
                                listener.onStart();
                            }
                        }
                    }
            );
            seekBar.setStopTrackingTouch(
                    new Function1() {
                        @Override
                        public Object invoke(Object progress) {
                            onStopTracking(((Number) progress).floatValue());
                            return Unit.INSTANCE;
                        }

                        private void onStopTracking(float progress) {
                            // Removing the message before re-sending it keeps a single pending
                            // message 100. Each release restarts its one-second delay.
                            bubbleHandler.removeMessages(100);
                            bubbleHandler.sendEmptyMessageDelayed(100, 1000L);
                            ValueChangeListener listener = FilterProgressBar.this.getProgressListener();
                            if (listener != null) {
                                // The final value reaches the listener as an int, truncated the
                                // same way as the bubble text.
                                listener.onValueChanged((int) progress);
                            }
                        }
                    }
            );
        }
    }
}
