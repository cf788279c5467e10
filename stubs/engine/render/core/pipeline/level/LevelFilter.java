/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry), under the
 * package spelling engine.render.core.pipeline; built on the engine.gl.core.filter stand-in. It holds only
 * the members the project calls; it draws nothing.
 */
package engine.render.core.pipeline.level;

/** A levels pass: its kernel size and weight. */
public class LevelFilter extends engine.gl.core.filter.kernel.KernelPass {
    public LevelFilter(int size, float weight) {
        super(size, weight);
    }
}
