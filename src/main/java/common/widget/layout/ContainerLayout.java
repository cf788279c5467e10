package common.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame that holds ImagePreviewView's picture and overlay; ImagePreviewView sizes it. */
public class ContainerLayout extends FrameLayout {
    public ContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
