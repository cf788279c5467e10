/*
 * Shows beauty materials as one horizontal RecyclerView list, built by joining each group's
 * entries in the given sort order, above a horizontally scrolling strip of group-name tabs, and
 * keeps the two in step. setData rebuilds both, picks the group to open on, and posts the
 * tab-strip and list scrolls. Tapping a tab smooth-scrolls the list to that group's first entry,
 * while scrolling the list highlights the group of its first visible entry. The autoScroll flag is
 * shared state: it is cleared before programmatic scrolls so list movement does not drive the tab
 * strip, and set again once the user drags or the list comes to rest. Entry selection,
 * gender-exchange and bottom-tools taps are passed to the inherited listener.
 */
package app.photo.common.beauty.material.tabs;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.free.widget.CustomLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.core.common.common.common.util.ScreenWidthHelper;
import app.photo.common.beauty.material.R;
import app.photo.common.beauty.material.filter.BeautyMaterialEntry;
import app.ui.immersive.BaseAdapter;
import app.base.common.AppUtil;

/**
 * Implements View.OnClickListener itself so that every group tab made by createGroupView sends its
 * tap to onClick.
 */
public final class GroupedMaterialTabPanel extends BaseMaterialTabPanel implements View.OnClickListener {
    /**
     * Set once at construction and only read back through getFunctionType; nothing else in this
     * class uses it.
     */
    public final String functionType;
    /**
     * Group order from the last setData; a group with no list in groupMap gets no tab and is
     * skipped by every index computed here.
     */
    public List<String> groupNames;
    /**
     * Group name to its entries; an entry's key is compared with these names to find the group it
     * belongs to.
     */
    public Map<String, ? extends List<BeautyMaterialEntry>> groupMap;
    public BeautyMaterialTabAdapter adapter;
    /**
     * While false, list scrolling does not move the tab highlight; cleared by setData and tab
     * taps, set back to true when the list enters the dragging or idle state.
     */
    public boolean autoScroll = true;
    /**
     * Index of the highlighted tab, counting only groups that have a tab, so it matches child
     * indexes of the tab strip and the values from groupIndexOf.
     */
    public int selectedIndex;
    /**
     * Name of the last highlighted group; setData opens on it when no tapped group applies.
     */
    public String defaultGroup = "";
    /**
     * Name of the last tapped group tab; when it is in the new sort order, setData without
     * isGroupName opens on it ahead of defaultGroup.
     */
    public String beautyGroup = "";
    /**
     * Last entry passed to selectTab; scrollToTapPosition marks it in the adapter again after
     * moving the tab strip.
     */
    public BeautyMaterialEntry currentTap;
    /**
     * Entries of all groups that have a list, in tab order; list positions index into it and the
     * adapter is given this same list.
     */
    public ArrayList<BeautyMaterialEntry> tapItems = new ArrayList<>();

    public final String getFunctionType() {
        return this.functionType;
    }

