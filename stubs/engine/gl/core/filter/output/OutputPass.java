/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry) that
 * the app imports under several package spellings. A renderer is not rebuilt here: this plain stand-in
 * holds only the members the project calls, so the project's filters compile; it draws nothing.
 */
package engine.gl.core.filter.output;

import engine.gl.core.filter.AdStyle;

/** The last pass of a group: it combines its two inputs into the group's output. */
public class OutputPass extends AdStyle {
    public OutputPass() {
        super(2);
    }
}
