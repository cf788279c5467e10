/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry), under the
 * package spelling gfx.engine.core that the app's media filters import. A renderer is not rebuilt here:
 * this plain stand-in holds only the members the project calls, so the project's filters compile; it
 * builds no program and draws nothing.
 */
package gfx.engine.core.filter.blend;

import gfx.engine.core.filter.MultiInputFilter;

/** A two-input pass that mixes its two inputs. */
public class MixFilter extends MultiInputFilter {
    public MixFilter() {
        super(2);
    }
}
