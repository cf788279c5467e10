/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry), under the
 * package spelling gfx.engine.core that the app's media filters import. A renderer is not rebuilt here:
 * this plain stand-in holds only the members the project calls, so the project's filters compile; it
 * builds no program and draws nothing.
 */
package gfx.engine.core.filter.effect;

import gfx.engine.core.filter.BasicFilter;

/** A blur pass of the engine: its sample count, radius and threshold. */
public class BlurFilter extends BasicFilter {
    public final int samples;
    public final float radius;
    public final float threshold;

    public BlurFilter(int samples, float radius, float threshold) {
        this.samples = samples;
        this.radius = radius;
        this.threshold = threshold;
    }
}
