/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry), under the
 * package spelling gfx.engine.core that the app's media filters import. A renderer is not rebuilt here:
 * this plain stand-in holds only the members the project calls, so the project's filters compile; it
 * builds no program and draws nothing.
 */
package gfx.engine.core.filter;

import java.util.ArrayList;
import java.util.List;

import engine.gl.core.frame.FrameSource;
import gfx.engine.core.output.TextureOutput;

/** A filter with several inputs: the sources in their slots, and the texture each last handed on. */
public class MultiInputFilter extends BasicFilter {
    public final int inputCount;
    public final List<FrameSource> filterLocations = new ArrayList<>();
    public final int[] inputTextures;

    public MultiInputFilter(int inputCount) {
        this.inputCount = inputCount;
        this.inputTextures = new int[inputCount];
    }

    public void clearFilterLocations() {
        filterLocations.clear();
    }

    public void registerFilterLocation(FrameSource source, int slot) {
        while (filterLocations.size() <= slot) {
            filterLocations.add(null);
        }
        filterLocations.set(slot, source);
    }

    /** Takes the texture of the source in its slot; nothing is drawn. */
    public void newTextureReady(int texture, TextureOutput source, boolean newData) {
        int slot = filterLocations.indexOf(source);
        if (slot >= 0 && slot < inputCount) {
            inputTextures[slot] = texture;
        }
    }
}
