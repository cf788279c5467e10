package app.editor.core.layers.edit.loader;

import app.editor.core.layers.edit.net.request.LayerMaterialRequestCallback;
import app.ui.data.DownloadTask;

/**
 * Download task that carries an LayerMaterialRequestCallback in a public field for callers to set.
 */
public abstract class LayerMaterialDownloadTask implements DownloadTask {
    public LayerMaterialRequestCallback callback;

}
