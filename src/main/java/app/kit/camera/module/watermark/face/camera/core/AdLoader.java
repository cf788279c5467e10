package app.kit.camera.module.watermark.face.camera.core;

public interface AdLoader {

    void load();


    void onShown(String ad);

    void onResult(String adSlot, int num, String originalLanguage);

}
