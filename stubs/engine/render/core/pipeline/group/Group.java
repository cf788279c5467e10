/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry), under the
 * package spelling engine.render.core.pipeline; built on the engine.gl.core.filter stand-in. It holds only
 * the members the project calls; it draws nothing.
 */
package engine.render.core.pipeline.group;

/** A two-input node: each slot is fed by one node. */
public class Group extends engine.gl.core.filter.AdStyle {
    public Group() {
        super(2);
    }

    public void setChild(engine.gl.core.filter.DownloadTask child, int index) {
        setInput(child, index);
    }
}
