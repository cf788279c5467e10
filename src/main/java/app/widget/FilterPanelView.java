/*
 * Shows a horizontal strip of filter cells under a scrollable row of group tabs, loading the
 * groups on a background task and binding them on the UI thread. The catalog's group lists are
 * flattened into filterItems for the adapter, while groupNames keeps one entry per tab child, so a
 * cell's group name maps to a tab index. Scrolling the strip highlights and scrolls to the
 * matching tab, and tapping a tab scrolls the strip, with autoScroll keeping the two from fighting
 * during a tab-driven scroll. Tapping a cell either forwards it to the FilterClickListener at once
 * or, when it has no local file, first downloads it and forwards it only if it is still selected
 * and the panel is visible. The static filterType picks which catalog set is loaded, and type 16
 * also merges custom entries and adds an "Original" tab.
 */
package app.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bolts.Task;

import com.mmxjandroid.txcameracts.R;
import com.bramerel.edit.free.widget.CustomLayoutManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import lib.io.camera.filter.FilterFileUtils;
import app.ads.camera.module.base.style.FilterPanelDimens;
import app.ads.camera.module.base.listener.FilterClickListener;
import app.ads.camera.module.base.listener.FilterCellSelectListener;
import app.internal.camera.camera.camera.util.FilterStripCatalog;
import app.filter.core.data.source.cache.FilterCategory;
import app.internal.camera.camera.camera.util.FilterStripItem;
import app.internal.camera.camera.camera.model.FilterItem;
import app.internal.camera.camera.camera.util.FilterDownloadListener;
import app.ads.camera.util.ToastUtil;
import app.cache.storage.DimensionUtil;
import app.util.camera.ScreenUtil;
import app.filter.panel2.MediaPickerAdapter;
import app.widget.SpacingItemDecoration;

public class FilterPanelView extends LinearLayout implements FilterClickListener<FilterStripItem>, View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, FilterCellSelectListener<FilterStripItem> {
    public enum EditMode {CUT_EDIT, EDIT, STORY_EDIT}

    /**
     * Static, so setFilterType on any panel changes the type for every instance; the value 16
     * turns on custom-entry merging and the "Original" tab in the loading and binding code.
     */
    public static int filterType = 1;
    public MediaPickerAdapter adapter = null;
    /**
     * Flattened cells of all bound groups in groupNames order, so each group's cells are
     * contiguous and a position here is a position in the recycler list; null until bindGroups
     * runs.
     */
    public List<FilterItem> filterItems = null;
    public RecyclerView recyclerView;
    public FilterClickListener<FilterStripItem> filterClickListener;
    public FilterCellSelectListener<FilterStripItem> eventTracker;
    public ExceptionLayout stateView;
    /**
     * Id of the last clicked cell, or 0 after closeFilter or clearSelection; a finished download
     * is only applied when its id still matches this.
     */
    public int selectedId;
    public HorizontalScrollView groupScrollView;
    /**
     * The group map last passed to bindGroups; resetDownloadState walks it to clear stale download
     * flags.
     */
    public Map<String, List<FilterStripItem>> groupMap;
    public LinearLayout groupContainer;
    /**
     * Tab names in the same order as the children of groupContainer, which lets indexOfItem turn a
     * cell's group name into a tab index.
     */
    public List<String> groupNames;
    public EditMode editMode = EditMode.EDIT;
    /**
     * Index of the tab last synced from list scrolling, compared against so the tab row is only
     * moved when the visible group changes.
     */
    public int currentGroupIndex = 0;
    public FilterStripItem selectedSticker;
    /**
     * Cleared by a tab click so the scroll it starts does not re-sync the tabs from intermediate
     * positions; set again once the list goes idle or the user drags it.
     */
    public boolean autoScroll = true;

