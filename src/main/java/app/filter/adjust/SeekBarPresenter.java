/*
 * Links a seek bar fixed at 0 to 100 with a SliderParams range, converting values both ways.
 * setParams stores the params and places the bar at the matching position. The listener set up in
 * the constructor maps each progress change back into the params' range and passes the type, the
 * mapped value and the raw progress to the callback. Nothing is reported until params have been
 * stored, and a null callback is skipped.
 */
package app.filter.adjust;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.widget.HorizontalSeekBar;

import app.camera.preview.SliderParams;


public final class SeekBarPresenter {
    public final float maxValue;
    /**
     * Never assigned, so it stays 0 and the bar runs from 0 to maxValue.
     */
    public float minValue;
    public HorizontalSeekBar seekBar;
    public SliderParams currentParams;
    public Function3<? super Integer, ? super Float, ? super Float, Unit> callback;

    public SeekBarPresenter(HorizontalSeekBar seekBarView) {
        float f = 100;
        this.maxValue = f;
        Intrinsics.checkNotNullParameter(seekBarView, "seekBarView");
        this.seekBar = seekBarView;
        seekBarView.setMaxProgress(f);
        seekBarView.setMinProgress(minValue);
        // Starts the bar at the midpoint, 50 with the current bounds.
        seekBarView.setProgress((f + minValue) / 2);
        seekBarView.setOnSeekBarListener(new HorizontalSeekBar.SeekBarListener() {
            @Override
            public void onTrackingStopped() {
            }

            @Override
            public void onProgressChanged(float progress) {
                SliderParams localAdjust = currentParams;
                if (localAdjust != null) {
                    // Example: with min -1, max 1 and progress 75, d = 2 / 100 * 75 - 1 = 0.5.
                    float f1 = localAdjust.max();
                    float f2 = localAdjust.min();
                    // Map the seek bar progress onto the params' min..max range
                    float d = (f1 - f2) / (maxValue - minValue) * ((progress) - minValue) + f2;
                    Function3<Integer, Float, Float, Unit> callback = getCallback();
                    if (callback != null) {
                        callback.invoke(localAdjust.type(), d, progress);
                    }
                }
            }
        });
    }

    public final void setParams(SliderParams adjust) {
        Intrinsics.checkNotNullParameter(adjust, "adjust");
        this.currentParams = adjust;
        // Example: value 0.5, min -1 and max 1 give 100 * 1.5 / 2 = 75, the inverse of the
        // listener's mapping; equal max and min make the float division yield NaN or infinity.
        float value = (adjust.value()), max = (adjust.max()), min = (adjust.min());
        // Map the params' value back onto the seek bar range
        seekBar.setProgress((maxValue - minValue) * (value - min) / (max - min) + minValue);
    }

    /**
     * Same as setParams.
     */
    public final void bind(SliderParams adjust) {
        setParams(adjust);
    }

    /**
     * setListener, setOnChangeListener and setCallback all replace the one stored callback.
     */
    public final void setListener(Function3<? super Integer, ? super Float, ? super Float, Unit> cb) {
        setCallback(cb);
    }

    public final void setOnChangeListener(Function3<? super Integer, ? super Float, ? super Float, Unit> cb) {
        setCallback(cb);
    }

    public final void setCallback(Function3<? super Integer, ? super Float, ? super Float, Unit> cb) {
        this.callback = cb;
    }

    public final Function3<Integer, Float, Float, Unit> getCallback() {
        // Unchecked cast from the wildcard type so the listener can invoke it with Integer and
        // Float arguments.
        return (Function3<Integer, Float, Float, Unit>) callback;
    }

}
