package app.effects.filter.styles.texture;

import android.content.Context;

import app.bitmap.filter.FilterGroup;
import app.bitmap.FilterKeys;

/** A cartoon look over the colour table of file pUOXHPcVe. */
public class TextureScene extends FilterGroup {
    public TextureScene(Context context) {
        super(context, "pUOXHPcVe", 1, FilterKeys.STRENGTH, false, 1);
    }
}
