package app.ads.camera.api;

public interface AdStyle {
    void onFinish();

    void onStart();

    void onSuccess(String jsonStr);

    void onError(Integer integer, String msg);

}
