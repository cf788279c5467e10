/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry) that
 * the app imports under several package spellings. A renderer is not rebuilt here: this plain stand-in
 * holds only the members the project calls, so the project's filters compile; it draws nothing.
 */
package graphics.gpu.core.filter.effect;

import engine.gl.core.filter.DownloadTask;

/** A gradient pass of the engine: its sample count, intensity and threshold. */
public class GradientFilter extends DownloadTask {
    public final int samples;
    public final float intensity;
    public final float threshold;

    public GradientFilter(int samples, float intensity, float threshold) {
        this.samples = samples;
        this.intensity = intensity;
        this.threshold = threshold;
    }
}
