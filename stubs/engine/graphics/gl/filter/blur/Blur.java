/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry) that
 * the app imports under several package spellings. A renderer is not rebuilt here: this plain stand-in
 * holds only the members the project calls, so the project's filters compile; it draws nothing.
 */
package engine.graphics.gl.filter.blur;

import engine.graphics.gl.filter.BaseFilter;

/** A blur pass of the engine: its kernel size and weight. */
public class Blur extends BaseFilter {
    public final int size;
    public final float weight;

    public Blur(int size, float weight) {
        this.size = size;
        this.weight = weight;
    }
}
