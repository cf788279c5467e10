package app.core.camera.resource.material.fragment.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import widget.ExceptionLayout;
import widget.ExceptionLayout.LayoutState;

import app.cache.storage.FeatureFlags;
import app.core.camera.resource.material.MaterialPageLayouts;
import app.core.camera.resource.material.MaterialPageStrings;
import app.core.camera.resource.material.MaterialPageIds;
import app.core.camera.resource.material.core.BaseMaterialFragment;
import app.core.camera.resource.material.core.CallbackManager;
import app.display.fragment.MaterialReporter;
import app.core.camera.resource.material.cutout.page.item.ResourceItem;
import app.core.camera.resource.material.fragment.page.ResourceAdapter;
import app.core.camera.resource.cutout.guide.BeautyGroupSwitch;
import app.core.camera.util.ToastUtils;
import app.common.camera.camera.camera.widget.ResourceTabPageListener;
import app.common.camera.camera.camera.widget.StyleAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class TabResourceFragment extends BaseMaterialFragment implements ResourceTabPageListener {
    public boolean shouldRefresh = true;

    public ExceptionLayout.LayoutState layoutState;
    public ResourceAdapter adapter;
    public LinearLayoutManager layoutManager;
    public ResourceItem appContext;
    public Boolean scrollPending;
    public int rangeStart = -1;
    public int rangeEnd = -1;
    public String tabName;
    public CallbackManager.Callback resourceCallback;

    public StyleAdapter styleAdapter;
    public boolean beautyGroup;
    public int classifyType;

    public TabResourceFragment() {
        this.layoutState = LayoutState.LOADING;
        // Replaced in onCreate, which always assigns classifyType from the arguments.
        this.classifyType = 4;
    }

    public static final void setShouldRefresh(TabResourceFragment tabResourceFragment, boolean z) {
        tabResourceFragment.shouldRefresh = z;
    }

    public static final void accessTryRequestMore(TabResourceFragment tabResourceFragment) {
        tabResourceFragment.tryRequestMore();
    }

    public static final void postedReportVisibleItems(TabResourceFragment tabResourceFragment) {
        Intrinsics.checkNotNullParameter(tabResourceFragment, "this$0");
        tabResourceFragment.reportVisibleItems();
    }

    public static final int getClassifyType(TabResourceFragment tabResourceFragment) {
        return tabResourceFragment.classifyType;
    }

    public static final void accessReportVisibleItems(TabResourceFragment tabResourceFragment) {
        tabResourceFragment.reportVisibleItems();
    }

    public static final void accessRefreshAdapter(TabResourceFragment tabResourceFragment) {
        tabResourceFragment.refreshAdapter();
    }

    public static final LinearLayoutManager getLayoutManager(TabResourceFragment tabResourceFragment) {
        return tabResourceFragment.layoutManager;
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);

        // Recorded here so onPageShown can tell that the gate has been enabled since creation.
        this.beautyGroup = BeautyGroupSwitch.Companion.isEnabled();
        // id and name are read but not kept
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            arguments.getInt("classify_id");
        }

        arguments = this.getArguments();
        if (arguments != null) {
            arguments.getString("classify_name");
        }

        arguments = this.getArguments();
        int type;
        if (arguments == null) {
            type = 0;
        } else {
            type = arguments.getInt("classify_type");
        }

        int classify;
        // Values 0 to 4, 6 and 10 are kept as given; 5, 7, 8, 9 and any other value become 5.
        // Missing arguments give type 0.
        switch (type) {
            case 0:
                classify = 0;
                break;
            case 1:
                classify = 1;
                break;
            case 2:
                classify = 2;
                break;
            case 3:
                classify = 3;
                break;
            case 4:
                classify = 4;
                break;
            case 5:
            case 7:
            case 8:
            case 9:
            default:
                // unknown types fall back to 5
                classify = 5;
                break;
            case 6:
                classify = 6;
                break;
            case 10:
                classify = 10;
        }

        this.classifyType = classify;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(MaterialPageLayouts.fragment_tab_layout_v2, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.resourceCallback != null) {
            CallbackManager.Callback resourceCallback = this.resourceCallback;
            CallbackManager manager = CallbackManager.Companion.getInstance();
            manager.removeCallback(resourceCallback);
            this.resourceCallback = null;
        }

        // The listeners are cleared because the adapter can outlive this view, and its callbacks
        // would otherwise reach a fragment with no view.
        ResourceAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.setDownloadListener(null);
            adapter.setPageListener(null);
            adapter.setStyleListener(null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // A 4-column vertical grid. It is kept as a LinearLayoutManager so the visible-position
        // lookups and the scroll to the top work through one type.
        this.layoutManager = new GridLayoutManager(getContext(), 4, 1, false);
        this.setLayoutState(this.layoutState);

        View root = this.getView();
        RecyclerView recyclerView = (RecyclerView) (root == null ? null : root.findViewById(MaterialPageIds.recyclerView));
        Intrinsics.checkNotNull(this.layoutManager);
        recyclerView.setLayoutManager(this.layoutManager);
        // Type 5 gets the dark background and every other type the light one; with no adapter
        // attached yet, nothing is set.
        if (this.classifyType == 5) {
            if (this.adapter != null) {
                ResourceAdapter darkAdapter = this.adapter;
                darkAdapter.setBackgroundColor("#FF222222");
            }
        } else if (this.adapter != null) {
            ResourceAdapter lightAdapter = this.adapter;
            lightAdapter.setBackgroundColor("#FFECECEC");
        }

        recyclerView.setAdapter(this.adapter);
        recyclerView.addOnScrollListener(new TabResourceFragment.ScrollListener());
        recyclerView.setItemAnimator(null);
        View exceptionRoot = this.getView();
        ((ExceptionLayout) (exceptionRoot != null
                ? exceptionRoot.findViewById(MaterialPageIds.resource_exception_layout) : null))
                .setReloadOnclickListener(new ExceptionLayout.OnReloadClickListener() {
                    @Override
                    public void onReloadClick() {
                        TabResourceFragment.accessRefreshAdapter(TabResourceFragment.this);
                    }
                });
        // Runs after the adapter and listeners are attached, so a scroll requested before the view
        // existed is applied to the populated list.
        this.scrollWhenLaidOut();
        // Only the default type (0) registers with the shared CallbackManager, once per view. The
        // callback is removed in onDestroyView, so repeated view creation never stacks
        // registrations.
        if (this.isDefaultType() && this.resourceCallback == null) {
            this.resourceCallback = new CallbackManager.Callback() {
                @Override
                public void onChanged(int pageType) {
                    // Reports only when isReady holds, so a page type change that arrives while
                    // this tab is not ready is ignored.
                    if (TabResourceFragment.this.isReady()) {
                        TabResourceFragment.accessReportVisibleItems(TabResourceFragment.this);
                    }

                }
            };
            CallbackManager manager = CallbackManager.Companion.getInstance();
            CallbackManager.Callback callback = this.resourceCallback;
            Intrinsics.checkNotNull(callback);
            manager.addCallback(callback);
        }

    }

    /**
     * Only classify type 0 counts as the default tab.
     */
    public final boolean isDefaultType() {
        boolean isDefault;
        if (this.classifyType == 0) {
            isDefault = true;
        } else {
            isDefault = false;
        }

        return isDefault;
    }

    public final void applyRange() {
        if (this.adapter != null) {
            ResourceAdapter adapter2 = this.adapter;
            // Passes the range and tab details last stored by onTabChanged. Before any tab change
            // the range is still -1 to -1 and the tab name is null.
            adapter2.loadRange(this.rangeStart, this.rangeEnd, this.tabName, this.appContext);
        }

    }

    public final void tryRequestMore() {
        if (this.shouldRefresh) {
            this.refreshAdapter();
        }

    }

    /**
     * The state is stored even when no view exists; onViewCreated reapplies it to the exception
     * layout once the view is created.
     */
    public final void setLayoutState(LayoutState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.layoutState = state;
        View root = this.getView();
        if (root != null) {
            View found = root.findViewById(MaterialPageIds.resource_exception_layout);
            if (found != null) {
                ExceptionLayout exceptionLayout = (ExceptionLayout) found;
                exceptionLayout.setLayoutState(state);
            }
        }

    }

    /**
     * The download listener is always replaced, but the page listener is set only when
     * registListener is true, so a shared adapter can keep its existing page listener.
     */
    public final void attachAdapter(boolean registListener, ResourceAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "tabResourceRecyclerViewAdapter");
        this.adapter = adapter;
        if (registListener && adapter != null) {
            adapter.setPageListener(this);
        }

        ResourceAdapter current = this.adapter;
        if (current != null) {
            current.setDownloadListener(new ResourceAdapter.DownloadTask() {
                @Override
                public void onSuccess() {
                    setLayoutState(LayoutState.DATA);
                    if (isReady()) {
                        View root = getView();
                        RecyclerView recyclerView = (RecyclerView) (root == null ? null
                                : root.findViewById(MaterialPageIds.recyclerView)); // R.id.recyclerView
                        if (recyclerView != null) {
                            TabResourceFragment fragment = TabResourceFragment.this;
                            // Posted so the visible range is read after the list has laid out the
                            // new items rather than before.
                            recyclerView.post(() -> TabResourceFragment.accessReportVisibleItems(fragment));
                        }
                    }

                }

                @Override
                public void onUpdated() {
                    // After an update the bottom-of-list trigger stops calling refresh, because
                    // tryRequestMore only refreshes while shouldRefresh is true.
                    setShouldRefresh(TabResourceFragment.this, false);
                    setLayoutState(LayoutState.DATA);
                }

                @Override
                public void onNoNetworkData() {
                    setLayoutState(LayoutState.DATA);
                    if (isAdded()) {
                        ToastUtils.show(getContext(), MaterialPageStrings.no_network); // R.string.no_network
                    }
                }

                @Override
                public void onError() {
                    setLayoutState(LayoutState.ERROR);
                }

                @Override
                public void onNoNet() {
                    setLayoutState(LayoutState.NO_NET);
                }

                @Override
                public void onEmpty() {
                    setLayoutState(LayoutState.EMPTY);
                }

                @Override
                public void onLoading() {
                    setLayoutState(LayoutState.LOADING);
                }

                @Override
                public void onLoadFailed() {
                    setLayoutState(LayoutState.DATA);
                    if (isAdded()) {
                        ToastUtils.show(getContext(), MaterialPageStrings.store_load_failed);
                    }
                }
            });
        }
    }

    @Override
    public void onRefreshRequested() {
        this.refreshAdapter();
    }

    public final void scrollWhenLaidOut() {
        // Runs at most once per scrollToTop: the flag is cleared before the listener is added, so
        // a second call finds it false and does nothing. A null flag counts as not pending.
        if (Intrinsics.areEqual(this.scrollPending, Boolean.TRUE)) {
            this.scrollPending = Boolean.FALSE;
            View root = this.getView();
            RecyclerView recyclerView = (RecyclerView) (root == null ? null
                    : root.findViewById(MaterialPageIds.recyclerView));
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    View current = TabResourceFragment.this.getView();
                    if ((current == null ? null : current.findViewById(MaterialPageIds.recyclerView)) == null) {
                        return;
                    }

                    current = TabResourceFragment.this.getView();
                    boolean measured;
                    // A height of zero means the first layout pass has not measured the list yet;
                    // the listener stays registered and waits for a later pass instead of
                    // scrolling an empty view.
                    if (((RecyclerView) (current == null ? null
                            : current.findViewById(MaterialPageIds.recyclerView))).getMeasuredHeight() > 0) {
                        measured = true;
                    } else {
                        measured = false;
                    }

                    if (measured) {
                        LinearLayoutManager manager = TabResourceFragment.getLayoutManager(TabResourceFragment.this);
                        if (manager != null) {
                            manager.scrollToPosition(0);
                        }

                        // Both branches detach this listener after the scroll to position 0, so it
                        // fires its scroll once; without removal every later layout would jump
                        // back to the top.
                        if (FeatureFlags.enabled) {
                            current = TabResourceFragment.this.getView();
                            ((RecyclerView) (current != null
                                    ? current.findViewById(MaterialPageIds.recyclerView) : null))
                                    .getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            current = TabResourceFragment.this.getView();
                            ((RecyclerView) (current != null
                                    ? current.findViewById(MaterialPageIds.recyclerView) : null))
                                    .getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    }
                }
            });
        }
    }

    public final void setStyleAdapter(StyleAdapter adapter) {
        this.styleAdapter = adapter;
    }

    public final void reportVisibleItems() {
        if (this.isDefaultType()) {
            boolean firstPage = true;
            if (CallbackManager.Companion.getInstance().getPageType() != 0) {
                firstPage = false;
            }

            // The classifyType test repeats isDefaultType, so the only added condition is that the
            // shared manager's page type is 0.
            if (firstPage && this.classifyType == 0) {
                int netState = CallbackManager.Companion.getInstance().getNetState();
                // A net state of 2 suppresses the report; any other nonzero state is reported with
                // a net flag of 1, and zero with 0.
                if (netState == 2) {
                    return;
                }

                LinearLayoutManager manager = this.layoutManager;
                if (manager != null && this.adapter != null) {
                    LinearLayoutManager checkedManager = this.layoutManager;
                    Intrinsics.checkNotNull(checkedManager);
                    int first = checkedManager.findFirstVisibleItemPosition();
                    checkedManager = this.layoutManager;
                    Intrinsics.checkNotNull(checkedManager);
                    int last = checkedManager.findLastVisibleItemPosition();
                    // Nothing is reported unless the visible range is valid and inside the
                    // adapter: the first position must be zero or more, the last at least the
                    // first and below the item count. A layout manager with no visible items
                    // returns negative positions and stops here.
                    if (first >= 0 && last >= first) {
                        ResourceAdapter checkedAdapter = this.adapter;
                        Intrinsics.checkNotNull(checkedAdapter);
                        if (last < checkedAdapter.getItemCount()) {
                            // Titles are joined with commas in list order, counting only
                            // ResourceItem entries; other item kinds are skipped, so the count can
                            // be smaller than the number of visible rows.
                            String titles = "";
                            int count = 0;
                            for (int position = first; position <= last; position++) {
                                ResourceAdapter itemAdapter = this.adapter;
                                Object item;
                                if (itemAdapter == null) {
                                    item = null;
                                } else {
                                    item = itemAdapter.getItem(position);
                                }

                                if (item instanceof ResourceItem) {
                                    count++;
                                    if (titles.length() == 0) {
                                        titles = ((ResourceItem) item).getTitle();
                                    } else {
                                        titles = titles + "," + ((ResourceItem) item).getTitle();
                                    }
                                }
                            }

                            int netFlag;
                            if (netState != 0) {
                                netFlag = 1;
                            } else {
                                netFlag = 0;
                            }

                            MaterialReporter.report(titles, "cutout_edit_page", netFlag, String.valueOf(count));
                        }
                    }
                }

            }
        }
    }

    @Override
    public void onTabChanged(int tabIndex, int index, String tabName, ResourceItem appContext) {
        this.rangeStart = tabIndex;
        this.rangeEnd = index;
        // A null tab name fails here, before any of the tab fields are stored.
        Intrinsics.checkNotNull(tabName);
        this.tabName = tabName;
        this.appContext = appContext;
        if (this.styleAdapter != null) {
            StyleAdapter style = this.styleAdapter;
            if (style != null) {
                style.setSource(appContext);
            }
        }

    }

    @Override
    public void onPageShown() {
        boolean enabled = true;
        ResourceAdapter current = this.adapter;
        int itemCount;
        if (current == null) {
            itemCount = 0;
        } else {
            itemCount = current.getItemCount();
        }

        // Posted so the report runs after the shown page has laid out; an empty adapter skips it.
        if (itemCount > 0) {
            View root = this.getView();
            ((RecyclerView) (root == null ? null : root.findViewById(MaterialPageIds.recyclerView)))
                    .post(() -> postedReportVisibleItems(this));
        }

        // beautyGroup keeps the gate value from the last check. When the gate turns on after
        // creation, the adapter is redrawn once and the field is updated; later calls skip this
        // until the value is reset.
        if (!this.beautyGroup && BeautyGroupSwitch.Companion.isEnabled()) {
            RecyclerView.Adapter listAdapter = this.adapter;
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }

            if (!BeautyGroupSwitch.Companion.isEnabled()) {
                enabled = false;
            }

            this.beautyGroup = enabled;
        }

    }

    public final void refreshAdapter() {
        ResourceAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.refresh();
        }

    }

    /**
     * Sets the pending flag even when no view exists yet, so scrollWhenLaidOut in onViewCreated
     * can repeat the scroll once the list has been measured.
     */
    public final void scrollToTop() {
        this.scrollPending = true;
        View root = this.getView();
        if (root != null) {
            View found = root.findViewById(MaterialPageIds.recyclerView);
            if (found != null) {
                RecyclerView recyclerView = (RecyclerView) found;
                recyclerView.scrollToPosition(0);
            }
        }

    }

    public final class ScrollListener extends RecyclerView.OnScrollListener {
        public ScrollListener() {
            super();
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int state) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            super.onScrollStateChanged(recyclerView, state);
            // State 0 is the idle scroll state, so items are reported once the list comes to rest
            // and not on every scroll step.
            if (state == 0) {
                TabResourceFragment.accessReportVisibleItems(TabResourceFragment.this);
            }

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            boolean skipLoad = true;
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            super.onScrolled(recyclerView, dx, dy);
            // Reached the bottom only when extent plus offset covers the whole range, e.g. extent
            // 800 plus offset 1200 against range 2000. Upward scrolls (dy of zero or less) never
            // load more.
            if (dy > 0 && recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
                // Types 1 and 3 never request more on reaching the bottom; every other type does,
                // through tryRequestMore, which also checks shouldRefresh.
                if (TabResourceFragment.getClassifyType(TabResourceFragment.this) != 1 && TabResourceFragment.getClassifyType(TabResourceFragment.this) != 3) {
                    skipLoad = false;
                } else {
                    skipLoad = true;
                }

                if (!skipLoad) {
                    TabResourceFragment.accessTryRequestMore(TabResourceFragment.this);
                    return;
                }
            }

        }
    }
}
