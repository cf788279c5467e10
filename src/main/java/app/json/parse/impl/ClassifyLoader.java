package app.json.parse.impl;

import android.content.Context;

/** Loader of the saved classification tree; the classify parser creates one for its context. */
public final class ClassifyLoader {
    public final Context context;

    public ClassifyLoader(Context context) {
        this.context = context;
    }
}
