/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry), under the
 * package spelling engine.render.core.pipeline; built on the engine.gl.core.filter stand-in. It holds only
 * the members the project calls; it draws nothing.
 */
package engine.render.core.pipeline.filters;

/** A transform pass: its offset and step count. */
public class TransformFilter extends engine.gl.core.filter.pass.ActivityPass {
    public TransformFilter(float offset, int steps) {
        super(offset, steps);
    }
}
