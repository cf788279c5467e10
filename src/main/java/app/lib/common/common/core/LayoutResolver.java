package app.lib.common.common.core;

import android.content.Context;

/** The layout of a card of the given layout type. */
public interface LayoutResolver {
    int getLayoutId(Context context, int layoutType);
}
