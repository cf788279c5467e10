/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry) that
 * the app imports under several package spellings. A renderer is not rebuilt here: this plain stand-in
 * holds only the members the project calls, so the project's filters compile; it draws nothing.
 */
package engine.gl.render.filter.basic;

import engine.gl.render.filter.Filter;

/** A pass-through filter: hands its input on unchanged. */
public class BasicFilter extends Filter {
}
