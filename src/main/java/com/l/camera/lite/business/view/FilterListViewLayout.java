/*
 * Shows a horizontal strip of filter items under a row of group tabs and keeps the two in step.
 * load or setData fetches the grouped items on a background task; back on the UI thread,
 * populateGroups flattens them into the adapter's list and builds one clickable tab per group.
 * Scrolling the list highlights the tab of the first visible item's group, and tapping a tab
 * scrolls the list to that group. syncGroupWithScroll stops the two from fighting. A tapped item
 * is either applied through onFilterSelected or parked for payAdvanceClickListener until
 * restorePending; an item with no local file is downloaded first and selected on success if it is
 * still the chosen one.
 */
package com.l.camera.lite.business.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.DensityUtil;
import app.ads.camera.module.res.FilterStripLayouts;
import app.ads.camera.module.res.FilterStripColors;
import app.ads.camera.module.res.ArrayValues;
import app.ads.camera.module.res.FilterStripStrings;
import app.ads.camera.module.res.ViewIds;
import app.ads.camera.module.utils.ScreenUtils;
import app.ads.camera.util.ToastUtil;
import app.common.camera.DimenUtils;
import app.download.engine.DownloadTask;
import app.internal.camera.camera.camera.display.DisplayUtil;
import app.internal.camera.camera.camera.listener.FilterStripItemClickListener;
import app.internal.camera.camera.camera.listener.FilterListener;
import app.internal.camera.camera.camera.model.FilterItem;
import app.internal.camera.camera.camera.res.FilterStripAdapter;
import app.internal.camera.camera.camera.res.SpaceItemDecoration;
import app.internal.camera.camera.camera.util.FilterStripItem;
import app.internal.camera.camera.camera.util.FilterDownloadListener;
import app.internal.camera.camera.camera.util.FilterStripCatalog;

import bolts.Task;

import com.bramerel.edit.free.widget.CustomLayoutManager;

import core.io.camera.file.FileDeleter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import widget.ExceptionLayout;

public class FilterListViewLayout extends LinearLayout implements FilterListener<FilterStripItem>, View.OnClickListener, SeekBar.OnSeekBarChangeListener, FilterStripItemClickListener<FilterStripItem> {

    /**
     * Highest "protocol" value accepted in a downloaded filter's JSON; a larger value leaves the
     * item without a file path.
     */
    private static final int PROTOCOL_VALID_VERSION = 1;

    public FilterStripAdapter adapter = null;
    public ExceptionLayout beautyGroup;
    public RecyclerView filterList;
    public FilterListener filterClickListener;
    /**
     * Id of the last chosen item, and 0 after reset or clearSelection; download callbacks compare
     * it with the finished item to decide whether to select that item.
     */
    public int selectedFilterId;
    public HorizontalScrollView tabLayout;
    /**
     * Flat list handed to the adapter and null until populateGroups runs; list positions, scroll
     * offsets and group lookups all index into it.
     */
    public List<FilterItem> items = null;
    /**
     * Grouped items from the last populate; getGroupIndex walks it in its own key order.
     */
    public Map<String, List<FilterStripItem>> groupMap;

    public EditMode mode = EditMode.EDIT;

    /**
     * Tab index last synced from scrolling; it is compared with getGroupIndex so the highlight
     * only moves when the group actually changes.
     */
    public int currentGroupIndex = 0;

    //为false时滚动列表不同步高亮分组tab；点tab时置为false，开始拖动或停止滚动时置为true
    public boolean syncGroupWithScroll = true;

    //true if load list error
    public boolean hasLoadError = false;

    /**
     * When set, item taps go here first and are remembered in the pending fields instead of being
     * applied.
     */
    public FilterStripItemClickListener payAdvanceClickListener;

    /**
     * Set by onItemClick only when payAdvanceClickListener exists; -1 with a null item means
     * nothing is waiting for restorePending.
     */
    public int pendingSelectedPosition = -1;
    public FilterStripItem pendingSticker = null;

