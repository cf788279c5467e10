/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry) that
 * the app imports under several package spellings. A renderer is not rebuilt here: this plain stand-in
 * holds only the members the project calls, so the project's filters compile; it draws nothing.
 */
package graphics.gpu.core.filter.layer;

import graphics.gpu.core.filter.AdStyle;

/** A two-input layer pass: it combines its two inputs. */
public class Layer extends AdStyle {
    public Layer() {
        super(2);
    }
}
