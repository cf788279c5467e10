/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry) that
 * the app imports under several package spellings. A renderer is not rebuilt here: this plain stand-in
 * holds only the members the project calls, so the project's filters compile; it draws nothing.
 */
package graphics.gpu.core.filter.effect;

import engine.gl.core.filter.DownloadTask;

/** A background pass of the engine: its strength. */
public class BackgroundFilter extends DownloadTask {
    public final float strength;

    public BackgroundFilter(float strength) {
        this.strength = strength;
    }
}
