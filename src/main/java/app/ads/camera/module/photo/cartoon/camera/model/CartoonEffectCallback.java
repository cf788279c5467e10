package app.ads.camera.module.photo.cartoon.camera.model;

/** Hears the effect's work: its progress (with the result so far), an error, the end. */
public interface CartoonEffectCallback {
    void onProgress(String result, int progress, String type);

    void onError(String message);

    void onDismiss();
}
