package app.base.lib.core.data.align;

import android.content.Context;

import java.io.File;

import app.base.lib.core.data.render.FilterAlignResource;

/** Finds an effect's align resource among the app's files. */
public final class TaskLoader {
    private TaskLoader() {
    }

    public static FilterAlignResource load(Context context, int effectId) {
        return new FilterAlignResource(effectId, new File(context.getFilesDir(), "align/" + effectId));
    }
}
