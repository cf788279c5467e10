/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry), under the
 * package spelling app.gl.surface that the app's bitmap filters import. A renderer is not rebuilt here:
 * this plain stand-in holds only the members the project calls, so the project's filters compile; it
 * builds no program and draws nothing.
 */
package app.gl.surface.filter;

import engine.gl.core.filter.DownloadTask;

/**
 * One filter of the graph: its program id, the hooks a filter overrides, and its shader's name; a node
 * of the same engine as the other package spellings (engine.gl.core).
 */
public class GlFilter extends DownloadTask {
    public int program;

    public void release() {
    }

    public String getShaderName() {
        return null;
    }
}
