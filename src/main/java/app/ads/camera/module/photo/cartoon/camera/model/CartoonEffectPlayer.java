package app.ads.camera.module.photo.cartoon.camera.model;

import android.content.Context;

import photo.watermark.magic.module.feature.function.record.RecordItem;

/**
 * The effect of one type on the page's photo: {@link #show()} hands the photo to the listener as
 * the result (an error when there is none); play, pause, stop and hide keep its state; destroy
 * lets go of the page.
 */
public class CartoonEffectPlayer {
    public final String typeName;
    public Context context;
    public CartoonEffectInfo item;
    public CartoonEffectCallback callback;
    public RecordItem record;
    public boolean playing;
    public boolean shown;

    public CartoonEffectPlayer(String typeName) {
        this.typeName = typeName;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setItem(CartoonEffectInfo item) {
        this.item = item;
    }

    public CartoonEffectInfo getItem() {
        return item;
    }

    public void setCallback(CartoonEffectCallback callback) {
        this.callback = callback;
    }

    public String getTypeName() {
        return typeName;
    }

    public void bind(RecordItem record) {
        this.record = record;
    }

    public void show() {
        shown = true;
        if (callback == null) {
            return;
        }
        String path = item == null ? null : item.imagePath;
        if (path == null || path.isEmpty()) {
            callback.onError(typeName);
        } else {
            callback.onProgress(path, 100, typeName);
        }
    }

    public void hide() {
        shown = false;
    }

    public void play() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
        if (callback != null) {
            callback.onDismiss();
        }
    }

    public void destroy() {
        playing = false;
        callback = null;
        context = null;
    }
}
