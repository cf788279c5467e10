package app.tricks.camera.module.ui.preview.result.delegate;

import android.os.Bundle;

import photo.watermark.magic.module.feature.function.record.RecordItem;

/** Produces the result of a trick for its page. */
public interface TrickResultDelegate {
    void attach(TricksResultView view);

    /** Reads the page's arguments: the photo, the effect and its options. */
    void init(Bundle arguments);

    /** The page is shown: the result is made. */
    void onShow();

    /** The user agreed to the upload. */
    void onPrivacy();

    void onSelected(RecordItem bean);

    void onRetry();

    void onProgress(String progress);

    void onCancel();

    void onBack();

    void onClose();

    void onPause();
}
