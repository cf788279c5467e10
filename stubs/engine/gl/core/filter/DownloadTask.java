/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry) that
 * the app imports under several package spellings. A renderer is not rebuilt here: this plain stand-in
 * holds only the members the project calls, so the project's filters compile; it draws nothing.
 */
package engine.gl.core.filter;

import java.util.ArrayList;
import java.util.List;

import engine.gl.core.frame.FrameSource;

/** A filter node of the graph: its program id, input texture, output size and the nodes it feeds. */
public class DownloadTask implements FrameSource, render.engine.core.filter.Filter {
    public final List<DownloadTask> targets = new ArrayList<>();
    /** The named values the filter is set with (strength, radius, brightness ...). */
    public final java.util.Map<String, Float> params = new java.util.HashMap<>();

    public void setParam(String key, float value) {
        params.put(key, value);
    }
    public int programId;
    public int inputTextureId;
    public int width;
    public int height;
    public boolean dirty = true;

    public void addChild(DownloadTask child) {
        targets.add(child);
    }

    /** addChild under the names the other package spellings of the engine use. */
    public void connect(DownloadTask child) {
        addChild(child);
    }

    public void add(DownloadTask child) {
        addChild(child);
    }

    public void addTarget(DownloadTask child) {
        addChild(child);
    }

    public void draw(int texture, FrameSource source, boolean force) {
        if (force) invalidate();
        inputTextureId = texture;
        setWidth(source.getWidth());
        setHeight(source.getHeight());
    }

    public void invalidate() {
        dirty = true;
    }

    public void bindTexture() {
    }

    public void onSetupTexture() {
    }

    public void onInit() {
    }

    public void onSetUniforms() {
    }

    public void onDestroy() {
    }

    public String getFragmentShader() {
        return null;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
