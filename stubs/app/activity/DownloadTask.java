/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry), under the
 * package spelling app.view / app.activity; built on the engine.gl.core.filter stand-in. It holds only the
 * members the project calls; it draws nothing.
 */
package app.activity;

/** A pass of the graph: its offset and step count. */
public class DownloadTask extends engine.gl.core.filter.pass.ActivityPass {
    public DownloadTask(float offset, int steps) {
        super(offset, steps);
    }
}
