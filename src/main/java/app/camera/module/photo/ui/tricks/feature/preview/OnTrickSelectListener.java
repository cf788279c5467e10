package app.camera.module.photo.ui.tricks.feature.preview;

import photo.watermark.magic.module.feature.function.record.RecordItem;

/**
 * Callbacks a child page uses to pass a chosen trick and an apply request to its host.
 */
public interface OnTrickSelectListener {
    void onTapSelected(RecordItem tap);

    void onApply();
}
