package app.gl.render.filter.buffer;

import android.opengl.GLES20;

import app.gl.render.buffer.TextureProgramDrawer;

/**
 * Blends a layer's texture onto a base texture into a target buffer: by the layer's alpha
 * (ALPHA), or multiplying the colours below (MULTIPLY).
 */
public final class TextureBlender {
    public final BlendMode mode;
    public final TextureProgramDrawer drawer = new TextureProgramDrawer();

    public TextureBlender(BlendMode mode) {
        this.mode = mode;
        drawer.init(new app.gl.render.buffer.TextureProgramSpec(null, null, null, 7, null));
    }

    public final void apply(int baseTexture, int layerTexture, float alpha, FrameBuffer target, boolean clear) {
        target.draw(clear, () -> {
            drawer.tap(baseTexture);
            GLES20.glBlendColor(0f, 0f, 0f, alpha);
            if (mode == BlendMode.MULTIPLY) {
                GLES20.glBlendFunc(GLES20.GL_ZERO, GLES20.GL_SRC_COLOR);
            } else {
                GLES20.glBlendFunc(GLES20.GL_CONSTANT_ALPHA, GLES20.GL_ONE_MINUS_CONSTANT_ALPHA);
            }
            drawer.tap(layerTexture);
            if (mode == BlendMode.MULTIPLY) {
                GLES20.glBlendFunc(GLES20.GL_ONE_MINUS_CONSTANT_ALPHA, GLES20.GL_CONSTANT_ALPHA);
                drawer.tap(baseTexture);
            }
            return kotlin.Unit.INSTANCE;
        });
    }
}
