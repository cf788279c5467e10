package app.result.tap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.ScaleAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import photo.watermark.magic.module.feature.function.record.RecordItem;

/**
 * Base for result views: keeps one listener and the single pulse animation that stopAnimation must
 * cancel.
 */
public class BaseResultView extends ConstraintLayout {
    public ResultListener listener;
    public ScaleAnimation scaleAnimation;

    public final ScaleAnimation getScaleAnimation() {
        return this.scaleAnimation;
    }

    public final ResultListener getListener() {
        return this.listener;
    }

    public final void setAnimation(ScaleAnimation scaleAnimation) {
        this.scaleAnimation = scaleAnimation;
    }

    public final void setListener(ResultListener listener2) {
        this.listener = listener2;
    }

    /**
     * Does nothing here; subclasses that show a list override it.
     */
    public void setData(List<RecordItem> list) {
    }

    public void setDescription(String text) {
    }

    public BaseResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Cancels and drops the stored animation so a later startPulse starts fresh.
     */
    public void stopAnimation() {
        ScaleAnimation scaleAnimation2 = this.scaleAnimation;
        if (scaleAnimation2 != null) {
            scaleAnimation2.cancel();
        }
        this.scaleAnimation = null;
    }

    public void clearListener() {
        this.listener = null;
    }

    /**
     * Replaces the stored animation without cancelling the old one, so call stopAnimation first if
     * pulsing again.
     */
    public void startPulse(View view) {
        if (view != null) {
            // Shrinks to 90% around the view's centre; type 1 means relative to the view itself.
            ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
            this.scaleAnimation = scaleAnimation2;
            if (scaleAnimation2 != null) {
                scaleAnimation2.setDuration(600);
            }
            ScaleAnimation scaleAnimation3 = this.scaleAnimation;
            if (scaleAnimation3 != null) {
                // Mode 2 reverses each pass and count -1 repeats forever, so the view scales 1.0
                // to 0.9 and back every 1200 ms until cancelled.
                scaleAnimation3.setRepeatMode(2);
            }
            ScaleAnimation scaleAnimation4 = this.scaleAnimation;
            if (scaleAnimation4 != null) {
                scaleAnimation4.setRepeatCount(-1);
            }
            view.startAnimation(this.scaleAnimation);
        }
    }
}
