/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry), under the
 * package spelling gfx.engine.core that the app's media filters import. A renderer is not rebuilt here:
 * this plain stand-in holds only the members the project calls, so the project's filters compile; it
 * builds no program and draws nothing.
 */
package gfx.engine.core.filter;

import engine.gl.core.filter.DownloadTask;
import engine.gl.core.filter.ToastUtil;

/** A group node under this spelling: its initial filters take the group's input, its terminal filter gives its output. */
public class FilterGroup extends ToastUtil {
    public void addInitialFilter(DownloadTask filter) {
        setRoot(filter);
    }

    public void addFilter(DownloadTask filter) {
        attach(filter);
    }

    public void addTerminalFilter(DownloadTask filter) {
        setOutput(filter);
    }
}
