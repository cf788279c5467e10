/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry), under the
 * package spelling gfx.engine.core that the app's media filters import. A renderer is not rebuilt here:
 * this plain stand-in holds only the members the project calls, so the project's filters compile; it
 * builds no program and draws nothing.
 */
package gfx.engine.core.filter;

import engine.gl.core.filter.DownloadTask;
import gfx.engine.core.output.TextureOutput;

/**
 * A filter of the graph: its fragment shader and its teardown; a node of the same engine as the other
 * package spellings (engine.gl.core).
 */
public class BasicFilter extends DownloadTask implements TextureOutput {
    public String getFragmentShader() {
        return null;
    }

    public void destroy() {
    }
}
