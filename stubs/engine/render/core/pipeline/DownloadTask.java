/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry), under the
 * package spelling engine.render.core.pipeline; built on the engine.gl.core.filter stand-in. It holds only
 * the members the project calls; it draws nothing.
 */
package engine.render.core.pipeline;

/** A node of the filter graph. */
public class DownloadTask extends engine.gl.core.filter.DownloadTask {
    /** The node's name; null unless a node names itself. */
    public String getLabel() {
        return null;
    }
}
