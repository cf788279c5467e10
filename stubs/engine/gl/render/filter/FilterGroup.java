/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry) that
 * the app imports under several package spellings. A renderer is not rebuilt here: this plain stand-in
 * holds only the members the project calls, so the project's filters compile; it draws nothing.
 */
package engine.gl.render.filter;

import engine.gl.core.filter.DownloadTask;
import engine.gl.core.filter.ToastUtil;

/** A group node under this spelling: addInput names a filter that takes the group's input. */
public class FilterGroup extends ToastUtil {
    public void addInput(DownloadTask filter) {
        setRoot(filter);
    }
}
