package app.ads.camera.module.photo.cartoon.camera.callback;

import android.os.Bundle;

import photo.watermark.magic.module.feature.function.record.RecordItem;

/** What the cartoon camera page asks of its presenter. */
public interface Callback {
    void init(Bundle bundle);

    void bindRecord(RecordItem recordItem);

    void play();

    void pause();

    void stop();

    void onTapOpen();

    void onStart();

    void setTitle(String title);

    void onRefresh();

    void onHide();
}
