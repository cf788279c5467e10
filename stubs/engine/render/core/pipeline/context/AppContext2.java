/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry), under the
 * package spelling engine.render.core.pipeline; built on the engine.gl.core.filter stand-in. It holds only
 * the members the project calls; it draws nothing.
 */
package engine.render.core.pipeline.context;

import engine.render.core.pipeline.ToastUtil;

/** The graph's context node: the source a graph's group reads beside its chain. */
public class AppContext2 extends ToastUtil {
}
