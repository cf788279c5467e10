/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry), under the
 * package spelling app.view / app.activity; built on the engine.gl.core.filter stand-in. It holds only the
 * members the project calls; it draws nothing.
 */
package app.activity;

/** A glow pass: its sample count, range and threshold. */
public class AdStyle extends engine.graphics.gl.filter.BaseFilter {
    public final int samples;
    public final float range;
    public final float threshold;

    public AdStyle(int samples, float range, float threshold) {
        this.samples = samples;
        this.range = range;
        this.threshold = threshold;
    }

    public AdStyle(int samples, float range) {
        this(samples, range, 0f);
    }
}
