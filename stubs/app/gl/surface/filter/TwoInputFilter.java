/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry), under the
 * package spelling app.gl.surface that the app's bitmap filters import. A renderer is not rebuilt here:
 * this plain stand-in holds only the members the project calls, so the project's filters compile; it
 * builds no program and draws nothing.
 */
package app.gl.surface.filter;

import java.util.ArrayList;
import java.util.List;

import app.gl.surface.texture.Texture;
import engine.gl.core.frame.FrameSource;

/** A filter with several inputs: the sources in their slots, and the frame each last drew. */
public class TwoInputFilter extends GlFilter implements Texture {
    public final int inputCount;
    public final List<FrameSource> sources = new ArrayList<>();
    public final int[] inputTextures;

    public TwoInputFilter(int inputCount) {
        this.inputCount = inputCount;
        this.inputTextures = new int[inputCount];
    }

    public void clearSources() {
        sources.clear();
    }

    public void addSource(FrameSource source, int slot) {
        while (sources.size() <= slot) {
            sources.add(null);
        }
        sources.set(slot, source);
    }

    /** Takes the texture of the source in its slot; nothing is drawn. */
    public void draw(int texture, Texture source, boolean fbo) {
        int slot = sources.indexOf(source);
        if (slot >= 0 && slot < inputCount) {
            inputTextures[slot] = texture;
        }
    }
}
