/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry), under the
 * package spelling app.view / app.activity; built on the engine.gl.core.filter stand-in. It holds only the
 * members the project calls; it draws nothing.
 */
package app.activity;

/** A node of the graph that names itself. */
public class RenderActivity extends engine.gl.core.filter.DownloadTask {
    public String getLabel() {
        return null;
    }
}