    public void setFilterClickListener(FilterListener listener) {
        filterClickListener = listener;
    }

    /**
     * The adapter built in initViews already got the field's initial EDIT, so a later mode must be
     * forwarded here as well.
     */
    public void setMode(EditMode mode) {
        this.mode = mode;
        if (adapter != null) {
            adapter.setMode(mode);
        }
    }

    public void setPayAdvanceClickListener(FilterStripItemClickListener<FilterStripItem> payAdvanceClickListener) {
        this.payAdvanceClickListener = payAdvanceClickListener;
    }

    public LinearLayout groupContainer;

    /**
     * Field initializers run after super and before initViews, so views and the adapter are ready
     * once this returns.
     */
    public FilterListViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }


    /**
     * Gives the matching tab the normal text color and every other tab the unavailable color. Tabs
     * are tagged with their display name, so the raw key "Original" is mapped to its localized
     * string before comparing. Children are expected to be TextViews with tags, as populateGroups
     * creates them.
     */
    public final void highlightGroupTab(String defaultTag) {
        for (int i = 0; i < groupContainer.getChildCount(); i++) {
            String tag = groupContainer.getChildAt(i).getTag().toString();
            TextView child = (TextView) groupContainer.getChildAt(i);
            String target = "Original".equals(defaultTag) ? getContext().getString(FilterStripStrings.original) : defaultTag;
            if (tag.equals(target)) {
                child.setTextColor(getResources().getColor(FilterStripColors.common_normal_text_color));
            } else {
                child.setTextColor(getResources().getColor(FilterStripColors.common_unavailable_text_color));
            }
        }
    }

    public void refreshFilters() {
        adapter.refresh();
    }

    /**
     * Rebuilds items and the tab row in the order of the tags from FilterStripCatalog, not in map
     * order. If a tag has no entry in the map, the method returns at once, leaving a partial tab
     * row, handing the items gathered so far to the adapter and without highlighting anything.
     */
    public final void populateGroups(Map<String, List<FilterStripItem>> resultArrayMap, String defaultGroupName) {
        // A new list on each call, so items from an earlier load are not kept.
        items = new ArrayList<>();
        groupContainer.removeAllViews();
        groupMap = resultArrayMap;

        // The catalog's tag list sets the order of both the list and the tabs; the map is only
        // used for lookups.
        List<String> tags = FilterStripCatalog.instance.beautyGroup(1, false);
        FilterStripItem defaultSticker = null;
        // Group colors cycle through this array; the Original group does not use a slot.
        int[] colors = getContext().getResources().getIntArray(ArrayValues.cut_filter_array);
        int i = 0;
        for (String tag : tags) {
            List<FilterStripItem> resources = resultArrayMap.get(tag);
            if (resources == null) {
                adapter.setItems(items);
                return;
            }
            String groupName = tag;
            // Example with three colors and tags Original, A, B, C: Original takes its own color
            // and leaves i at 0, A gets colors[0] and i becomes 1, B gets colors[1], and C gets
            // colors[2] with i wrapping to 0.
            int color = colors[i];
            if (groupName.equals("Original")) {
                //跳过origin，直接用指定的颜色。
                color = getResources().getColor(FilterStripColors.cut_filter_original);
            } else {
                i++;
                if (i >= colors.length) {
                    i = 0;
                }
            }

            if (tag.equals("Original")) {
                for (FilterStripItem resource : resources) {
                    items.add(new FilterItem(resource.index, resource, color));
                }
                // The Original tab shows and is tagged with the localized text, which is why
                // highlightGroupTab maps "Original".
                groupName = getContext().getString(FilterStripStrings.original);
            } else {
                // Only a non-Original group can supply the default, matched on its raw tag; its
                // first item becomes the one clicked later.
                if (TextUtils.equals(tag, defaultGroupName)) {
                    defaultSticker = resources.get(0);
                }
                for (FilterStripItem resource : resources) {
                    items.add(new FilterItem(resource.index, resource, color));
                }
            }

            currentGroupIndex = i;

            TextView textView = new TextView(getContext());
            textView.setText(groupName);
            textView.setClickable(true);
            textView.setOnClickListener(this);
            textView.setTag(groupName);
            // Each tab uses 12 sp text and 12 dp horizontal padding.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            int padding = DimenUtils.dpToPx(12);
            textView.setPadding(padding, 0, padding, 0);

            groupContainer.addView(textView);
        }
        adapter.setItems(items);

        // With no default group, the Original tab is lit and the list returns to the start.
        // Otherwise the default group's tab is lit and, after 500 ms, its first item goes through
        // onItemClick, so a pay listener still sees the tap.
        if (defaultSticker == null) {
            highlightGroupTab("Original");
            filterList.scrollToPosition(0);
        } else {
            highlightGroupTab(defaultGroupName);
            FilterStripItem finalDefaultSticker = defaultSticker;
            postDelayed(() -> onItemClick(0, finalDefaultSticker), 500);
        }
    }

    /**
     * Ignores indexes outside the tab row. The scroll x is the sum of the widths of the earlier
     * tabs: for tab 2 after tabs 80 px and 100 px wide, the row scrolls to 180 px and that tab
     * sits at the left edge.
     */
    private void setGroupScrollToPosition(int position) {
        if (position < 0 || groupContainer == null || groupContainer.getChildCount() <= position) {
            return;
        }
        highlightGroupTab(groupContainer.getChildAt(position).getTag().toString());

        int scrollX = 0;
        for (int i = 0; i < position; i++) {
            scrollX += groupContainer.getChildAt(i).getWidth();
        }
        tabLayout.scrollTo(scrollX, 0);
    }


    @Override
    public void onItemClick(int position, FilterStripItem resource) {
        // Without a pay listener the tap is applied at once; with one, the tap is stored so
        // restorePending can apply it after the listener is done.
        if (payAdvanceClickListener == null) {
            onFilterSelected(position, resource);
        } else {
            pendingSelectedPosition = position;
            pendingSticker = resource;
            payAdvanceClickListener.onItemClick(position, resource);
        }
    }

    /**
     * 加载数据
     */
    public void load(ExceptionLayout beautyGroup, String filterName) {
        // The state layout is kept so updateState can set it again. The catalog fetch runs off the
        // UI thread and the continuation runs on the UI thread because it touches views. An empty
        // map shows EMPTY and leaves items unchanged.
        this.beautyGroup = beautyGroup;
        filterList.setBackgroundColor(getResources().getColor(FilterStripColors.transparent));
        beautyGroup.setLayoutState(ExceptionLayout.LayoutState.LOADING);
        Task.callInBackground(() -> {
            return FilterStripCatalog.instance.getStickers(1);
        }).continueWith((task) -> {
            if (!task.isFaulted()) {
                hasLoadError = false;
                Map<String, List<FilterStripItem>> result = task.getResult();
                if (result.isEmpty()) {
                    beautyGroup.setLayoutState(ExceptionLayout.LayoutState.EMPTY);
                } else {
                    beautyGroup.setLayoutState(ExceptionLayout.LayoutState.DATA);
                    populateGroups(result, filterName);
                }
            } else {
                hasLoadError = true;
                beautyGroup.setLayoutState(ExceptionLayout.LayoutState.ERROR);
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Returns the first index whose item's groupName equals the argument, and 0 for a null list,
     * an empty name or no match, so an unknown group scrolls to the start.
     */
    public int findFilterPosition(String groupName) {
        if (items == null || TextUtils.isEmpty(groupName)) {
            return 0;
        }
        for (int i = 0; i < items.size(); i++) {
            if (groupName.equals(items.get(i).sticker.groupName)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Waits 100 ms, then scrolls by the distance from the current offset to that group's first
     * item.
     */
    public final void scrollToTab(String groupName) {
        postDelayed(() -> {
            int scrollOffset = getScrollOffsetFor(findFilterPosition(groupName));
            filterList.smoothScrollBy(scrollOffset, 0);
        }, 100);
    }

    public final void initViews(Context context) {
        LinearLayout.inflate(context, FilterStripLayouts.filter_list_view, this);
        filterList = findViewById(ViewIds.filterList);
        tabLayout = findViewById(ViewIds.tab_layout);
        groupContainer = findViewById(ViewIds.groups);

        CustomLayoutManager layoutManager = new CustomLayoutManager(context);
        layoutManager.setAutoMeasureEnabled(true);
        filterList.setLayoutManager(layoutManager);
        adapter = new FilterStripAdapter(this, this);
        adapter.setMode(mode);
        filterList.setAdapter(adapter);
        // Gaps of 12 dp between items, the same figure getScrollOffsetFor adds as the leading
        // space.
        filterList.addItemDecoration(new SpaceItemDecoration((int) DisplayUtil.dpToPx(getContext(), 12.0F)));

        filterList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A drag or a stop turns sync back on, so the smooth scroll started by a tab tap
                // leaves the highlight alone but the next user drag moves it.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_IDLE) {
                    syncGroupWithScroll = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    int firstVisibleItemPosition = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                    // -1 means no item is visible, for example while the list is empty.
                    if (firstVisibleItemPosition < 0) {
                        return;
                    }
                    // The adapter position indexes items, which holds because the adapter was
                    // given this same list.
                    int index = getGroupIndex(items.get(firstVisibleItemPosition));
                    if (currentGroupIndex != index && syncGroupWithScroll) {
                        //setGroupScrollToPosition 会调用highlightGroupTab改变分组TextView的颜色
                        setGroupScrollToPosition(index);
                        currentGroupIndex = index;
                    }
                }
            }
        });
    }

    /**
     * Counts groups in groupMap's key iteration order, skipping null lists without counting them,
     * and returns the count at the group that holds an item with the same id. A null item or no
     * match gives 0. The result is used as a tab index.
     */
    public final int getGroupIndex(FilterItem filterItem) {
        if (filterItem == null) {
            return 0;
        }
        int i = 0;
        for (String group : groupMap.keySet()) {
            List<FilterStripItem> resources = groupMap.get(group);
            if (resources == null) {
                continue;
            }

            for (FilterStripItem resource : resources) {
                if (resource.id == filterItem.sticker.id) {
                    return i;
                }
            }
            i++;
        }
        return 0;
    }

    @Override
    public void onClick(View v) {
        // Sync goes off first, so the scroll that scrollToTab starts cannot relight other tabs as
        // it passes their groups.
        syncGroupWithScroll = false;
        String tag = v.getTag().toString();

        highlightGroupTab(tag);
        scrollToTab(tag);

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Seek bar moves are forwarded as progress to the filter listener, if one is set.
        if (filterClickListener != null) {
            filterClickListener.onProgress(progress);
        }
    }

    @Override
    public void onFilterSelected(final int index, final FilterStripItem sticker) {

        // Stored before any download starts, so onSuccess can tell whether this item is still the
        // chosen one when the download finishes.
        selectedFilterId = sticker.id;

        if (sticker.groupName != null) {
            highlightGroupTab(sticker.groupName);
        }

        final FilterStripCatalog resManager = FilterStripCatalog.instance;
        // Downloads only when the item is not the catalog's current one, has no file path and the
        // catalog has no file for it; otherwise it is applied at once below.
        if (!sticker.equals(resManager.getCurrent()) && sticker.filePath == null && resManager.getFile(sticker) == null) {
            sticker.downloading = true;
            resManager.markDownloading(sticker);
            FilterDownloadListener downloadCallback = new FilterDownloadListener() {
                @Override
                public void onProgress(int progress) {
                    // Looks the item up by the listener's getPosition value, the same value that
                    // resetFilter receives on cancel or error.
                    FilterStripItem findSticker = FilterStripCatalog.instance.findSticker(getPosition());
                    if (findSticker != null) {
                        findSticker.progress = progress;
                        if (adapter != null) {
                            adapter.notifyChanged();
                        }
                    }
                }

                @Override
                public void onCancel() {
                    resetFilter(getPosition());
                }

                @Override
                public void onError(DownloadTask task) {
                    super.onError(task);
                    resetFilter(getPosition());
                }

                @Override
                public void onSuccess(File cacheFile, File resFile) {
                    try {
                        // Clears the downloading flag and drops the catalog's entry before
                        // checking the files, so a failed check still ends the download state.
                        FilterStripItem finalSticker = getItem();
                        if (finalSticker != null) {
                            finalSticker.downloading = false;
                            FilterStripCatalog.instance.removeSticker(finalSticker.id);
                        }
                        if (cacheFile.exists() && resFile.exists() && finalSticker != null) {
                            final String json = FileDeleter.readText(cacheFile, StandardCharsets.UTF_8);
                            // The cached file is read as UTF-8 JSON. A missing "protocol" key
                            // reads as 0 and is accepted, while a value of 2 exceeds
                            // PROTOCOL_VALID_VERSION and only refreshes the list, with no file
                            // path set.
                            int protocolVersion = new JSONObject(json).optInt("protocol");
                            if (protocolVersion > PROTOCOL_VALID_VERSION) {
                                //下载有效但协议错误
                                if (adapter != null) {
                                    adapter.notifyChanged();
                                }

                            } else {
                                finalSticker.filePath = resFile.getAbsolutePath();

                                if (adapter != null) {
                                    // The finished item is updated as the selection only if it is
                                    // still the chosen one; otherwise the list is simply redrawn.
                                    if (selectedFilterId == finalSticker.id) {
                                        adapter.updateItem(finalSticker);
                                    } else {
                                        adapter.notifyChanged();
                                    }
                                }
                                // Selects the finished filter automatically only if it is still
                                // chosen, a listener exists and this view is visible.
                                if (filterClickListener != null && selectedFilterId == finalSticker.id && getVisibility() == View.VISIBLE) {
                                    //正在看的页面，下载完选中
                                    setFilterSelected(selectedFilterId);
                                    filterClickListener.onFilterSelected(0, finalSticker);
                                }
                            }
                        } else {
                            // A missing file or item refreshes the list and shows a short error
                            // toast.
                            if (adapter != null) {
                                adapter.notifyChanged();
                            }
                            ToastUtil.show(getContext(), "filter error");
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onStart(DownloadTask task) {
                    // Records the start time, logs the event and resets progress to 0 so the
                    // item's bar starts empty.
                    setStartTime(System.currentTimeMillis());
                    trackEvent("cutout_edit_page");
                    FilterStripItem finalSticker = FilterStripCatalog.instance.findSticker(getPosition());
                    if (finalSticker != null) {
                        finalSticker.progress = 0;
                        if (adapter != null) {
                            adapter.notifyChanged();
                        }
                    }
                }
            };
            downloadCallback.setSticker(sticker);
            resManager.download(getContext(), sticker, downloadCallback);
            // Returns without telling filterClickListener; onSuccess completes the selection if
            // the item is still chosen.
            return;
        }
        // The item is ready locally, so it is marked, reported and scrolled into view at once.
        if (adapter != null) {
            adapter.updateItem(sticker);
        }

        if (filterClickListener != null) {
            filterClickListener.onFilterSelected(0, sticker);
        }
        setFilterSelected(selectedFilterId);
    }

    /**
     * After 200 ms, scrolls the list so the item with this id lines up at the start, then moves
     * the tab highlight unless a tab tap has turned sync off. The null checks cover filterList or
     * items being null when the delay ends.
     */
    public void setFilterSelected(int resourceId) {
        filterList.postDelayed(() -> {
            if (filterList == null || items == null) {
                return;
            }
            int position = adapter.findPosition(resourceId);
            int scrollOffset = getScrollOffsetFor(position);
            filterList.smoothScrollBy(scrollOffset, 0);
            if (position >= 0 && position < items.size()) {
                int groupIndex = getGroupIndex(items.get(position));

                if (currentGroupIndex != groupIndex && syncGroupWithScroll) {
                    setGroupScrollToPosition(groupIndex);
                    currentGroupIndex = groupIndex;
                }
            }
        }, 200);
    }

    /**
     * Target x is position times 72 dp plus a 12 dp lead, minus the current scroll. Example at 2
     * px per dp: position 3 with the list already scrolled 100 px gives 432 + 24 - 100 = 356 px to
     * scroll.
     */
    public final int getScrollOffsetFor(int position) {
        return (int) ((float) position * ScreenUtils.dpToPx(getContext(), 72.0F)) + DensityUtil.dpToPx(getContext(), 12.0F) - filterList.computeHorizontalScrollOffset();
    }


    /**
     * Reapplies the state from the last load() result to the stored layout; before load() it does
     * nothing.
     */
    public void updateState() {
        if (beautyGroup == null) {
            return;
        }

        if (hasLoadError) {
            beautyGroup.setLayoutState(ExceptionLayout.LayoutState.ERROR);
        } else if (items == null || items.size() == 0) {
            beautyGroup.setLayoutState(ExceptionLayout.LayoutState.EMPTY);
        } else {
            beautyGroup.setLayoutState(ExceptionLayout.LayoutState.DATA);
        }

    }


    /**
     * The SeekBar callbacks here and below are left empty.
     */
    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Clears the progress and downloading flags, removes the catalog's entry and refreshes the
     * list; the failure toast shows even when no item matches the id.
     */
    public final void resetFilter(int resourceId) {
        FilterStripItem sticker = FilterStripCatalog.instance.findSticker(resourceId);
        if (sticker != null) {
            sticker.progress = 0;
            sticker.downloading = false;
            FilterStripCatalog.instance.removeSticker(resourceId);
            if (adapter != null) {
                adapter.notifyChanged();
            }
        }
        ToastUtil.show(getContext(), getContext().getString(FilterStripStrings.store_download_fail));
    }

    public void clearSelection() {
        // Clears the chosen id and the adapter's selection without touching the list or the tabs.
        this.selectedFilterId = 0;
        this.adapter.reset();
    }

    /**
     * The filter panel's load: the groups as load does, with their state shown on the panel's own
     * load-state layout.
     */
    public void setData(app.widget.ExceptionLayout state, String filterName) {
        state.setLayoutState(app.widget.ExceptionLayout.LayoutState.LOADING);
        Task.callInBackground(() -> FilterStripCatalog.instance.getStickers(1)).continueWith((task) -> {
            // Unlike load, this does not store the state layout, so updateState does not change
            // this layout later.
            hasLoadError = task.isFaulted();
            if (hasLoadError) {
                state.setLayoutState(app.widget.ExceptionLayout.LayoutState.ERROR);
            } else if (task.getResult().isEmpty()) {
                state.setLayoutState(app.widget.ExceptionLayout.LayoutState.EMPTY);
            } else {
                state.setLayoutState(app.widget.ExceptionLayout.LayoutState.DATA);
                populateGroups(task.getResult(), filterName);
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /** Drops the chosen filter (the panel's done or close). */
    public void reset() {
        // Same as clearSelection, but it skips the adapter when the adapter is null.
        selectedFilterId = 0;
        if (adapter != null) {
            adapter.reset();
        }
    }

    public void restorePending() {
        // Replays the parked tap through onFilterSelected, which skips the pay listener. The
        // pending fields are not cleared, so a second call applies the tap again.
        if (pendingSelectedPosition != -1 && pendingSticker != null) {
            onFilterSelected(pendingSelectedPosition, pendingSticker);
        }
    }

    /**
     * This class only stores the mode and passes it to the adapter.
     */
    public enum EditMode {
        CUT_EDIT,
        EDIT,
        STORY_EDIT,
    }
}
