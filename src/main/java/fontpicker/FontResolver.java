package fontpicker;

import android.content.Context;
import android.graphics.Typeface;

/** Resolves a font name of R.array.e to its typeface, as the font list does. */
public final class FontResolver {
    public static final FontResolver INSTANCE = new FontResolver();

    public final Typeface resolve(Context context, String name) {
        return FontAdapter.Companion.resolve(context, name);
    }
}
