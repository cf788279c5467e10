package app.ads.camera.module.photo.cartoon.camera.model;

/** Makes the effect for the type the page was opened with. */
public final class CartoonEffectPlayerFactory {
    private CartoonEffectPlayerFactory() {
    }

    public static CartoonEffectPlayer create(String type) {
        return new CartoonEffectPlayer(type);
    }
}
