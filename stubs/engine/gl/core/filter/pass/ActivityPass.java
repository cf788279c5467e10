/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry) that
 * the app imports under several package spellings. A renderer is not rebuilt here: this plain stand-in
 * holds only the members the project calls, so the project's filters compile; it draws nothing.
 */
package engine.gl.core.filter.pass;

import engine.gl.core.filter.DownloadTask;

/** A pass of the engine taking an offset and a step count. */
public class ActivityPass extends DownloadTask {
    public final float offset;
    public final int steps;

    public ActivityPass(float offset, int steps) {
        this.offset = offset;
        this.steps = steps;
    }
}
