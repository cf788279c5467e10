/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry) that
 * the app imports under several package spellings. A renderer is not rebuilt here: this plain stand-in
 * holds only the members the project calls, so the project's filters compile; it draws nothing.
 */
package engine.graphics.gl.filter.node;

import engine.graphics.gl.filter.BaseFilter;

/** A pass-through node: hands its input on unchanged. */
public class FilterNode extends BaseFilter {
}
