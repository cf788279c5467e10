package app.ads.camera.module.startup.bitmap2;

public final class AdStyle implements app.core.face.resource.material.AdStyle {

    /**
     * Singleton with a private constructor, so INSTANCE is the only object of this type.
     */
    public static final AdStyle INSTANCE = new AdStyle();

    private AdStyle() {
    }
}
