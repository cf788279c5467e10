/*
 * Adapts StatsSection to CounterSectionItem values. The constructor takes the counter field from
 * the state's ViewState and builds a scorer layer over it. For each item, process increments that
 * counter and returns the layer's score. Items come from loader.load or from a key entry's toAd,
 * and scroll and move events are forwarded to SectionKeyChanges as shift and update.
 */
package app.cache.sparse.map.core.stats.core;

import app.cache.sparse.core.core.ViewState;
import app.cache.sparse.core.core.CounterSectionItem;
import app.cache.sparse.core.core.CutoutSticker;
import app.cache.sparse.core.core.NodeKey;
import app.cache.sparse.map.core.events.SectionKeyChanges;
import app.cache.sparse.map.core.events.ItemLoader;
import app.cache.sparse.map.core.map.DownloadTask;

/**
 * Section over CounterSectionItem items that counts each processed item in the counter field of the
 * given state's ViewState.
 */
public class CounterItemStatsSection extends StatsSection<CounterSectionItem> {
    public CutoutSticker.Scorer layer = null;
    public ViewState.Counter counter = null;

    public CounterItemStatsSection(DownloadTask task, CutoutSticker parent, CutoutSticker state, SectionKeyChanges stats) {
        super(task, parent, stats);
        // With a null state, layer and counter both stay null, so process can only run on a
        // section built with a state.
        if (state != null) {
            ViewState prev = state.getState();
            counter = prev.counter;
            layer = state.createLayer(counter);
        }
    }

    @Override
    public int process(CounterSectionItem ad) {
        counter.count++;
        return layer.score(ad);
    }

    @Override
    public CounterSectionItem wrap(ItemLoader loader, CounterSectionItem ad) {
        return loader.load(ad);
    }

    @Override
    public ViewState.Counter getCounter(CutoutSticker state) {
        return state.getState().counter;
    }

    @Override
    public CounterSectionItem resolve(NodeKey.Entry key) {
        return key.toAd();
    }

    @Override
    public void onScroll(SectionKeyChanges stats, int key, int offset) {
        stats.shift(key);
    }

    @Override
    public void onMove(SectionKeyChanges stats, int from, int fromOffset, int to, int toOffset) {
        // A move that stays within one key reports nothing, and both offsets are unused.
        if (from != to) stats.update(from, to);
    }
}
