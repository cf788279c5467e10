/*
 * Holds a settable EffectParams task, with start, stop and reset controls, integer count and limit
 * setters, and a completion callback.
 */
package app.render.bitmap;

import app.base.callback.BaseListener;
import app.ui.model.EffectParams;

public interface TileRenderer extends BaseListener {
    void start();

    EffectParams getTask();

    void setCount(int value);
    void reset();
    void setLimit(int value);
    void stop();

    void setTask(EffectParams task);

    void onDone();
}
