package app.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The sticker canvas drawn by the view itself (the page's preview mode). */
public class PlainStickerView extends act {
    public PlainStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