    public FilterPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflates the layout, wires the recycler to the adapter with a 12-unit item spacing, and
     * installs the listener that keeps the tab row in step with list scrolling; the adapter gets
     * the current editMode here, which is EDIT unless setMode ran earlier.
     */
    public final void initView(Context context) {
        LinearLayout.inflate(context, R.layout.a2s, this);
        recyclerView = findViewById(R.id.q9);
        groupScrollView = findViewById(R.id.arf);
        groupContainer = findViewById(R.id.tx);
        CustomLayoutManager layoutManager = new CustomLayoutManager(context);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MediaPickerAdapter(this, this);
        adapter.setMode(editMode);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacingItemDecoration((int) FilterPanelDimens.dp(getContext(), 12)));
        // Keeps the tab row following the list: whenever the first visible cell belongs to a
        // different group than currentGroupIndex, that tab is highlighted and scrolled into view.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reaching idle or a user drag ends any tab-driven scroll, so list scrolling may
                // again drive the tabs.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING
                        || newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoScroll = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager1 = recyclerView.getLayoutManager();
                if (layoutManager1 instanceof LinearLayoutManager) {
                    int firstVisibleItem = ((LinearLayoutManager) layoutManager1).findFirstVisibleItemPosition();
                    // A negative position means no cell is laid out, for example while the list is
                    // empty.
                    if (firstVisibleItem < 0) return;
                    FilterItem filterItem = filterItems.get(firstVisibleItem);
                    int index = indexOfItem(filterItem);
                    // With autoScroll false, a tab click's smooth scroll passes through other
                    // groups without moving the tab highlight.
                    if (currentGroupIndex != index && autoScroll) {
                        setGroupScrollToPosition(index);
                        currentGroupIndex = index;
                    }
                }
            }
        });
    }

    /**
     * Scrolls the tab row so the tab at index sits at its left edge and highlights that tab; an
     * index outside the existing children is ignored.
     */
    private void setGroupScrollToPosition(int index) {
        if (index < 0 || groupContainer == null || groupContainer.getChildCount() <= index) {
            return;
        }
        View groupView = groupContainer.getChildAt(index);
        Object tag = groupView.getTag();
        String groupName = tag.toString();
        highlightGroup(groupName);
        int offset = 0;
        // The offset is the summed width of all earlier tabs, for example tabs 80 and 120 wide
        // give 200 for index 2; before layout the widths are 0 and the row stays at 0.
        for (int i = 0; i < index; i++) {
            offset += groupContainer.getChildAt(i).getWidth();
        }
        groupScrollView.scrollTo(offset, 0);
    }

    /**
     * Shows LOADING on the given layout, builds the group map off the UI thread, and then shows
     * ERROR, EMPTY or DATA; only DATA binds the groups.
     */
    public void loadFilters(ExceptionLayout stateView) {
        this.stateView = stateView;
        recyclerView.setBackgroundColor(getResources().getColor(R.color.sh));
        stateView.setLayoutState(ExceptionLayout.LayoutState.LOADING);
        // Any exception while building the map is caught and becomes an empty map, so such
        // failures show EMPTY rather than ERROR.
        Task.<Map<String, List<FilterStripItem>>>callInBackground(() -> {
            try {
                Map<String, List<FilterStripItem>> stickers = FilterStripCatalog.instance.getStickers(filterType);
                if (filterType != 16) return stickers;
                Map<String, List<FilterStripItem>> customs = FilterStripCatalog.instance.getCustomStickers();

                // Custom stickers of a group come before the built-in ones
                Map<String, List<FilterStripItem>> sorted = new LinkedHashMap<>();
                // The LinkedHashMap keeps the iteration order of the catalog's map, and groups
                // found only in the custom map are not added.
                for (String group : stickers.keySet()) {

                    if (customs.containsKey(group) && customs.get(group) != null && customs.get(group).size() > 0) {
                        List<FilterStripItem> stickers1 = new ArrayList<>();
                        stickers1.addAll(customs.get(group));
                        stickers1.addAll(stickers.get(group));
                        sorted.put(group, stickers1);
                    } else {
                        sorted.put(group, stickers.get(group));
                    }
                }
                return sorted;
            } catch (Exception e) {
                return new HashMap<>();
            }
        }).continueWith(task -> {
            if (task.isFaulted()) {
                stateView.setLayoutState(ExceptionLayout.LayoutState.ERROR);
            } else if (task.getResult().isEmpty()) {
                stateView.setLayoutState(ExceptionLayout.LayoutState.EMPTY);
            } else {
                stateView.setLayoutState(ExceptionLayout.LayoutState.DATA);
                bindGroups(task.getResult());
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Replaces the tabs and cells with the given groups: it builds groupNames, drops names without
     * a list, adds one tab view and the cells for each remaining group, and resets the list to its
     * first position.
     */
    public final void bindGroups(Map<String, List<FilterStripItem>> groups) {
        groupMap = groups;
        filterItems = new ArrayList<>();
        groupContainer.removeAllViews();
        groupNames = new ArrayList<>();
        // For type 16 the tab order comes from the catalog's group categories, after a leading
        // "Original" entry, rather than from the map's key order.
        if (filterType == 16) {
            Collection<FilterCategory> callbacks = FilterStripCatalog.instance.getGroups().values();
            groupNames.add("Original");
            for (FilterCategory callback : callbacks) {
                groupNames.add(callback.getName());
            }
        } else {
            for (String group : groups.keySet()) {
                groupNames.add(group);
            }
        }
        // Iterates over a copy because names are removed from groupNames inside the loop.
        for (String group : new ArrayList<>(groupNames)) {
            List<FilterStripItem> stickers = groups.get(group);
            // A group with no list is dropped from groupNames as well as getting no tab, so tab
            // indices stay aligned with groupNames.
            if (stickers == null) {
                groupNames.remove(group);
                continue;
            }
            // Each cell gets its title, the item itself and the color R.color.ha.
            for (FilterStripItem sticker : stickers) {
                filterItems.add(new FilterItem(sticker.title, sticker, getResources().getColor(R.color.ha)));
            }
            // "Original" gets an image tab, every other group a 14sp text tab; the tag holds the
            // group name, which onClick and highlightGroup read back.
            currentGroupIndex = 0;
            if ("Original".equals(group)) {
                ImageView imageView = new ImageView(getContext());
                imageView.setClickable(true);
                imageView.setOnClickListener(this);
                imageView.setTag(group);
                imageView.setImageResource(R.drawable.acs);
                groupContainer.addView(imageView);
            } else {
                TextView textView = new TextView(getContext());
                textView.setText(group);
                textView.setClickable(true);
                textView.setOnClickListener(this);
                textView.setTag(group);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.getPaint();
                textView.setPadding(ScreenUtil.dp(12), 0, ScreenUtil.dp(12), 0);
                groupContainer.addView(textView);
            }
        }
        // Passing "Original" leaves every tab unchanged, since highlightGroup only restyles tabs
        // when the target is another name.
        highlightGroup("Original");
        adapter.setItems(filterItems);
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void onClick(View v) {
        // Turns off scroll-driven tab syncing before the delayed smooth scroll starts; the scroll
        // listener turns it on again when the scroll settles.
        autoScroll = false;
        String victim = v.getTag().toString();
        highlightGroup(victim);
        scrollToGroup(victim);
        // Tapping the "Original" tab also logs a close and clears the selection through
        // closeFilter.
        if (victim.equals("Original")) closeFilter();
    }

    /**
     * Gives the tab tagged targetName the R.color.gn bold style and every other text tab
     * R.color.gy normal; the "Original" tab is skipped by its tag, since it is an ImageView and
     * cannot be cast.
     */
    public final void highlightGroup(String targetName) {
        for (int i = 0; i < groupContainer.getChildCount(); i++) {
            if (!targetName.equals("Original")) {
                String tag = groupContainer.getChildAt(i).getTag().toString();
                if (tag.equals("Original")) continue;
                TextView textView = (TextView) groupContainer.getChildAt(i);
                if (tag.equals(targetName)) {
                    textView.setTextColor(getResources().getColor(R.color.gn));
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.gy));
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onSeekProgress(int progress) {

    }

    /**
     * Forwards every change to the click listener, whether or not it came from the user.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (filterClickListener != null) {
            filterClickListener.onSeekProgress(progress);
        }
    }

    public void setFilterClickListener(FilterClickListener<FilterStripItem> listener) {
        filterClickListener = listener;
    }

    /**
     * After 200 ms, scrolls the list so the cell with this id comes to the second slot and moves
     * the tab row to that cell's group; the delay lets a just-bound list lay out first.
     */
    public void setFilterSelected(final int id) {
        recyclerView.postDelayed(() -> {
            if (recyclerView == null) return;
            if (filterItems == null) return;
            int index = adapter.getItemIndex(id);
            int offset = calcScrollOffset(index);
            recyclerView.smoothScrollBy(offset, 0);
            // The index bound check guards the filterItems lookup; a missing id stops here without
            // changing the tabs.
            if (index < 0 || index >= filterItems.size()) return;
            FilterItem filterItem = filterItems.get(index);
            int groupIndex = indexOfItem(filterItem);
            if (currentGroupIndex != groupIndex && autoScroll) {
                setGroupScrollToPosition(groupIndex);
                currentGroupIndex = groupIndex;
            }
        }, 200);
    }

    /**
     * Returns the position in groupNames of the item's group name, which equals its tab index; a
     * null item or an unknown group gives 0.
     */
    public final int indexOfItem(FilterItem filterItem) {
        if (filterItem == null) return 0;
        for (int i = 0; i < groupNames.size(); i++) {
            if (groupNames.get(i).equals(filterItem.sticker.groupName)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Takes effect on the next loadFilters, loadGroups or bindGroups call, for all panels.
     */
    public void setFilterType(int type) {
        filterType = type;
    }

    public void setMode(EditMode mode) {
        this.editMode = mode;
        if (adapter != null) {
            adapter.setMode(mode);
        }
    }

    public void setPayAdvanceClickListener(FilterCellSelectListener<FilterStripItem> eventTracker) {
        this.eventTracker = eventTracker;
    }

    /**
     * Records the selection and highlights its group. A cell that is not the catalog's current one
     * and has no file path or cached file is downloaded first; any other cell is redrawn and
     * passed on with id 0.
     */
    @Override
    public void onItemClick(int id, FilterStripItem sticker) {
        selectedId = sticker.id;
        if (sticker.groupName != null) {
            highlightGroup(sticker.groupName);
        }
        FilterStripCatalog preconditions2 = FilterStripCatalog.instance;
        // The sticker has no local file yet, so it is downloaded first
        if (!sticker.equals(preconditions2.getCurrent())
                && sticker.filePath == null &&
                preconditions2.getFile(sticker) == null) {
                // The flag and the catalog mark let the adapter show the cell as downloading until
                // a listener callback resets it.
                sticker.downloading = true;
                preconditions2.markDownloading(sticker);
                FilterDownloadListener picture = new FilterDownloadListener() {
                    @Override
                    public void onProgress(int progress) {
                        // Each progress update writes the value onto the catalog entry for getId()
                        // and redraws the whole list.
                        FilterStripItem newSticker = FilterStripCatalog.instance.getSticker(getId());
                        if (newSticker != null) {
                            newSticker.progress = progress;
                            if (adapter != null) {
                                adapter.refreshItems();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        refreshSticker(getId());
                    }

                    @Override
                    public void onError(app.download.camera.DownloadTask task) {
                        super.onError(task);
                        refreshSticker(getId());
                    }

                    @Override
                    public void onDownloaded(File file, File image) {
                        try {
                            FilterStripItem sticker1 = getSticker();
                            if (sticker1 != null) {
                                // The downloading flag is cleared before the file checks, so it is
                                // off on the success, rejection and missing-file paths alike.
                                sticker1.downloading = false;
                                FilterStripCatalog.instance.deleteSticker(sticker1.id);
                            }
                            if (file.exists() && image.exists() && sticker1 != null) {
                                final String value = FilterFileUtils.readFile(file, StandardCharsets.UTF_8);
                                JSONObject jsonObject = new JSONObject(value);
                                int protocol = jsonObject.optInt("protocol");
                                // Data with a protocol above 2 is not applied; the list is only
                                // redrawn.
                                if (protocol > 2) {
                                    if (adapter != null) {
                                        adapter.refreshItems();
                                    }
                                } else {
                                    sticker1.filePath = image.getAbsolutePath();
                                    sticker1.type = jsonObject.optInt("type");
                                    // The JSON percent is an integer out of 100; for example 75
                                    // gives 0.75, and when it is absent the clicked item's percent
                                    // of 0.6 gives a default of 60 and so 0.6 again.
                                    sticker1.percent = (float) jsonObject.optInt("percent",
                                            (int) (sticker.percent * 100)) / 100;
                                    if (adapter != null) {
                                        // Only the selected cell is redrawn alone; otherwise the
                                        // whole list is refreshed.
                                        if (selectedId == sticker1.id) {
                                            adapter.notifyItemChanged(sticker1);
                                        } else {
                                            adapter.refreshItems();
                                        }
                                    }
                                    // The result is applied only if the user has not picked
                                    // another cell meanwhile and the panel is visible.
                                    if (filterClickListener != null && selectedId == sticker1.id && getVisibility() == View.VISIBLE) {
                                        filterClickListener.onItemClick(0, sticker1);
                                    }
                                }
                            } else {
                                if (adapter != null) {
                                    adapter.refreshItems();
                                }
                                ToastUtil.show(getContext(), "filter error");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel(app.download.camera.DownloadTask task) {
                        // A cancel records a start time and tracks an event before putting the
                        // entry's progress back to 0.
                        setStartTime(System.currentTimeMillis());
                        trackEvent("cutout_edit_page");
                        FilterStripItem newSticker = FilterStripCatalog.instance.getSticker(getId());
                        if (newSticker != null) {
                            newSticker.progress = 0;
                            if (adapter != null) {
                                adapter.refreshItems();
                            }
                        }
                    }
                };
                picture.setSticker(sticker);
                preconditions2.download(getContext(), sticker, picture);
            } else {
            // Already available cells skip the download and reach the listener at once.
            if (adapter != null) {
                adapter.notifyItemChanged(sticker);
            }
            if (filterClickListener != null) {
                filterClickListener.onItemClick(0, sticker);
            }
        }
    }

    /**
     * Clears the downloading flag and progress of every entry in groupMap except those still
     * mid-download; for example progress 100, progress 0, or progress 40 with no path and no
     * cached file are all reset. Does nothing before the first bindGroups.
     */
    public void resetDownloadState() {
        if (groupMap == null) return;
        for (String key : groupMap.keySet()) {
            List<FilterStripItem> stickers = groupMap.get(key);
            if (stickers != null && stickers.size() != 0) {
                for (FilterStripItem sticker : stickers) {
                    if (sticker == null) continue;
                    // Only downloads still in progress keep their state
                    if (!sticker.downloading || sticker.progress <= 0 || sticker.progress >= 100
                            || (TextUtils.isEmpty(sticker.filePath)
                            && FilterStripCatalog.instance.getFile(sticker) == null)) {
                        sticker.downloading = false;
                        sticker.progress = 0;
                    }
                }
            }
        }
    }

    /**
     * Resets the catalog entry for id and redraws the list when the entry exists; the toast is
     * shown even when it does not.
     */
    public final void refreshSticker(int id) {
        FilterStripItem current = FilterStripCatalog.instance.getSticker(id);
        if (current != null) {
            current.progress = 0;
            current.downloading = false;
            FilterStripCatalog.instance.deleteSticker(id);
            if (adapter != null) {
                adapter.refreshItems();
            }
        }
        ToastUtil.show(getContext(), getContext().getString(R.string.am2));
    }

    /**
     * Logs a close event and clears the selection; selectedId 0 then matches no finished download.
     */
    public void closeFilter() {
        app.common.camera.ui.analytics.EditorEventLogger.trackEvent("photo_edit",
                "close", null);
        this.selectedId = 0;
        adapter.reset();
    }

    /**
     * When an event tracker is set, the item is only remembered in selectedSticker and handed to
     * the tracker, and it is not applied here; otherwise it goes through onItemClick.
     */
    @Override
    public void onItemSelected(int id, FilterStripItem sticker) {
        if (eventTracker == null) {
            onItemClick(id, sticker);
        } else {
            selectedSticker = sticker;
            eventTracker.onItemSelected(id, sticker);
        }
    }

    /**
     * Returns the position of the first cell in the named group, which is where that group starts
     * because cells are grouped contiguously; 0 for an empty name, an unknown group or before
     * binding.
     */
    public int getFilterIndexByName(String name) {
        if (filterItems == null || TextUtils.isEmpty(name)) return 0;
        for (int i = 0; i < filterItems.size(); i++) {
            FilterItem filterItem = filterItems.get(i);
            if (name.equals(filterItem.sticker.groupName)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Waits 100 ms and then scrolls so the group's first cell lands in the second slot.
     */
    public final void scrollToGroup(String groupName) {
        postDelayed(() -> {
            int index = getFilterIndexByName(groupName);
            int scrollOffset = calcScrollOffset(index);
            recyclerView.smoothScrollBy(scrollOffset, 0);
        }, 100);

    }

    // Horizontal distance that brings the item at index to the second slot of the list
    public final int calcScrollOffset(int index) {
        // The offset is measured from the current scroll position: with a unit width of 136 and a
        // current offset of 300, index 5 gives 4*136-300=244, and index 0 gives -436, a scroll
        // back to the start.
        final float unitWidth = DimensionUtil.dp(getContext(), 68);
        return (int) ((index - 1) * unitWidth) - recyclerView.computeHorizontalScrollOffset();
    }

    // The filter screen (app.edit.module.page.filter.panel.FilterPanelScreen) loads the panel with
    // its own load-state layout, and clears the choice.

    /** Loads the groups as loadFilters does, their state shown on the screen's layout. */
    public void setExceptionLayout(widget.ExceptionLayout state) {
        // Unlike loadFilters, an exception from loadGroups faults the task, so it shows ERROR
        // here.
        state.setLayoutState(widget.ExceptionLayout.LayoutState.LOADING);
        // The result is bound on the UI thread executor because bindGroups touches views.
        Task.callInBackground(this::loadGroups).continueWith(task -> {
            if (task.isFaulted()) {
                state.setLayoutState(widget.ExceptionLayout.LayoutState.ERROR);
            } else if (task.getResult().isEmpty()) {
                state.setLayoutState(widget.ExceptionLayout.LayoutState.EMPTY);
            } else {
                state.setLayoutState(widget.ExceptionLayout.LayoutState.DATA);
                bindGroups(task.getResult());
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /** The groups of filterType; type 16 with the bundled filters before the fetched ones of a group. */
    public final Map<String, List<FilterStripItem>> loadGroups() {
        // Types other than 16 return the catalog's map unchanged.
        Map<String, List<FilterStripItem>> stickers = FilterStripCatalog.instance.getStickers(filterType);
        if (filterType != 16) return stickers;
        Map<String, List<FilterStripItem>> customs = FilterStripCatalog.instance.getCustomStickers();
        Map<String, List<FilterStripItem>> sorted = new LinkedHashMap<>();
        for (String group : stickers.keySet()) {
            List<FilterStripItem> merged = new ArrayList<>();
            // Each group gets a new list with its custom entries first and the catalog entries
            // after them, even when there are no custom entries.
            if (customs.get(group) != null) merged.addAll(customs.get(group));
            merged.addAll(stickers.get(group));
            sorted.put(group, merged);
        }
        return sorted;
    }

    /**
     * Clears the selection like closeFilter does, but logs no event.
     */
    public void clearSelection() {
        this.selectedId = 0;
        adapter.reset();
    }
}
