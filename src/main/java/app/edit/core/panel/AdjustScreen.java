package app.edit.core.panel;

import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.SeekBar;

import com.mmxjandroid.txcameracts.R;

import bolts.Task;

import app.edit.core.engine.ImageOps;
import app.ui.model.EffectParams;

/**
 * Brightness, contrast, saturation, warmth and tint: one slider for the chosen one; each change
 * is previewed, apply keeps them all.
 */
public class AdjustScreen extends EditPanel {
    public static final int BRIGHTNESS = 0;
    public static final int CONTRAST = 1;
    public static final int SATURATION = 2;
    public static final int WARMTH = 3;
    public static final int TINT = 4;

    public final EffectParams params = new EffectParams();
    public int current = BRIGHTNESS;
    public Bitmap result;
    public int generation;

    @Override
    public int getTitleId() {
        return R.string.editor_tool_adjust;
    }

    @Override
    public void bindOptions() {
        int[] labels = {R.string.editor_adjust_brightness, R.string.editor_adjust_contrast,
                R.string.editor_adjust_saturation, R.string.editor_adjust_warmth, R.string.editor_adjust_tint};
        for (int i = 0; i < labels.length; i++) {
            final int index = i;
            Button button = addOption(view.getContext().getString(labels[i]), v -> {
                current = index;
                select(v);
                showSlider();
            });
            if (i == current) {
                select(button);
            }
        }
        seekBar.setVisibility(android.view.View.VISIBLE);
        seekBar.setMax(100);
        showSlider();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    setValue(current, progress / 100f);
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

    public final void showSlider() {
        seekBar.setProgress(Math.round(getFraction(current) * 100));
    }

    /** The value of {@code which} as a fraction of its range. */
    public float getFraction(int which) {
        switch (which) {
            case BRIGHTNESS:
                return params.brightness + 0.5f;
            case CONTRAST:
                return params.contrast / 2f;
            case SATURATION:
                return (params.saturation + 1f) / 2f;
            case WARMTH:
                return params.scale / 2f;
            default:
                return params.hue;
        }
    }

    /**
     * Sets {@code which} from a fraction of its range: brightness -0.5..0.5, contrast 0..2,
     * saturation -1..1, warmth 0..2, tint 0..1; and previews the result.
     */
    public void setValue(int which, float fraction) {
        switch (which) {
            case BRIGHTNESS:
                params.brightness = fraction - 0.5f;
                break;
            case CONTRAST:
                params.contrast = fraction * 2f;
                break;
            case SATURATION:
                params.saturation = fraction * 2f - 1f;
                break;
            case WARMTH:
                params.scale = fraction * 2f;
                break;
            default:
                params.hue = fraction;
                break;
        }
        render();
    }

    /** Works out the adjusted picture off the UI thread; only the latest change is shown. */
    public void render() {
        if (operation == null) {
            return;
        }
        final Bitmap picture = operation.getPicture();
        final EffectParams snapshot = copy(params);
        final int ticket = ++generation;
        Task.callInBackground(() -> ImageOps.adjust(picture, snapshot)).continueWith(task -> {
            if (ticket != generation || task.isFaulted() || operation == null) {
                return null;
            }
            result = task.getResult();
            operation.preview(result);
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    public static EffectParams copy(EffectParams p) {
        EffectParams c = new EffectParams();
        c.brightness = p.brightness;
        c.contrast = p.contrast;
        c.saturation = p.saturation;
        c.scale = p.scale;
        c.hue = p.hue;
        c.radius = p.radius;
        c.vignette = p.vignette;
        return c;
    }

    @Override
    public void apply() {
        if (operation == null) {
            return;
        }
        generation++;
        if (params.isChanged()) {
            operation.commit(ImageOps.adjust(operation.getPicture(), params));
        } else {
            operation.cancelPreview();
        }
        operation.closePanel();
    }
}
