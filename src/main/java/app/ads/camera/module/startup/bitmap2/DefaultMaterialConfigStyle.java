package app.ads.camera.module.startup.bitmap2;

public final class DefaultMaterialConfigStyle implements app.core.face.resource.material.MaterialConfigStyle {

    /**
     * Singleton with a private constructor, so INSTANCE is the only object of this type.
     */
    public static final DefaultMaterialConfigStyle INSTANCE = new DefaultMaterialConfigStyle();

    private DefaultMaterialConfigStyle() {
    }
}
