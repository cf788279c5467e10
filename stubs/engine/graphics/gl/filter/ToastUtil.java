/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry) that
 * the app imports under several package spellings. A renderer is not rebuilt here: this plain stand-in
 * holds only the members the project calls, so the project's filters compile; it draws nothing.
 */
package engine.graphics.gl.filter;

import engine.gl.core.filter.DownloadTask;

/** A group node: the filters that take its input, its member filters, and its output. */
public class ToastUtil extends engine.gl.core.filter.ToastUtil {
    public void addInput(DownloadTask filter) {
        setRoot(filter);
    }

    public void addFilter(DownloadTask filter) {
        attach(filter);
    }
}
