/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry), under the
 * package spelling app.view / app.activity; built on the engine.gl.core.filter stand-in. It holds only the
 * members the project calls; it draws nothing.
 */
package app.view;

import java.util.ArrayList;
import java.util.List;

import engine.gl.core.filter.DownloadTask;

/** A filter graph: its heads (attached), its inner stages (views) and the node it draws out of. */
public class ToastUtil extends engine.gl.core.filter.ToastUtil {
    public final List<DownloadTask> views = new ArrayList<>();

    public void addView(DownloadTask filter) {
        views.add(filter);
        attach(filter);
    }

    public void setContentView(DownloadTask filter) {
        setOutput(filter);
    }
}
