/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry) that
 * the app imports under several package spellings. A renderer is not rebuilt here: this plain stand-in
 * holds only the members the project calls, so the project's filters compile; it draws nothing.
 */
package engine.gl.render.filter.blend;

import engine.gl.render.filter.MultiInputFilter;

/** A two-input pass that mixes its two inputs. */
public class MixFilter extends MultiInputFilter {
    public MixFilter() {
        super(2);
    }
}
