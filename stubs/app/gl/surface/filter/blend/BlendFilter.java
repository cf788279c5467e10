/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry), under the
 * package spelling app.gl.surface that the app's bitmap filters import. A renderer is not rebuilt here:
 * this plain stand-in holds only the members the project calls, so the project's filters compile; it
 * builds no program and draws nothing.
 */
package app.gl.surface.filter.blend;

import app.gl.surface.filter.TwoInputFilter;
import engine.gl.core.frame.FrameSource;

/** A two-input pass that blends input 0 over input 1. */
public class BlendFilter extends TwoInputFilter {
    public BlendFilter() {
        super(2);
    }

    public void add(FrameSource source, int slot) {
        addSource(source, slot);
    }
}
