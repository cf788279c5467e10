package app.render.bitmap;

import app.base.callback.BaseListener;
import app.render.bitmap.core.layout.RenderLayoutSchema;

/**
 * Callback reporting step progress, a RenderLayoutSchema, and direction changes separately.
 */
public interface ProgressListener extends BaseListener {
    void onProgress(int step, float progress, int paths);
    void onSchema(RenderLayoutSchema schema);
    void onChange(int direction);
}
