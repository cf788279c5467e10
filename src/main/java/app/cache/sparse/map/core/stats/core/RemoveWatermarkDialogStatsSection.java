/*
 * Works like the counter section for RemoveWatermarkDialog2 values, but on the ViewState's spare
 * counter instead. The constructor reads spare and builds a layer over it. For each item, process
 * increments that count and returns the layer's check result, and getCounter reads the same spare
 * field. Dialogs come from loader.loadDialog or from a key entry's toDialog, and moves between
 * different keys go to SectionKeyChanges.refresh.
 */
package app.cache.sparse.map.core.stats.core;

import app.cache.sparse.core.core.ViewState;
import app.cache.sparse.core.core.CutoutSticker;
import app.cache.sparse.core.core.NodeKey;
import app.cache.sparse.core.core.RemoveWatermarkDialog2;
import app.cache.sparse.map.core.events.SectionKeyChanges;
import app.cache.sparse.map.core.events.ItemLoader;
import app.cache.sparse.map.core.map.DownloadTask;

public class RemoveWatermarkDialogStatsSection extends StatsSection<RemoveWatermarkDialog2> {
    public CutoutSticker.Scorer layer = null;
    public ViewState.Counter counter = null;

    public RemoveWatermarkDialogStatsSection(DownloadTask task, CutoutSticker parent, CutoutSticker state, SectionKeyChanges stats) {
        super(task, parent, stats);
        // A null state leaves layer and counter null, so process needs a section that was built
        // with a state.
        if (state != null) {
            ViewState prev = state.getState();
            counter = prev.spare;
            layer = state.createLayer(counter);
        }
    }

    @Override
    public int process(RemoveWatermarkDialog2 item) {
        counter.count++;
        return layer.check(item);
    }

    @Override
    public RemoveWatermarkDialog2 wrap(ItemLoader loader, RemoveWatermarkDialog2 item) {
        return loader.loadDialog(item);
    }

    @Override
    public ViewState.Counter getCounter(CutoutSticker state) {
        return state.getState().spare;
    }

    @Override
    public RemoveWatermarkDialog2 resolve(NodeKey.Entry key) {
        return key.toDialog();
    }

    @Override
    public void onScroll(SectionKeyChanges stats, int key, int offset) {
        // Unlike the shift in CounterItemStatsSection, scrolling here skips the key; the offset is ignored.
        stats.skip(key);
    }

    @Override
    public void onMove(SectionKeyChanges stats, int from, int fromOffset, int to, int toOffset) {
        // Moves inside one key are ignored, and both offsets are unused.
        if (from != to) stats.refresh(from, to);
    }
}
