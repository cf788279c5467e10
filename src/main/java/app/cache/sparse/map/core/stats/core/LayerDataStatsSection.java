package app.cache.sparse.map.core.stats.core;

import app.cache.sparse.core.core.ViewState;
import app.cache.sparse.core.core.CutoutSticker;
import app.cache.sparse.core.core.LayerData;
import app.cache.sparse.core.core.NodeKey;
import app.cache.sparse.map.core.events.SectionKeyChanges;
import app.cache.sparse.map.core.events.ItemLoader;
import app.cache.sparse.map.core.map.DownloadTask;

/**
 * Section over LayerData items; it uses the pending counter of the ViewState, not counter or
 * spare.
 */
public class LayerDataStatsSection extends StatsSection<LayerData> {
    public CutoutSticker.Scorer layer = null;
    public ViewState.Counter counter = null;

    public LayerDataStatsSection(DownloadTask task, CutoutSticker parent, CutoutSticker state, SectionKeyChanges stats) {
        super(task, parent, stats);
        // With a null state, layer and counter stay null and process throws NullPointerException.
        if (state != null) {
            ViewState prev = state.getState();
            counter = prev.pending;
            layer = state.createLayer(counter);
        }
    }

    @Override
    public int process(LayerData item) {
        // Counts before rating, so a failing rate still leaves the count raised.
        counter.count++;
        return layer.rate(item);
    }

    @Override
    public LayerData wrap(ItemLoader loader, LayerData item) {
        return loader.loadLayer(item);
    }

    @Override
    public ViewState.Counter getCounter(CutoutSticker state) {
        // Must read the same field as the constructor so both refer to pending.
        return state.getState().pending;
    }

    @Override
    public LayerData resolve(NodeKey.Entry key) {
        return key.toLayer();
    }
}
