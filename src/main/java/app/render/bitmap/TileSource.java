package app.render.bitmap;

import app.base.callback.BaseListener;
import app.ui.model.EffectParams;

/**
 * Source that holds a DownloadTask and signals completion through onDone.
 */
public interface TileSource extends BaseListener {
    EffectParams getTask();

    void setTask(EffectParams task);

    void onDone();

    /** Puts every parameter back to its default. */
    void reset();

    /** Readies the picture for adjusting; called when the panel shows. */
    void prepare();
}
