package app.render.bitmap;

import app.base.callback.BaseListener;
import app.render.bitmap.core.layout.DbSchema;

/**
 * Callback reporting step progress, a DbSchema, and direction changes separately.
 */
public interface ProgressListener extends BaseListener {
    void onProgress(int step, float progress, int paths);
    void onSchema(DbSchema schema);
    void onChange(int direction);
}
