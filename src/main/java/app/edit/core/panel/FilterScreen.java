package app.edit.core.panel;

import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.SeekBar;

import com.mmxjandroid.txcameracts.R;

import bolts.Task;

import app.edit.core.engine.FilterPreset;
import app.edit.core.engine.ImageOps;

/** The colour filters, with their strength; the chosen one is previewed, apply keeps it. */
public class FilterScreen extends EditPanel {
    public FilterPreset preset = FilterPreset.ORIGINAL;
    public float intensity = 1.0f;
    public int generation;

    @Override
    public int getTitleId() {
        return R.string.editor_tool_filter;
    }

    @Override
    public void bindOptions() {
        for (FilterPreset each : FilterPreset.values()) {
            Button button = addOption(each.key, v -> {
                select(v);
                setPreset(each);
            });
            if (each == preset) {
                select(button);
            }
        }
        seekBar.setVisibility(android.view.View.VISIBLE);
        seekBar.setMax(100);
        seekBar.setProgress(Math.round(intensity * 100));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    setIntensity(progress / 100f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    public void setPreset(FilterPreset preset) {
        this.preset = preset;
        render();
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
        render();
    }

    public void render() {
        if (operation == null) {
            return;
        }
        final Bitmap picture = operation.getPicture();
        final FilterPreset chosen = preset;
        final float strength = intensity;
        final int ticket = ++generation;
        Task.callInBackground(() -> ImageOps.colorMatrix(picture, chosen.matrix, strength)).continueWith(task -> {
            if (ticket == generation && !task.isFaulted() && operation != null) {
                operation.preview(task.getResult());
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void apply() {
        if (operation == null) {
            return;
        }
        generation++;
        if (preset != FilterPreset.ORIGINAL && intensity > 0) {
            operation.commit(ImageOps.colorMatrix(operation.getPicture(), preset.matrix, intensity));
        } else {
            operation.cancelPreview();
        }
        operation.closePanel();
    }
}
