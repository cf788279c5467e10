/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry) that
 * the app imports under several package spellings. A renderer is not rebuilt here: this plain stand-in
 * holds only the members the project calls, so the project's filters compile; it draws nothing.
 */
package graphics.gpu.core.filter;

import engine.gl.core.filter.DownloadTask;

/**
 * A group node under this spelling: add names a filter that takes the group's input, addFilter a
 * member, and setRoot the last stage, whose output is the group's.
 */
public class ToastUtil extends engine.gl.core.filter.ToastUtil {
    @Override
    public void add(DownloadTask filter) {
        super.setRoot(filter);
    }

    public void addFilter(DownloadTask filter) {
        attach(filter);
    }

    @Override
    public void setRoot(DownloadTask filter) {
        setOutput(filter);
    }
}
