/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry), under the
 * package spelling app.view / app.activity; built on the engine.gl.core.filter stand-in. It holds only the
 * members the project calls; it draws nothing.
 */
package app.view.blend;

/** A two-input blend node: each slot is fed by one node. */
public class DownloadTask extends engine.gl.core.filter.AdStyle {
    public DownloadTask() {
        super(2);
    }

    public void addChildAt(engine.gl.core.filter.DownloadTask child, int index) {
        setInput(child, index);
    }
}
