/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry), under the
 * package spelling app.gl.surface that the app's bitmap filters import. A renderer is not rebuilt here:
 * this plain stand-in holds only the members the project calls, so the project's filters compile; it
 * builds no program and draws nothing.
 */
package app.gl.surface.filter.basic;

import app.gl.surface.filter.GlFilter;

/** A scale pass of the engine: its scale factor. */
public class ScaleFilter extends GlFilter {
    public final float scale;

    public ScaleFilter(float scale) {
        this.scale = scale;
    }
}
