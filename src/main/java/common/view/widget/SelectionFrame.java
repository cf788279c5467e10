package common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame drawn over a chosen entry of a media strip (its background is the frame). */
public class SelectionFrame extends FrameLayout {
    public SelectionFrame(Context context) {
        super(context);
    }

    public SelectionFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
