/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry) that
 * the app imports under several package spellings. A renderer is not rebuilt here: this plain stand-in
 * holds only the members the project calls, so the project's filters compile; it draws nothing.
 */
package graphics.gpu.core.filter.effect;

import engine.gl.core.filter.DownloadTask;

/** A directional pass of the engine taking an offset and a step count. */
public class DirectionalFilter extends DownloadTask {
    public final float offset;
    public final int steps;

    public DirectionalFilter(float offset, int steps) {
        this.offset = offset;
        this.steps = steps;
    }
}
