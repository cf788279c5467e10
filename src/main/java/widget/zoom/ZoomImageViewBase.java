package widget.zoom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view whose picture can be zoomed; the display mode says how it fits at scale 1. */
public class ZoomImageViewBase extends AppCompatImageView {
    public enum Mode {
        FIT_TO_SCREEN
    }

    public Mode displayMode = Mode.FIT_TO_SCREEN;

    public ZoomImageViewBase(Context context) {
        this(context, null);
    }

    public ZoomImageViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setDisplayType(Mode mode) {
        displayMode = mode;
        setScaleType(ScaleType.FIT_CENTER);
    }
}
