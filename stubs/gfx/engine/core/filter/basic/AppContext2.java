/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry), under the
 * package spelling gfx.engine.core that the app's media filters import. A renderer is not rebuilt here:
 * this plain stand-in holds only the members the project calls, so the project's filters compile; it
 * builds no program and draws nothing.
 */
package gfx.engine.core.filter.basic;

import gfx.engine.core.filter.BasicFilter;

/** A pass-through filter: hands its input on unchanged. */
public class AppContext2 extends BasicFilter {
}
