package app.ads.camera.module.photo.cartoon.camera.model;

/** Makes the effect for the type the page was opened with. */
public final class ApiCallbackFactory {
    private ApiCallbackFactory() {
    }

    public static CartoonEffectPlayer create(String type) {
        return new CartoonEffectPlayer(type);
    }
}
