/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry) that
 * the app imports under several package spellings. A renderer is not rebuilt here: this plain stand-in
 * holds only the members the project calls, so the project's filters compile; it draws nothing.
 */
package engine.gl.core.filter.group;

import engine.gl.core.filter.ToastUtil;

/** A group node whose output another node reads as one of its inputs. */
public class AppContext2 extends ToastUtil {
}
