package app.sticker.layer;

import android.graphics.Paint;

/** How one stroke is drawn (colour, width, blend): a paint the stroke keeps its own copy of. */
public class DrawAttributes extends Paint {
    public DrawAttributes() {
        super(ANTI_ALIAS_FLAG);
    }
}
