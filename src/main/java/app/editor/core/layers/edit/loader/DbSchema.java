package app.editor.core.layers.edit.loader;

import app.editor.core.layers.edit.net.request.ApiCallback;
import app.ui.data.DownloadTask;

/**
 * Download task that carries an ApiCallback in a public field for callers to set.
 */
public abstract class DbSchema implements DownloadTask {
    public ApiCallback callback;

}
