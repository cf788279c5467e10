package app.tricks.camera.module.ui.preview.result.component;

import photo.watermark.magic.module.feature.function.record.RecordItem;

/** Hears the result view: a style chosen, a retry asked, a result shown. */
public interface ResultViewListener {
    void onItemSelected(RecordItem bean);

    void onRetry();

    void onProgress(String progress);
}
