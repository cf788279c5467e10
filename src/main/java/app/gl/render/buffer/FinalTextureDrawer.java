/*
 * Builds one texture drawer when constructed and forwards each draw request for a texture id to
 * it, so apply and tap both end in tapItem.tap.
 */
package app.gl.render.buffer;

public final class FinalTextureDrawer {

    public TextureProgramDrawer tapItem;

    public FinalTextureDrawer() {
        TextureProgramDrawer tapItem = new TextureProgramDrawer();
        this.tapItem = tapItem;
        tapItem.init(new TextureProgramSpec(null, null, null, 7, null));
    }

    /** The canvas's name for tap: draws the finished picture's texture. */
    public final void apply(int textureId) {
        tap(textureId);
    }

    public final void tap(int staticId) {
        this.tapItem.tap(staticId);
    }
}
