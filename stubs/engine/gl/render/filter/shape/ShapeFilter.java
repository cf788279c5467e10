/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry) that
 * the app imports under several package spellings. A renderer is not rebuilt here: this plain stand-in
 * holds only the members the project calls, so the project's filters compile; it draws nothing.
 */
package engine.gl.render.filter.shape;

import engine.gl.render.filter.Filter;

/** A shape (kernel) pass of the engine: its size and weight. */
public class ShapeFilter extends Filter {
    public final int size;
    public final float weight;

    public ShapeFilter(int size, float weight) {
        this.size = size;
        this.weight = weight;
    }
}