    /**
     * Inflates the layout into this view, then wires the list, its scroll listener and both tool
     * buttons; each view lookup is null-checked, so a layout lacking one of them just skips that
     * wiring.
     */
    public GroupedMaterialTabPanel(Context context, String functionType) {
        super(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(functionType, "functionType");
        this.functionType = functionType;
        this.adapter = new BeautyMaterialTabAdapter();
        BeautyMaterialTabAdapter cacheEntry = this.adapter;
        if (cacheEntry != null) {
            // Adapter selections come back as a position and an entry, and only the position
            // reaches selectTab.
            cacheEntry.setListener(new RequestRefundCoroutine());
        }
        LayoutInflater.from(context).inflate(R.layout.material_tap_layout, this);
        RecyclerView listView = findViewById(R.id.rv_material_list);
        if (listView != null) {
            RecyclerView.LayoutManager linearLayoutManager = new CustomLayoutManager(context);
            linearLayoutManager.setAutoMeasureEnabled(true);
            listView.setLayoutManager(linearLayoutManager);
            listView.setAdapter(adapter);
            // Keeps the tab strip following the list while it scrolls.
            listView.addOnScrollListener(new RecyclerView.OnScrollListener(){

                @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                    super.onScrollStateChanged(recyclerView, newState);
                    // RecyclerView states 1 and 0 are dragging and idle, so syncing resumes on a
                    // user drag or when any scroll ends, but not while the list is settling from a
                    // fling or a smooth scroll.
                    if (newState == 1 || newState == 0) {
                        GroupedMaterialTabPanel.setAutoScrollOf(GroupedMaterialTabPanel.this, true);
                    }
                }

                @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                    super.onScrolled(recyclerView, dx, dy);
                    // Runs on every scroll step; syncGroupWithList only acts when the first
                    // visible entry's group has changed.
                    GroupedMaterialTabPanel.syncGroupWithListOf(GroupedMaterialTabPanel.this, recyclerView);
                }
            });
        }
        TextView exchangeGenderView = (TextView) findViewById(R.id.tv_exchange_gender);
        if (exchangeGenderView != null) {
            exchangeGenderView.setOnClickListener((View.OnClickListener)new View.OnClickListener(){

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    GroupedMaterialTabPanel.onExchangeGenderClick(GroupedMaterialTabPanel.this, view);
                }
            });
        }
        RelativeLayout bottomToolsView = (RelativeLayout) findViewById(R.id.rl_bottom_tools);
        if (bottomToolsView != null) {
            bottomToolsView.setOnClickListener((View.OnClickListener)new View.OnClickListener(){

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    GroupedMaterialTabPanel.onBottomToolsClick(GroupedMaterialTabPanel.this, view);
                }
            });
        }
    }

    /**
     * Moves the tab highlight to the group of the first visible list entry. It needs a
     * LinearLayoutManager; with any other kind of layout manager it does nothing.
     */
    public final void syncGroupWithList(RecyclerView listView) {
        LinearLayoutManager layoutManager = null;
        RecyclerView.LayoutManager rawLayoutManager = listView.getLayoutManager();
        if (rawLayoutManager instanceof LinearLayoutManager) {
            layoutManager = (LinearLayoutManager) rawLayoutManager;
        }
        if (layoutManager == null) {
            return;
        }
        int moveToIndex = layoutManager.findFirstVisibleItemPosition();
        // findFirstVisibleItemPosition gives -1 when no item is visible, for example with an empty
        // list.
        if (moveToIndex < 0) {
            return;
        }
        int moveToGroupPosition = this.groupIndexOf(this.tapItems.get(moveToIndex));
        // Acts only on a group change and while autoScroll is set, so scrolls started with
        // autoScroll cleared leave the highlight where it is.
        if (this.selectedIndex != moveToGroupPosition && this.autoScroll) {
            this.setGroupScrollToPosition(moveToGroupPosition);
            this.selectedIndex = moveToGroupPosition;
        }
    }

    /**
     * Returns the tab index of the entry's group by counting, in groupNames order, only groups
     * that have a list in groupMap. A null entry, no group names or no matching group all give 0,
     * the same as the first group. Example: names [A, B, C] with no list for B and an entry keyed
     * C gives 1.
     */
    public final int groupIndexOf(BeautyMaterialEntry tapItem) {
        if (tapItem == null) {
            return 0;
        }
        List<String> list = this.groupNames;
        if (list == null) {
            return 0;
        }
        int index = 0;
        for (String key : list) {
            Map<String, ? extends List<BeautyMaterialEntry>> map = this.groupMap;
            List<BeautyMaterialEntry> list2 = map == null ? null : map.get(key);
            if (list2 == null) {
                continue;
            }
            if (Intrinsics.areEqual(tapItem.getKey(), key)) {
                return index;
            }
            ++index;
        }
        return 0;
    }

    /**
     * Linear search for the first entry whose key equals filterName; tab taps pass a group name,
     * so this finds that group's first entry. An empty list, an empty name or no match all give 0,
     * the first position.
     */
    public final int indexOfFilter(String filterName) {
        if (this.tapItems.isEmpty() || TextUtils.isEmpty(filterName)) {
            return 0;
        }
        int n2 = this.tapItems.size() - 1;
        if (0 > n2) {
            return 0;
        }
        int index = 0;
        while (true) {
            int n3 = index;
            index = n3 + 1;
            if (Intrinsics.areEqual(filterName, this.tapItems.get(n3).getKey())) return n3;
            // Stops after checking the last index, n2.
            if (n3 == n2) break;
        }
        return 0;
    }

    /**
     * Builds one tab whose group name is both its text and its tag, the tag being what
     * highlightGroup and onClick read back. Text size 14 is in scaled-pixel units, with fake-bold
     * paint and 12dp side padding.
     */
    public final TextView createGroupView(String groupName) {
        TextView textView = new TextView(this.getContext());
        textView.setText(groupName);
        textView.setClickable(true);
        textView.setOnClickListener((View.OnClickListener)this);
        textView.setTag((Object)groupName);
        textView.setTextSize(2, 14.0f);
        textView.getPaint().setFakeBoldText(true);
        textView.setPadding(AppUtil.dp(12), 0, AppUtil.dp(12), 0);
        return textView;
    }

    /**
     * Walks every tab: the one tagged targetGroupName turns black and bold and becomes
     * defaultGroup and selectedIndex, and every other tagged TextView turns grey and normal. If no
     * tab matches, all turn grey and both fields keep their earlier values.
     */
    public final void highlightGroup(final String targetGroupName) {
        LinearLayout container = (LinearLayout) findViewById(R.id.ll_groups);
        if (container == null) {
            return;
        }
        int n = 0;
        int n2 = container.getChildCount();
        if (n2 <= 0) return;
        do {
            Object tag;
            int n3 = n++;
            View childAt = container.getChildAt(n3);
            String s = null;
            if (childAt != null && (tag = childAt.getTag()) != null) {
                s = tag.toString();
            }
            // Children without a tag, or that are not TextViews, are left as they are.
            if (s == null) continue;
            View child = container.getChildAt(n3);
            TextView tab = child instanceof TextView ? (TextView) child : null;
            if (tab == null) continue;
            if (Intrinsics.areEqual(s, targetGroupName)) {
                this.defaultGroup = targetGroupName;
                this.selectedIndex = n3;
                tab.setTextColor(ContextCompat.getColor(this.getContext(), R.color.black));
                tab.setTypeface(Typeface.defaultFromStyle(1));
            } else {
                tab.setTextColor(ContextCompat.getColor(this.getContext(), R.color.common_unavailable_text_color));
                tab.setTypeface(Typeface.defaultFromStyle(0));
            }
        } while (n < n2);
    }

    /**
     * Detaches the adapter's selection listener and empties the entry list; after this, adapter
     * taps no longer reach selectTab, and setData does not attach the listener again.
     */
    @Override
    public void clearData() {
        super.clearData();
        BeautyMaterialTabAdapter cacheEntry = this.adapter;
        if (cacheEntry != null) {
            cacheEntry.setListener(null);
        }
        this.tapItems.clear();
    }

    /**
     * Rebuilds tabs and list from groupMap in sort order, then scrolls both to the chosen group.
     * With isGroupName the group named defTapOrGroupName is opened and its first entry selected;
     * otherwise beautyGroup wins when it is in sort, else defaultGroup. If nothing matches,
     * selectedIndex keeps its earlier value and that tab is opened.
     */
    @Override
    public void setData(Map<String, ? extends List<BeautyMaterialEntry>> groupMap, List<String> sort, String defTapOrGroupName, boolean isGroupName) {
        Intrinsics.checkNotNullParameter(sort, "sort");
        // A null or empty map returns before anything is cleared, so the previous content stays on
        // screen.
        if ((groupMap == null || groupMap.isEmpty()) != false) return;
        this.tapItems.clear();
        LinearLayout groups = (LinearLayout) this.findViewById(R.id.ll_groups);
        if (groups != null) {
            groups.removeAllViews();
        }
        this.groupMap = groupMap;
        this.groupNames = sort;
        // Precomputes the tab index of beautyGroup by counting the groups with a list that come
        // before it. Example: sort [A, B, C], B without a list and beautyGroup C give 1.
        if (!isGroupName && !TextUtils.isEmpty(this.beautyGroup)) {
            if (sort.contains(this.beautyGroup)) {
                int tabIndex = 0;
                for (String name : sort) {
                    if (Intrinsics.areEqual(name, this.beautyGroup)) break;
                    if (groupMap.get(name) != null) ++tabIndex;
                }
                this.selectedIndex = tabIndex;
            }
        }
        int tagPostion = 0;
        int tabPosition = 0;
        // tagPostion counts only groups with a list, matching tab indexes, and tabPosition ends as
        // the list offset of the selected group's first entry. In the example above, with A
        // holding 3 entries, C's tab index is 1 and tabPosition becomes 3.
        for (String group : sort) {
            List<BeautyMaterialEntry> tapItems = groupMap.get(group);
            if (tapItems == null) continue;
            if (isGroupName) {
                if (Intrinsics.areEqual(group, defTapOrGroupName)) {
                    this.selectedIndex = tagPostion;
                }
            } else if (!(!TextUtils.isEmpty(this.beautyGroup) && sort.contains(this.beautyGroup)) && Intrinsics.areEqual(group, this.defaultGroup)) {
                this.selectedIndex = tagPostion;
            }
            // Read before this group's entries are appended, so it is the offset of the group's
            // first entry.
            if (this.selectedIndex == tagPostion) {
                tabPosition = this.tapItems.size();
            }
            this.tapItems.addAll(groupMap.get(group) == null ? CollectionsKt.<BeautyMaterialEntry>emptyList() : groupMap.get(group));
            LinearLayout groups2 = (LinearLayout) this.findViewById(R.id.ll_groups);
            if (groups2 != null) {
                groups2.addView(this.createGroupView(group));
            }
            ++tagPostion;
        }
        BaseAdapter baseAdapter = this.adapter;
        if (baseAdapter != null) {
            baseAdapter.setItems(this.tapItems);
        }
        // Cleared so that the scrolls started below do not move the tab highlight; the next drag
        // or idle state restores it.
        this.autoScroll = false;
        if (isGroupName) {
            this.scrollToTabAndSelect(tabPosition);
        } else {
            this.scrollToTab(tabPosition);
        }
        RecyclerView listView = (RecyclerView) this.findViewById(R.id.rv_material_list);
        if (listView != null) {
            final int finalTabPosition = tabPosition;
            // Posted to the list's message queue, so the scroll distance is measured after the
            // current work, including the new adapter items, has been handled.
            listView.post((Runnable)new Runnable(){

                @Override // java.lang.Runnable
                public final void run() {
                    GroupedMaterialTabPanel.scrollListToTapIndex(GroupedMaterialTabPanel.this, finalTabPosition);
                }
            });
        }
    }

    /**
     * Selects the entry at once, which also notifies the listener, and posts the tab-strip
     * highlight and scroll to run later on the strip's queue.
     */
    public final void scrollToTabAndSelect(int position) {
        HorizontalScrollView hsvTab = (HorizontalScrollView) findViewById(R.id.hsv_tab_layout);
        if (hsvTab != null) {
            hsvTab.post((Runnable)new Runnable(){

                @Override // java.lang.Runnable
                public final void run() {
                    GroupedMaterialTabPanel.updateGroupForTap(GroupedMaterialTabPanel.this, position);
                }
            });
        }
        this.selectTab(position);
    }

    /**
     * Only posts the tab-strip update; unlike scrollToTabAndSelect it neither selects an entry nor
     * notifies the listener.
     */
    public final void scrollToTab(int indexArg) {
        HorizontalScrollView hsvTab = (HorizontalScrollView) this.findViewById(R.id.hsv_tab_layout);
        if (hsvTab != null) {
            hsvTab.post((Runnable)new Runnable(){

                @Override // java.lang.Runnable
                public final void run() {
                    GroupedMaterialTabPanel.scrollToTapPosition(GroupedMaterialTabPanel.this, indexArg);
                }
            });
        }
    }

    /**
     * Jumps the list to the item without animation.
     */
    public static final void scrollListToTapIndex(GroupedMaterialTabPanel callback, int index) {
        Intrinsics.checkNotNullParameter(callback, "this$0");
        int dx = callback.scrollDistanceTo(index);
        RecyclerView recyclerView = (RecyclerView) callback.findViewById(R.id.rv_material_list);
        if (recyclerView != null) {
            recyclerView.scrollBy(dx, 0);
        }
    }

    /**
     * Returns the horizontal pixels the list must scroll to bring item index to the left edge: the
     * target offset minus the current scroll offset. Example: a 1080px screen gives 240px per
     * item, so index 3 targets 720; with the list already at 240 the result is 480, and a negative
     * result scrolls back.
     */
    public final int scrollDistanceTo(int index) {
        // each list item takes a 4.5th of the screen width
        int targetScrollDis = (int) (index * ((int) ScreenWidthHelper.getScreenWidth(this.getContext()) / 4.5f));
        RecyclerView listView = (RecyclerView) this.findViewById(R.id.rv_material_list);
        return targetScrollDis - (listView == null ? 0 : listView.computeHorizontalScrollOffset());
    }

    /**
     * Makes the entry at index the current one: highlights its group, marks it in the adapter and
     * notifies the listener. An index at or past the end does nothing.
     */
    public final void selectTab(int index) {
        if (this.tapItems.size() <= index) {
            return;
        }
        final BeautyMaterialEntry selectTap = this.tapItems.get(index);
        Intrinsics.checkNotNullExpressionValue(selectTap, "mTaps[position]");
        this.currentTap = selectTap;
        this.highlightGroup(selectTap.getKey());
        BeautyMaterialTabAdapter cacheEntry = this.adapter;
        if (cacheEntry != null) {
            cacheEntry.selectItem(selectTap);
        }
        OverlayListener listener = this.getMListener();
        if (listener != null) {
            listener.onTapSelected(selectTap);
        }
    }

    /**
     * Runs the smooth scroll 100 ms later on this view's queue.
     */
    public final void scheduleFilterScroll(final String filterName) {
        this.postDelayed((Runnable)new Runnable(){

            @Override // java.lang.Runnable
            public final void run() {
                GroupedMaterialTabPanel.smoothScrollToFilter(GroupedMaterialTabPanel.this, filterName);
            }
        }, 100L);
    }

    /**
     * Highlights the tab at position and scrolls the strip so that tab starts at the left edge,
     * using the summed widths of all tabs before it. Example: tabs 100 and 150 px wide before
     * position 2 give 250. Out-of-range positions do nothing, and before layout the widths are 0,
     * so the offset is 0.
     */
    private final void setGroupScrollToPosition(final int position) {
        LinearLayout tabLayout = (LinearLayout) this.findViewById(R.id.ll_groups);
        if (tabLayout == null) {
            return;
        }
        if (0 > position || tabLayout.getChildCount() <= position) {
            return;
        }
        String groupName = "";
        View childAt = tabLayout.getChildAt(position);
        Object tag = childAt == null ? null : childAt.getTag();
        if (tag != null) {
            groupName = tag.toString();
        }
        this.highlightGroup(groupName);
        int targetScrollWidth = 0;
        // Position 0 needs no offset.
        if (0 < position) {
            int index = 0;
            while (true) {
                int next = index + 1;
                View groupView = tabLayout.getChildAt(index);
                targetScrollWidth += groupView == null ? 0 : groupView.getWidth();
                if (next >= position) {
                    break;
                }
                index = next;
            }
        }
        HorizontalScrollView hsvTab = (HorizontalScrollView)this.findViewById(R.id.hsv_tab_layout);
        if (hsvTab != null) {
            hsvTab.scrollTo(targetScrollWidth, 0);
        }
    }

    /**
     * Hiding uses GONE, so the view also gives up its space in the layout.
     */
    @Override
    public void setExchangeGenderVisible(boolean isVisible) {
        super.setExchangeGenderVisible(isVisible);
        TextView exchangeGanderView = (TextView) findViewById(R.id.tv_exchange_gender);
        if (exchangeGanderView != null) {
            exchangeGanderView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The material space view is shown exactly when the tab strip is hidden, and hidden when it is
     * shown.
     */
    @Override
    public void setMaterialVisible(boolean isVisible) {
        super.setMaterialVisible(isVisible);
        View vFilterHolderView = this.findViewById(R.id.v_material_space);
        if (vFilterHolderView != null) {
            vFilterHolderView.setVisibility(isVisible ? 8 : View.VISIBLE);
        }
        HorizontalScrollView hsvTab = (HorizontalScrollView) this.findViewById(R.id.hsv_tab_layout);
        if (hsvTab != null) {
            hsvTab.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setExchangeGenderTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        super.setExchangeGenderTitle(title);
        TextView exchangeGanderView = (TextView) findViewById(R.id.tv_exchange_gender);
        if (exchangeGanderView != null) {
            exchangeGanderView.setText(title);
        }
    }

    @Override
    public void setBottomToolsVisible(boolean isVisible) {
        super.setBottomToolsVisible(isVisible);
        RelativeLayout rlBottomTools = (RelativeLayout) findViewById(R.id.rl_bottom_tools);
        if (rlBottomTools != null) {
            rlBottomTools.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Waits 200 ms, then scrolls the list to the item for filterName and may move the tab
     * highlight.
     */
    public final void setMaterialSelected(final String filterName) {
        RecyclerView listView = (RecyclerView)this.findViewById(R.id.rv_material_list);
        if (listView != null) {
            listView.postDelayed((Runnable)new Runnable(){

                @Override // java.lang.Runnable
                public final void run() {
                    GroupedMaterialTabPanel.scrollToFilterName(GroupedMaterialTabPanel.this, filterName);
                }
            }, 200L);
        }
    }

    /**
     * Handles a tab tap. autoScroll is cleared so the smooth scroll it starts does not pull the
     * highlight through the groups it passes, and the group is kept in beautyGroup for the next
     * setData.
     */
    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        this.autoScroll = false;
        // createGroupView set this tag to the group name.
        String group = v.getTag().toString();
        this.beautyGroup = group;
        this.highlightGroup(group);
        this.scheduleFilterScroll(group);
    }

    /**
     * Posted from scrollToTab. For an in-range position it highlights and scrolls to that entry's
     * group, then marks currentTap in the adapter again unless it is the first entry or no longer
     * in the list. For a position at or past the end it only asks the list to scroll to that
     * position.
     */
    public static final void scrollToTapPosition(GroupedMaterialTabPanel callback, int position) {
        Intrinsics.checkNotNullParameter(callback, "this$0");
        if ( callback.tapItems.size() <= position) {
            RecyclerView listView = (RecyclerView) callback.findViewById(R.id.rv_material_list);
            if (listView != null) {
                listView.scrollToPosition(position);
            }
            return;
        }
        final BeautyMaterialEntry tapItem = callback.tapItems.get(position);
        Intrinsics.checkNotNullExpressionValue(tapItem, "mTaps[posTemp]");
        BeautyMaterialEntry selectTap = tapItem;
        callback.highlightGroup(selectTap.getKey());
        callback.setGroupScrollToPosition(callback.groupIndexOf(selectTap));
        BeautyMaterialEntry currTap = callback.currentTap;
        if (currTap == null) {
            return;
        }
        // indexOf gives -1 when currentTap is no longer in the list, so this also skips a stale
        // entry.
        if (callback.tapItems.indexOf(currTap) <= 0) {
            return;
        }
        BeautyMaterialTabAdapter cacheEntry = callback.adapter;
        if (cacheEntry == null) {
            return;
        }
        cacheEntry.selectItem(currTap);
    }

    /**
     * Posted from scrollToTabAndSelect; moves the tab highlight to the entry's group without
     * touching the adapter, because selectTab has already marked the entry.
     */
    public static final void updateGroupForTap(GroupedMaterialTabPanel callback, int position) {
        Intrinsics.checkNotNullParameter(callback, "this$0");
        if (callback.tapItems.size() <= position) {
            return;
        }
        BeautyMaterialEntry selectTap = callback.tapItems.get(position);
        callback.highlightGroup(selectTap.getKey());
        callback.setGroupScrollToPosition(callback.groupIndexOf(selectTap));
    }

    /**
     * Animated scroll used by tab taps, aimed at the first entry whose key equals filterName.
     */
    public static final void smoothScrollToFilter(GroupedMaterialTabPanel callback, String filterName) {
        Intrinsics.checkNotNullParameter(callback, "this$0");
        Intrinsics.checkNotNullParameter(filterName, "$filterName");
        int dx = callback.scrollDistanceTo(callback.indexOfFilter(filterName));
        RecyclerView recyclerView = (RecyclerView)callback.findViewById(R.id.rv_material_list);
        if (recyclerView != null) {
            recyclerView.smoothScrollBy(dx, 0);
        }
    }

    /**
     * Smooth-scrolls to the adapter's index for filterName, using 0 when there is no adapter. The
     * group sync that follows uses the same rule as syncGroupWithList and is skipped for indexes
     * outside tapItems.
     */
    public static final void scrollToFilterName(GroupedMaterialTabPanel callback, String filterName) {
        Intrinsics.checkNotNullParameter(callback, "this$0");
        if (callback.tapItems.isEmpty()) {
            return;
        }
        if (filterName == null || filterName.length() == 0) {
            return;
        }
        RecyclerView listView = (RecyclerView)callback.findViewById(R.id.rv_material_list);
        if (listView != null) {
            BeautyMaterialTabAdapter cacheEntry = callback.adapter;
            int viewPosition = cacheEntry == null ? 0 : cacheEntry.indexOfName(filterName);
            listView.smoothScrollBy(callback.scrollDistanceTo(viewPosition), 0);
            if (viewPosition >= 0 && viewPosition < callback.tapItems.size()) {
                int scrollGroup = callback.groupIndexOf(callback.tapItems.get(viewPosition));
                if (callback.selectedIndex != scrollGroup && callback.autoScroll) {
                    callback.setGroupScrollToPosition(scrollGroup);
                    callback.selectedIndex = scrollGroup;
                }
            }
        }
    }

    /**
     * Forwards the gender-exchange tap; with no listener set, nothing happens.
     */
    public static final void onExchangeGenderClick(GroupedMaterialTabPanel callback, View view) {
        Intrinsics.checkNotNullParameter(callback, "this$0");
        OverlayListener listener = callback.getMListener();
        if (listener != null) {
            listener.onExchangeGenderClicked();
        }
    }

    /**
     * Forwards the bottom-tools tap; with no listener set, nothing happens.
     */
    public static final void onBottomToolsClick(GroupedMaterialTabPanel callback, View view) {
        Intrinsics.checkNotNullParameter(callback, "this$0");
        OverlayListener listener = callback.getMListener();
        if (listener != null) {
            listener.onBottomToolsClicked();
        }
    }

    /**
     * Static bridge through which the scroll listener sets the shared flag.
     */
    public static final void setAutoScrollOf(GroupedMaterialTabPanel callback, boolean autoScroll) {
        callback.autoScroll = autoScroll;
    }

    public static final void syncGroupWithListOf(GroupedMaterialTabPanel callback, RecyclerView listView) {
        callback.syncGroupWithList(listView);
    }

    public static final void selectTabAt(GroupedMaterialTabPanel callback, int index) {
        callback.selectTab(index);
    }

    /**
     * Adapter selection callback taking a Number position and an entry; the entry is only
     * null-checked and the position goes to selectTab.
     */
    private final class RequestRefundCoroutine
            extends Lambda
            implements Function2 {
        @Override
        public Object invoke(Object o, Object o1) {
            handleSelection(((Number) o).intValue(), (BeautyMaterialEntry) o1);
            return Unit.INSTANCE;
        }

        public final void handleSelection(int i, BeautyMaterialEntry tap) {
            Intrinsics.checkNotNullParameter(tap, "$noName_1");
            GroupedMaterialTabPanel.selectTabAt(GroupedMaterialTabPanel.this, i);
        }

        public RequestRefundCoroutine() {
            // Arity 2 tells Kotlin's Lambda base class that the function takes two arguments.
            super(2);
        }
    }
}
