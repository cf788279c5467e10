package app.camera.module.photo.ui.tricks.feature.preview;

import app.camera.module.photo.ui.tricks.feature.DownloadTask;

/**
 * Callbacks a child page uses to pass a chosen trick and an apply request to its host.
 */
public interface Preconditions2 {
    void onTapSelected(DownloadTask tap);

    void onApply();
}
