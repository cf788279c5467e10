/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry), under the
 * package spelling gfx.engine.core that the app's media filters import. A renderer is not rebuilt here:
 * this plain stand-in holds only the members the project calls, so the project's filters compile; it
 * builds no program and draws nothing.
 */
package gfx.engine.core.filter.effect;

import gfx.engine.core.filter.BasicFilter;

/** A level pass of the engine taking an offset and a step count. */
public class LevelFilter extends BasicFilter {
    public final float offset;
    public final int steps;

    public LevelFilter(float offset, int steps) {
        this.offset = offset;
        this.steps = steps;
    }
}
