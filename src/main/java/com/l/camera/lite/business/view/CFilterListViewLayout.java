/*
 * Shows a horizontal strip of filters, loaded once at construction, and turns a tap into an
 * applied filter. A tap reaches onItemClick, which either selects at once or hands the tap to an
 * outer listener and holds it until resumePending. onSelected applies index 0 directly and starts
 * a download for any other index; each download gets its own DownloadListener, which writes
 * progress, completion and failure back into the items and refreshes the adapter. selectedIndex is
 * shared state: onSelected moves it, and a finished download reports its item only if that item
 * still sits at selectedIndex.
 */
package com.l.camera.lite.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.free.widget.CustomLayoutManager;

import java.util.List;

import app.style.camera.camera.camera.base.CutFilterDownloadManager;
import app.style.camera.camera.camera.display.ScreenUtil;
import app.style.camera.camera.camera.listener.CutFilterClickListener;
import app.style.camera.camera.camera.listener.FilterClickListener;
import app.style.camera.camera.camera.model.FilterItem;
import app.style.camera.camera.camera.util.CutFilterStripAdapter;
import app.style.camera.camera.camera.util.CutFilterLoader;
import app.style.camera.camera.camera.util.TrailingSpaceDecoration;
import app.ads.camera.base.ToastUtils;
import app.ads.camera.module.R;
import app.cache.storage.DimensionUtil;
import app.download.core.DownloadDirectory;

