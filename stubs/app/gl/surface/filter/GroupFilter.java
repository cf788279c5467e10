/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry), under the
 * package spelling app.gl.surface that the app's bitmap filters import. A renderer is not rebuilt here:
 * this plain stand-in holds only the members the project calls, so the project's filters compile; it
 * builds no program and draws nothing.
 */
package app.gl.surface.filter;

import engine.gl.core.filter.DownloadTask;

/**
 * A group node under this spelling: add names a filter that takes the group's input, setStage a
 * member, and setRoot the last stage, whose output is the group's.
 */
public class GroupFilter extends graphics.gpu.core.filter.ToastUtil {
    public void setStage(DownloadTask filter) {
        attach(filter);
    }
}
