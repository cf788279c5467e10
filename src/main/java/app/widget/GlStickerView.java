package app.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The sticker canvas over the GL layer canvas (the page's edit mode): it takes the touches, the GL surface draws. */
public class GlStickerView extends act {
    public GlStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
