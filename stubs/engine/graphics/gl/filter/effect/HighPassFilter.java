/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry) that
 * the app imports under several package spellings. A renderer is not rebuilt here: this plain stand-in
 * holds only the members the project calls, so the project's filters compile; it draws nothing.
 */
package engine.graphics.gl.filter.effect;

import engine.graphics.gl.filter.BaseFilter;

/** A high-pass filter of the engine: its sample count, intensity and threshold. */
public class HighPassFilter extends BaseFilter {
    public final int samples;
    public final float intensity;
    public final float threshold;

    public HighPassFilter(int samples, float intensity, float threshold) {
        this.samples = samples;
        this.intensity = intensity;
        this.threshold = threshold;
    }
}
