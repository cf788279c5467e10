package app.filter.adjust;

import app.AdSettings;
import app.widget.HorizontalSeekBar;

import app.camera.preview.SliderParams;

import app.cache.base2.Preconditions2;
import app.cache.runtime.ResultCallback;

/**
 * Bridges a 0..100 seek bar and a SliderParams range in both directions, forwarding each progress
 * change to the callback with the mapped value and the raw progress.
 */
public final class SeekBarPresenter {
    public final float maxValue;
    public float minValue;
    public HorizontalSeekBar seekBar;
    public SliderParams currentParams;
    public ResultCallback<? super Integer, ? super Float, ? super Float, AdSettings> callback;

    public SeekBarPresenter(HorizontalSeekBar seekBarView) {
        float f = 100;
        this.maxValue = f;
        Preconditions2.checkNotNull(seekBarView, "seekBarView");
        this.seekBar = seekBarView;
        seekBarView.setMaxProgress(f);
        seekBarView.setMinProgress(minValue);
        // Starts at the midpoint, 50 with the default minValue of 0, until setParams supplies a
        // real value.
        seekBarView.setProgress((f + minValue) / 2);
        seekBarView.setOnSeekBarListener(new HorizontalSeekBar.SeekBarListener() {
            @Override
            public void onStartTracking() {
            }

            @Override
            public void onProgressChanged(float progress) {
                // Progress changes before any params are set are dropped.
                SliderParams localAdjust = currentParams;
                if (localAdjust != null) {
                    float f1 = localAdjust.max();
                    float f2 = localAdjust.min();
                    // Map the seek bar progress onto the params' min..max range
                    float d = (f1 - f2) / (maxValue - minValue) * ((progress) - minValue) + f2;
                    ResultCallback<Integer, Float, Float, AdSettings> callback = getCallback();
                    if (callback != null) {
                        callback.invoke(localAdjust.type(), d, progress);
                    }
                }
            }
        });
    }

    public final void setParams(SliderParams adjust) {
        Preconditions2.checkNotNull(adjust, "adjust");
        this.currentParams = adjust;
        float value = (adjust.value()), max = (adjust.max()), min = (adjust.min());
        // Map the params' value back onto the seek bar range
        seekBar.setProgress((maxValue - minValue) * (value - min) / (max - min) + minValue);
    }

    public final void setCallback(ResultCallback<? super Integer, ? super Float, ? super Float, AdSettings> cb) {
        this.callback = cb;
    }

    public final ResultCallback<Integer, Float, Float, AdSettings> getCallback() {
        return (ResultCallback<Integer, Float, Float, AdSettings>) callback;
    }

}
