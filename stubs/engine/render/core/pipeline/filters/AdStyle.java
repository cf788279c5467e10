/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry), under the
 * package spelling engine.render.core.pipeline; built on the engine.gl.core.filter stand-in. It holds only
 * the members the project calls; it draws nothing.
 */
package engine.render.core.pipeline.filters;

/** A pixellating pass: its sample count, intensity and threshold. */
public class AdStyle extends engine.graphics.gl.filter.BaseFilter {
    public final int samples;
    public final float intensity;
    public final float threshold;

    public AdStyle(int samples, float intensity, float threshold) {
        this.samples = samples;
        this.intensity = intensity;
        this.threshold = threshold;
    }
}
