/*
 * Shows one category of resources as a grid in a RecyclerView, with an ExceptionLayout overlay for
 * loading, empty, error and no-network states. onCreate turns the classify_type argument into a
 * category code. onViewCreated sizes the grid by that code and wires scrolling, reload, spacing
 * and drag tracking. setTabAdapter installs a callback that turns adapter outcomes into
 * setLoadState calls. Reaching the bottom or pressing reload calls the adapter's loadMore. Scroll
 * stops, drag changes, data arrival and resume call reportVisibleItems, which reports visible item
 * names only for category 0. requestScrollToTop and scrollToTopOnLayout share the
 * pendingScrollToTop flag.
 */
package app.display.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.widget.ExceptionLayout;

import app.display.R;
import app.cache.runtime.TabResource;
import app.cache.storage.FeatureFlags;
import app.display.fragment.MaterialReporter;
import app.ads.camera.module.sticker.StickerResourceConfig;
import app.ads.camera.module.toast.ToastUtils;

public final class ClassifyTabFragment extends ResourceTabFragment {
    /**
     * Stays null until setTabAdapter runs, so calls into it are guarded by null checks.
     */
    public MaterialReporter tabAdapter;
    /**
     * Category code taken from the classify_type argument in onCreate; 0 marks the all tab, and
     * codes 1 and 3 never page on scroll.
     */
    public int classifyType = 4;
    /**
     * Cleared by onNoMore so that tryLoadMore stops asking for pages; setShouldLoadMore can set it
     * again.
     */
    public boolean shouldLoadMore = true;
    /**
     * Last seen enabled state of the sticker config, compared in onResume2 so that the adapter is
     * refreshed when the config turns on.
     */
    public boolean beautyGroup;
    public GridLayoutManager layoutManager;
    /**
     * Recorded even when no view exists, so that onViewCreated can apply a state that arrived
     * earlier.
     */
    public ExceptionLayout.LayoutState layoutState = ExceptionLayout.LayoutState.LOADING;
    /**
     * Created and registered with the drag tracker only for the all tab, and unregistered in
     * onDestroyView.
     */
    public @Nullable ResourcePanelDragTracker.DragStateListener dragListener;
    /**
     * Null or FALSE means no scroll is pending; requestScrollToTop sets TRUE and
     * scrollToTopOnLayout consumes it.
     */
    public @Nullable Boolean pendingScrollToTop;

    @Override public void onCreate(final @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beautyGroup = StickerResourceConfig.config.isEnabled();
        Bundle arguments = getArguments();
        if (arguments != null) {
            int classifyId = arguments.getInt("classify_id");
        }
        Bundle bundle = getArguments();
        String name = bundle == null ? null : bundle.getString("classify_name");
        Bundle bundle1 = getArguments();
        // Missing arguments or a missing key both give code 0, the all tab.
        int classifyType = bundle1 == null ? 0 : bundle1.getInt("classify_type");
        // Codes 0 to 4, 6 and 10 are kept as given; any other value, such as 7 or -1, becomes 5.
        switch (classifyType) {
            case 0: {
                this.classifyType = 0;
                break;
            }
            case 1: {
                this.classifyType = 1;
                break;
            }
            case 2: {
                this.classifyType = 2;
                break;
            }
            case 3: {
                this.classifyType = 3;
                break;
            }
            case 4: {
                this.classifyType = 4;
                break;
            }
            case 6: {
                this.classifyType = 6;
                break;
            }
            case 10: {
                this.classifyType = 10;
                break;
            }
            default: {
                this.classifyType = 5;
                break;
            }
        }
    }

