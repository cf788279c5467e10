/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry) that
 * the app imports under several package spellings. A renderer is not rebuilt here: this plain stand-in
 * holds only the members the project calls, so the project's filters compile; it draws nothing.
 */
package engine.gl.core.filter;

import java.util.ArrayList;
import java.util.List;

/**
 * A group node: its member filters, the roots that take its input, and the output node. A group is
 * itself one filter of the graph (the engine's one-input filter, spelled engine.graphics.gl).
 */
public class ToastUtil extends engine.graphics.gl.filter.BaseFilter {
    public final List<DownloadTask> members = new ArrayList<>();
    public final List<DownloadTask> roots = new ArrayList<>();
    public DownloadTask output;

    public void attach(DownloadTask filter) {
        members.add(filter);
    }

    public void setRoot(DownloadTask filter) {
        roots.add(filter);
    }

    public void setOutput(DownloadTask filter) {
        output = filter;
    }
}
