package app.widget.core;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A view laid over a screen's content; hide takes it off again. */
public class FloatingView extends FrameLayout {
    public FloatingView(Context context) {
        super(context);
    }

    public void hide() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
