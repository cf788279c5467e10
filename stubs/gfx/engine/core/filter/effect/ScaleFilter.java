/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry), under the
 * package spelling gfx.engine.core that the app's media filters import. A renderer is not rebuilt here:
 * this plain stand-in holds only the members the project calls, so the project's filters compile; it
 * builds no program and draws nothing.
 */
package gfx.engine.core.filter.effect;

import gfx.engine.core.filter.BasicFilter;

/** A scale pass of the engine: its size and ratio. */
public class ScaleFilter extends BasicFilter {
    public final int size;
    public final float ratio;

    public ScaleFilter(int size, float ratio) {
        this.size = size;
        this.ratio = ratio;
    }
}