public class CFilterListViewLayout extends LinearLayout implements FilterClickListener<FilterItem>,
        SeekBar.OnSeekBarChangeListener, CutFilterClickListener<FilterItem> {

    public RecyclerView recyclerView;
    public FilterClickListener<FilterItem> filterClickListener = null;
    public CutFilterClickListener<FilterItem> payAdvanceClickListener;
    public CutFilterStripAdapter adapter = null;
    public List<FilterItem> items;
    /**
     * -1 means nothing is selected, so the next tap on any index gets past the early return in
     * onSelected.
     */
    public int selectedIndex = -1;

    public CFilterListViewLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        // Runs after initView, so the filter list and adapter already exist when the download
        // manager starts.
        CutFilterDownloadManager.manager.init();
    }

    public void setFilterClickListener(FilterClickListener<FilterItem> listener) {
        filterClickListener = listener;
    }

    public void setFilterSelected(final int filterType) {
        // Runs 200 ms later. It sets selectedIndex and scrolls the strip, but changes no item's
        // selected flag and does not notify the adapter.
        recyclerView.postDelayed(() -> {
            if (recyclerView == null || items == null || adapter == null) {
                return;
            }
            int target = adapter.positionOf(filterType);
            selectedIndex = target;
            int offset = scrollOffsetFor(target);
            recyclerView.smoothScrollBy(offset, 0);
        }, 200);
    }

    public final int scrollOffsetFor(int position) {
        // Assumes every cell is 72 dp wide. For example, at a density of 2 a cell is 144 px, so
        // position 3 starts at 432 px; if the strip is already scrolled by 100 px, it scrolls by a
        // further 332 px.
        return (int) ((float) position * DimensionUtil.dpToPx(getContext(), 72.0F))
                - recyclerView.computeHorizontalScrollOffset();
    }

    public void setPayAdvanceClickListener(CutFilterClickListener<FilterItem> listener) {
        payAdvanceClickListener = listener;
    }

    public int pendingIndex = -1;
    public FilterItem pendingItem = null;

    @Override
    public void onItemClick(int index, FilterItem item) {
        // With no outer listener the tap applies at once. Otherwise the tap is stored, and the
        // outer listener decides whether to call resumePending.
        if (payAdvanceClickListener == null) {
            onSelected(index, item);
        } else {
            this.pendingIndex = index;
            this.pendingItem = item;
            payAdvanceClickListener.onItemClick(index, item);
        }
    }

    /**
     * Applies the selection held back by {@link #onItemClick(int, FilterItem)}, if any.
     */
    public void resumePending() {
        // The pending fields are not cleared here. A second call reaches onSelected again, which
        // returns early because the index already equals selectedIndex.
        if (pendingIndex != -1 && pendingItem != null) {
            onSelected(pendingIndex, pendingItem);
        }
    }

    @Override
    public void onIndexChanged(int index) {
    }

    @Override
    public void onSelected(int index, FilterItem item) {
        // Tapping the selected filter again does nothing, so it never starts a second download.
        if (index == selectedIndex) {
            return;
        }
        // The bounds check covers -1 and any index that is out of range for the list.
        if (items != null && selectedIndex >= 0 && selectedIndex < items.size()) {
            items.get(selectedIndex).selected = false;
        }
        // Set before the download starts; a download's onFinish reports its item only while it is
        // still the selected one.
        selectedIndex = index;
        // 原始无滤镜（index=0）保留同步应用；远程滤镜走异步下载
        if (index == 0) {
            if (filterClickListener != null) {
                filterClickListener.onSelected(index, item);
            }
            // Only this path redraws the whole list; downloaded filters refresh through their
            // listener instead.
            adapter.notifyDataSetChanged();
            return;
        }
        // The listener keeps the item itself, so onFinish can find it without a position lookup.
        CutFilterDownloadManager.manager.markDownloading(item);
        DownloadListener downloadListener = new DownloadListener();
        downloadListener.setItem(item);
        CutFilterDownloadManager.manager.download(getContext(), item.id, downloadListener);
    }

    /**
     * Hears one download: each click's download has its own listener, holding its own item.
     */
    public class DownloadListener extends CutFilterDownloadManager.FilterItemHolder {
        @Override
        public void onStart(DownloadDirectory task) {
            // onStart and onProgress look the item up in the manager by position, whereas onFinish
            // uses the item stored in the holder.
            FilterItem item = CutFilterDownloadManager.manager.getItem(getPosition());
            if (item != null) {
                item.progress = 0;
                if (adapter != null) adapter.refresh();
            }
        }

        @Override
        public void onProgress(int progress) {
            FilterItem item = CutFilterDownloadManager.manager.getItem(getPosition());
            if (item != null) {
                item.progress = progress;
                if (adapter != null) adapter.refresh();
            }
        }

        @Override
        public void onFinish(@Nullable DownloadDirectory task, boolean success) {
            FilterItem item = getItem();
            if (item != null) {
                item.downloading = false;
                item.path = CutFilterDownloadManager.manager.getPath(getContext(), item.id);
                CutFilterDownloadManager.manager.clearDownloading(item.id);
                if (adapter != null) adapter.refresh();
                // A download that finishes after the user has picked another filter still updates
                // its cell but is not applied. For example, tap 3, then tap 5 before 3 finishes:
                // indexOf gives 3, which is not 5, so nothing is reported.
                if (filterClickListener != null && items.indexOf(item) == selectedIndex) {
                    filterClickListener.onSelected(selectedIndex, item);
                }
            }
        }

        @Override
        public void onFail(DownloadDirectory task) {
            onDownloadFailed(getPosition());
        }
    }

    /**
     * The failure toast is shown even when the manager has no item at this position.
     */
    public final void onDownloadFailed(int position) {
        FilterItem item = CutFilterDownloadManager.manager.getItem(position);
        if (item != null) {
            item.progress = 0;
            item.downloading = false;
            CutFilterDownloadManager.manager.clearDownloading(position);
            if (adapter != null) adapter.refresh();
        }
        ToastUtils.showToast(getContext(), getContext().getString(R.string.store_download_fail));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public void resetSelection() {
        // Clears both the adapter's marks and the index, so tapping the previously chosen filter
        // applies it again.
        adapter.clearSelection();
        selectedIndex = -1;
    }


    public final void initView(Context context) {
        inflate(context, R.layout.filter_list_view, this);
        recyclerView = findViewById(R.id.filterList);
        // Data
        items = CutFilterLoader.loadFilters(context);
        CustomLayoutManager customLayoutManager = new CustomLayoutManager(context);
        customLayoutManager.setAutoMeasureEnabled(true);
        RecyclerView.LayoutManager layoutManager = customLayoutManager;
        recyclerView.setLayoutManager(layoutManager);
        // This view is passed as both listener types, so the adapter's callbacks return to
        // onItemClick and the other listener methods here.
        adapter = new CutFilterStripAdapter(items, this, this);
        recyclerView.setAdapter(adapter);
        // Adds 12 dp of trailing space after the cells.
        recyclerView.addItemDecoration(new TrailingSpaceDecoration((int) ScreenUtil.dpToPx(getContext(), 12.0F)));
    }
}