    @Override
    public View onCreateView(
            final @NonNull LayoutInflater inflater, final @Nullable ViewGroup container, final @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_layout, container, false);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        ResourcePanelDragTracker.DragStateListener currentDragListener = dragListener;
        if (currentDragListener != null) {
            ResourcePanelDragTracker.instance.getTracker().removeListener(currentDragListener);
        }
    }

    @Override public void onViewCreated(final @NonNull View view, final @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The all tab gets a different overlay height from every other category; getView is
        // non-null here because the view has just been inflated.
        if (classifyType == 0) {
            ((ExceptionLayout) getView().findViewById(R.id.resource_exception_layout)).getLayoutParams().height =
                    getResources().getDimensionPixelSize(R.dimen.exception_cutout_tab_height);
        } else {
            ((ExceptionLayout) getView().findViewById(R.id.resource_exception_layout)).getLayoutParams().height =
                    getResources().getDimensionPixelSize(R.dimen.exception_sticker_tab_height);
        }
        final int spanCount;
        // Codes 4, 6 and 10 use four columns, and every other code uses three.
        switch (classifyType) {
            case 0:
            case 1: {
                spanCount = 3;
                break;
            }
            case 2:
            case 3: {
                spanCount = 3;
                break;
            }
            case 4:
            case 6: {
                spanCount = 4;
                break;
            }
            case 10: {
                spanCount = 4;
                // Full span reaches the adapter only if setTabAdapter ran before the view was
                // created.
                if (tabAdapter != null) {
                    tabAdapter.setFullSpan(true);
                }
                break;
            }
            default: {
                spanCount = 3;
                break;
            }
        }
        layoutManager = new GridLayoutManager(getContext(), spanCount);
        if (tabAdapter != null) {
            // The adapter gets the same grid manager that the RecyclerView is given below.
            tabAdapter.attachLayoutManager(layoutManager);
        }
        // Reapplies the state recorded while there was no view, so callbacks that fired earlier
        // still show in the overlay.
        setLoadState(layoutState);
        RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(tabAdapter);
        recyclerView.addOnScrollListener(new ScrollListener());
        recyclerView.setItemAnimator(null);
        // Adds bottom space under the last item.
        recyclerView.addItemDecoration(new TabItemDecoration(recyclerView, ClassifyTabFragment.this));
        ((ExceptionLayout) getView().findViewById(R.id.resource_exception_layout))
                .setReloadOnclickListener(new ExceptionLayout.ReloadListener() {
                    @Override public void onReload() {
                        loadNextPage();
                    }
                });
        // Honors a scroll-to-top request made before this view existed.
        scrollToTopOnLayout();
        // Only the all tab listens for drag changes, because reportVisibleItems returns early for
        // any other tab.
        if (isAllTab() && dragListener == null) {
            dragListener = new ResourcePanelDragTracker.DragStateListener() {
                @Override
                public void onDragStateChanged(final int state) {
                    if (isTabVisible()) {
                        reportVisibleItems();
                    }
                }
            };
            ResourcePanelDragTracker.instance.getTracker().addListener(dragListener);
        }
    }

    public final boolean isAllTab() {
        return classifyType == 0;
    }

    /**
     * Scroll-triggered paging is gated by shouldLoadMore, while reload and onLoadMore call
     * loadNextPage directly.
     */
    public final void tryLoadMore() {
        if (shouldLoadMore) {
            loadNextPage();
        }
    }

    /**
     * Without a view the overlay is skipped, but the state is kept for onViewCreated.
     */
    public final void setLoadState(final @NonNull ExceptionLayout.LayoutState state) {
        layoutState = state;
        View view = getView();
        ExceptionLayout exceptionLayout = (ExceptionLayout) (view == null ? null
                : view.findViewById(R.id.resource_exception_layout));
        if (exceptionLayout != null) {
            exceptionLayout.setLayoutState(state);
        }
    }

    /**
     * Call this before onViewCreated so that the full-span and layout-manager setup there can
     * reach the adapter.
     */
    public final void setTabAdapter(final @NonNull MaterialReporter tabResourceRecyclerViewAdapter) {
        tabAdapter = tabResourceRecyclerViewAdapter;
        if (tabAdapter != null) {
            tabAdapter.setCallback(new MaterialReporter.StateCallback() {

                @Override public void onEmpty() {
                    setLoadState(ExceptionLayout.LayoutState.EMPTY);
                }

                @Override
                public void onError() {
                    setLoadState(ExceptionLayout.LayoutState.ERROR);
                }

                @Override public void onNoNet() {
                    setLoadState(ExceptionLayout.LayoutState.NO_NET);
                }

                @Override public void onDataLoaded() {
                    setLoadState(ExceptionLayout.LayoutState.DATA);
                    if (isTabVisible()) {
                        View view = getView();
                        RecyclerView recyclerView = (RecyclerView) (view == null ? null
                                : view.findViewById(R.id.recyclerView));
                        if (recyclerView == null) return;
                        // Posting defers the report until the RecyclerView has laid out the new
                        // items, so the visible positions are current.
                        recyclerView.post(() -> reportVisibleAfterLayout(ClassifyTabFragment.this));
                    }
                }

                @Override public void onNoMore() {
                    // Only stops scroll-triggered paging; the list already loaded stays shown.
                    shouldLoadMore = false;
                    setLoadState(ExceptionLayout.LayoutState.DATA);
                }

                private static void reportVisibleAfterLayout(final @NonNull ClassifyTabFragment layer2) {
                    layer2.reportVisibleItems();
                }

                // The existing list stays in DATA state and only a toast is shown; isAdded is
                // checked because getContext returns null once the fragment is detached.
                @Override public void onNoNetwork() {
                    setLoadState(ExceptionLayout.LayoutState.DATA);
                    if (isAdded()) {
                        ToastUtils.show(getContext(), R.string.no_network);
                    }
                }

                // Handled like onNoNetwork: the list is kept and a toast is shown only while the
                // fragment is attached.
                @Override public void onStoreLoadFailed() {
                    setLoadState(ExceptionLayout.LayoutState.DATA);
                    if (isAdded()) {
                        ToastUtils.show(getContext(), R.string.store_load_failed);
                    }
                }

                @Override public void onLoading() {
                    setLoadState(ExceptionLayout.LayoutState.LOADING);
                }
            });
        }
    }

    @Override public void onLoadMore() {
        loadNextPage();
    }

    /**
     * Acts at most once per request. The flag becomes FALSE before the listener is added, and the
     * listener scrolls to position 0 on the first layout with a non-zero height, then removes
     * itself.
     */
    public final void scrollToTopOnLayout() {
        if (!Objects.equals(pendingScrollToTop, Boolean.TRUE)) {
            return;
        }
        pendingScrollToTop = Boolean.FALSE;
        ((RecyclerView) getView().findViewById(R.id.recyclerView)).getViewTreeObserver().
                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override public void onGlobalLayout() {
                        View view = getView();
                        if ((view == null ? null : view.findViewById(R.id.recyclerView)) == null) {
                            return;
                        }
                        // A layout with zero height is skipped, and the listener stays attached
                        // until the list has real size.
                        if (((RecyclerView) getView().findViewById(R.id.recyclerView)).getMeasuredHeight() > 0) {
                            LinearLayoutManager layoutManager = ClassifyTabFragment.this.layoutManager;
                            if (layoutManager != null) {
                                layoutManager.scrollToPosition(0);
                            }
                            // Both branches detach this listener; the flag only chooses which of
                            // the two ViewTreeObserver methods is called.
                            if (FeatureFlags.enabled) {
                                ((RecyclerView) getView().findViewById(R.id.recyclerView)).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            } else {
                                ((RecyclerView) getView().findViewById(R.id.recyclerView)).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }
                        }
                    }
                });
    }

    /**
     * Reports only for the all tab, and only when the tracker count is 0, the tracker state is not
     * 2, the adapter and layout manager both exist and the visible range is valid.
     */
    public final void reportVisibleItems() {
        if (!isAllTab()) {
            return;
        }
        final boolean isAllList = ResourcePanelDragTracker.instance.getTracker().getCount() == 0 && classifyType == 0;
        if (!isAllList) {
            return;
        }
        final int apply = ResourcePanelDragTracker.instance.getTracker().getState();
        final boolean isSliding = apply == 2;
        if (isSliding) {
            return;
        }
        if (layoutManager == null || tabAdapter == null) {
            return;
        }
        final int firstVisible = layoutManager.findFirstVisibleItemPosition();
        final int lastVisible = layoutManager.findLastVisibleItemPosition();
        // Rejects -1 from an empty list and ranges that no longer fit the adapter, such as after
        // items were removed.
        if (firstVisible < 0 || firstVisible > lastVisible || lastVisible >= tabAdapter.getItemCount()) {
            return;
        }
        final StringBuilder resourceNames = new StringBuilder();
        int total = 0;
        // Only TabResource items are counted and named. For example, positions 0 to 5 holding four
        // such items give a total of "4" and four comma-joined names.
        for (int i = firstVisible; i <= lastVisible; i++) {
            Object item = tabAdapter == null ? null : tabAdapter.getItem(i);
            if (item instanceof TabResource) {
                total++;
                if (resourceNames.length() == 0) {
                    resourceNames.append(((TabResource) item).getName());
                } else {
                    resourceNames.append(",").append(((TabResource) item).getName());
                }
            }
        }
        // The third argument is 1 for any non-zero tracker state and 0 otherwise.
        TabMaterialReporter.report(resourceNames.toString(), "cutout_edit_page",
                apply != 0 ? 1 : 0, String.valueOf(total));
    }

    /**
     * These static helpers forward to the members of the given fragment.
     */
    public static final int getClassifyType(final @NonNull ClassifyTabFragment layer2) {
        return layer2.classifyType;
    }

    public static final void reportVisibleOf(final @NonNull ClassifyTabFragment layer2) {
        layer2.reportVisibleItems();
    }

    /**
     * Reports visible items when scrolling stops, and requests the next page when a downward
     * scroll reaches the end of the list.
     */
    public final class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(final @NonNull RecyclerView recyclerView, final int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                reportVisibleItems();
            }
        }

        @Override public void onScrolled(final @NonNull RecyclerView recyclerView, final int dx, final int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (dy > 0) {
                // Extent plus offset reaching the range means the bottom edge is showing; for
                // example, extent 800 plus offset 1200 against a range of 2000 counts as the
                // bottom.
                final boolean isSlideToBottom = recyclerView.computeVerticalScrollExtent()
                        + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange();
                // Categories 1 and 3 never page on scroll.
                if (isSlideToBottom && ClassifyTabFragment.this.getClassifyType(ClassifyTabFragment.this) != 1
                        && ClassifyTabFragment.this.getClassifyType(ClassifyTabFragment.this) != 3) {
                    tryLoadMore();
                }
            }
        }
    }

    /**
     * Posts a visibility report for after the next layout when the adapter has items, and
     * refreshes every row when the sticker config has become enabled since it was last seen.
     */
    @Override public void onResume2() {
        if ((tabAdapter == null ? 0 : tabAdapter.getItemCount()) > 0) {
            ((RecyclerView) getView().findViewById(R.id.recyclerView)).post(() -> reportVisibleOnLayout(ClassifyTabFragment.this));
        }
        if (!beautyGroup && StickerResourceConfig.config.isEnabled()) {
            if (tabAdapter != null) {
                tabAdapter.notifyDataSetChanged();
            }
            // The flag is updated only inside this branch, so a later switch back off is not
            // recorded here.
            beautyGroup = StickerResourceConfig.config.isEnabled();
        }
    }

    public static final void reportVisibleOnLayout(final @NonNull ClassifyTabFragment layer2) {
        layer2.reportVisibleItems();
    }

    public final void loadNextPage() {
        if (tabAdapter != null) {
            tabAdapter.loadMore();
        }
    }

    public static final void tryLoadMoreOf(final @NonNull ClassifyTabFragment layer2) {
        layer2.tryLoadMore();
    }

    public static final void loadNextPageOf(final @NonNull ClassifyTabFragment layer2) {
        layer2.loadNextPage();
    }

    public static final @Nullable GridLayoutManager layoutManagerOf(final @NonNull ClassifyTabFragment layer2) {
        return layer2.layoutManager;
    }

    public static final void setShouldLoadMore(final @NonNull ClassifyTabFragment layer2, final boolean value) {
        layer2.shouldLoadMore = value;
    }

    /**
     * Scrolls at once if the view exists, and leaves the flag TRUE, so the next onViewCreated
     * scrolls again once the list has height.
     */
    public final void requestScrollToTop() {
        pendingScrollToTop = Boolean.TRUE;
        View view = getView();
        RecyclerView mRecyclerView = (RecyclerView) (view == null ? null : view.findViewById(R.id.recyclerView));
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

}
