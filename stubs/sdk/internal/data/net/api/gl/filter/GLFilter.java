/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry) that
 * the app imports under several package spellings, here sdk.internal.data.net.api.{core,gl}: the video
 * preview renderer (app/video/render/VideoPreviewRenderer) uses it. A renderer is not rebuilt here: this plain
 * stand-in holds only the members the project calls; it draws nothing.
 */
package sdk.internal.data.net.api.gl.filter;

import android.content.Context;

import java.nio.FloatBuffer;

import engine.gl.core.filter.DownloadTask;

/** A filter pass of the engine: it takes a texture and hands on the texture it drew into (here the same one). */
public class GLFilter extends DownloadTask {
    public final Context context;
    public boolean initialized;

    public GLFilter(Context context) {
        this.context = context;
    }

    public void init() {
        initialized = true;
        onInit();
    }

    public int process(int texture) {
        inputTextureId = texture;
        return texture;
    }

    /** Draws the texture to the screen through the given quad. */
    public void draw(int texture, FloatBuffer vertices, FloatBuffer textureCoords) {
        inputTextureId = texture;
    }

    public void onSizeChanged(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

    public void prepareBuffers(int width, int height) {
    }

    public void allocateTextures(int width, int height) {
    }
}
