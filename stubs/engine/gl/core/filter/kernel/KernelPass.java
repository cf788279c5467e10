/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry) that
 * the app imports under several package spellings. A renderer is not rebuilt here: this plain stand-in
 * holds only the members the project calls, so the project's filters compile; it draws nothing.
 */
package engine.gl.core.filter.kernel;

import engine.gl.core.filter.DownloadTask;

/** A kernel pass of the engine: its size and weight. */
public class KernelPass extends DownloadTask {
    public final int size;
    public final float weight;

    public KernelPass(int size, float weight) {
        this.size = size;
        this.weight = weight;
    }
}
