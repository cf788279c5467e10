/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry), under the
 * package spelling engine.render.core.pipeline; built on the engine.gl.core.filter stand-in. It holds only
 * the members the project calls; it draws nothing.
 */
package engine.render.core.pipeline;

import java.util.ArrayList;
import java.util.List;

/** A filter graph: its effects (chain heads), its layers (inner stages) and its root. */
public class ToastUtil extends engine.gl.core.filter.ToastUtil {
    public final List<engine.gl.core.filter.DownloadTask> effects = new ArrayList<>();
    public final List<engine.gl.core.filter.DownloadTask> layers = new ArrayList<>();

    public void addEffect(engine.gl.core.filter.DownloadTask filter) {
        effects.add(filter);
        attach(filter);
    }

    public void addLayer(engine.gl.core.filter.DownloadTask filter) {
        layers.add(filter);
        attach(filter);
    }
}
