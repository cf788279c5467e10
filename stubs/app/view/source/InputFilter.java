/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry), under the
 * package spelling app.view / app.activity; built on the engine.gl.core.filter stand-in. It holds only the
 * members the project calls; it draws nothing.
 */
package app.view.source;

/** A source node of the graph: the picture the graph reads. */
public class InputFilter extends engine.gl.core.filter.DownloadTask {
}
