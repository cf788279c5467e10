package app.camera.preview.photo.layer.sticker.download;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import app.gl.render.buffer.TextureProgramSpec;
import app.gl.render.buffer.TextureProgramDrawer;
import app.image.gpu.filter.core.effect.PreviewSticker;

/**
 * The camera preview's sticker layer: the stickers added, shown at an alpha while active. It
 * draws the filtered preview; a PreviewSticker of the tree carries no picture, so no sticker adds
 * pixels over it. Its GL calls need a current context.
 */
public class PreviewStickerLayer {
    public final List<PreviewSticker> stickers = new ArrayList<>();
    public final TextureProgramDrawer drawer = new TextureProgramDrawer();
    public float alpha = 1f;
    public boolean active;
    public int effect;
    public int width;
    public int height;

    public PreviewStickerLayer() {
        drawer.init(new TextureProgramSpec(null, null, null, 7, null));
    }

    public List<PreviewSticker> getStickers() {
        return stickers;
    }

    public void addSticker(Context context, PreviewSticker sticker) {
        stickers.add(sticker);
    }

    public void clear() {
        stickers.clear();
    }

    /** The effect the layer shows (the camera's effect number). */
    public void applyEffect(Context context, int effect) {
        this.effect = effect;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void start() {
        active = true;
    }

    public void stop() {
        active = false;
    }

    public boolean isActive() {
        return active;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void resize(int width, int height) {
        setSize(width, height);
    }

    /** Starts a frame over the given texture: the viewport of the layer's size. */
    public void beginDraw(int textureId) {
        GLES20.glViewport(0, 0, width, height);
    }

    public void draw(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        drawer.tap(textureId);
    }

    public void release() {
        stickers.clear();
        active = false;
    }
}
