/*
 * Shows a staggered feed of template and ad entries and connects it to a CameraHomeFeedPresenter.
 * onCreate builds and attaches the presenter, which is kept in toastUtil, and onViewCreated wires
 * up the adapter, the swipe-refresh spinner, the scroll listener and the error view. Adapter
 * callbacks and refresh requests go to the presenter, and the CameraHomeFeedView callbacks below
 * update the adapter state, the spinner and the ExceptionLayout. When scrolling stops or data
 * arrives, each visible item is logged once through seenIds, and the completely visible range is
 * handed to the adapter. The presenter lives from onCreate to onDestroy and the adapter only from
 * onViewCreated to onDestroyView, so every use null-checks them.
 */
package app.ads.camera.module.home.feed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.filter.camera.lite.R;

import java.util.HashSet;
import java.util.List;

import widget.ExceptionLayout;

import app.ads.camera.base.BaseFeedPageFragment;
import app.ads.camera.module.bridge.EventTracker;
import app.feed.model2.FeedBean;
import app.core.module.common.home.stats.ToolBar2;
import app.ads.camera.module.home.feed.adapter.HomeFeedAdapter;
import app.ads.camera.module.home.feed.contract.CameraHomeFeedView;
import app.ads.camera.module.home.feed.presenter.CameraHomeFeedPresenter;
import app.ads.camera.module.listener.click.OnPositionClickListener;
import app.ads.camera.module.template.data.model.item.TemplateItem;
import app.ads.camera.util.ToastUtil;
import app.ads.module.sdk.core.feed.AdItem;
import app.ui.immersive.LoadState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CameraHomeFeedFragment extends BaseFeedPageFragment implements CameraHomeFeedView, ExceptionLayout.ReloadListener {
    /**
     * Created in setupList and cleared in onDestroyView, so it is null whenever there is no view;
     * every use checks for that.
     */
    public HomeFeedAdapter adapter;
    /**
     * Told onIdle when scrolling stops and onScroll during any other scroll state, but only when
     * it is non-null.
     */
    public FeedScrollListener beautyGroup;
    /**
     * Holds the presenter built in onCreate; adapter callbacks, refresh requests and lifecycle
     * forwarding all reach the presenter through this field and are skipped once it is null.
     */
    public CameraHomeFeedPresenter toastUtil;
    /**
     * Set on the first onResume so that presenter.onStart runs once per fragment instance there;
     * it is not reset when the view is recreated.
     */
    public boolean loaded;
    /**
     * Scratch buffer for reportVisibleItems; StaggeredGridLayoutManager writes one position per
     * span into it, so the layout may have at most two spans, and index 1 is read after the second
     * call.
     */
    public final int[] positions = new int[2];
    /**
     * Template names and ad ids (as strings) share this one set, so an item is logged at most once
     * for the life of the fragment instance.
     */
    public final HashSet<String> seenIds = new HashSet<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One presenter per fragment instance; it survives view recreation because it is only
        // cleared in onDestroy.
        CameraHomeFeedPresenter presenter = new CameraHomeFeedPresenter();
        attachPresenter(presenter);
        toastUtil = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter drops the list's reference to it; setupList builds a fresh adapter
        // on the next onViewCreated.
        RecyclerView rvTemplateFeed = getView() == null ? null : getView().findViewById(R.id.rv_template_feed);
        if (rvTemplateFeed != null) {
            rvTemplateFeed.setAdapter(null);
        }
        adapter = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter reference is cleared here, matching the onCreate that sets it.
        toastUtil = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paused on every pause; onResume below resumes it each time.
        if (toastUtil != null) {
            toastUtil.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume starts the presenter before resuming it; later resumes only call
        // onResume.
        if (!loaded) {
            if (toastUtil != null) {
                toastUtil.onStart();
            }
            loaded = true;
        }
        if (toastUtil != null) {
            toastUtil.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (adapter != null) {
            adapter.onStop();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view now exists, so setupList can find the list, the refresh layout and the error
        // view.
        setupList();
    }

    private void refreshLater() {
        if (toastUtil != null) {
            toastUtil.refresh();
        }
    }

    // Hands the completely visible range to the adapter.
    public final void checkFullyVisible() {
        // Returns early when there is no view or no list, for example after onDestroyView.
        if ((getView() == null ? null : getView().findViewById(R.id.rv_template_feed)) == null) {
            return;
        }
        RecyclerView rv = getView() == null ? null : getView().findViewById(R.id.rv_template_feed);
        RecyclerView.LayoutManager lmGeneric = rv == null ? null : rv.getLayoutManager();
        StaggeredGridLayoutManager lm = lmGeneric instanceof StaggeredGridLayoutManager ? (StaggeredGridLayoutManager) lmGeneric : null;
        // Passing null lets the layout manager allocate an array with one entry per span.
        int[] first = lm == null ? null : lm.findFirstCompletelyVisibleItemPositions(null);
        RecyclerView rv2 = getView() == null ? null : getView().findViewById(R.id.rv_template_feed);
        RecyclerView.LayoutManager lmGeneric2 = rv2 == null ? null : rv2.getLayoutManager();
        StaggeredGridLayoutManager lm2 = lmGeneric2 instanceof StaggeredGridLayoutManager ? (StaggeredGridLayoutManager) lmGeneric2 : null;
        int[] last = lm2 == null ? null : lm2.findLastCompletelyVisibleItemPositions(null);
        // Only span 0 is used: if span 0 shows items 4 to 9 completely, the adapter gets
        // scrollTo(4, 9); a span with no completely visible item reports -1, which is passed on as
        // it is.
        if (first != null && first.length != 0 && last != null && last.length != 0) {
            int f = first[0];
            int l = last[0];
            if (adapter != null) {
                adapter.scrollTo(f, l);
            }
        }
    }

    public final void setupList() {
        SwipeRefreshLayout refreshLayout = getView() == null ? null : getView().findViewById(R.id.refresh_layout);
        if (refreshLayout != null) {
            // The swipe gesture is disabled, so the spinner appears only through setRefreshing in
            // onPullRefresh and is hidden by the load callbacks.
            refreshLayout.setColorSchemeColors(ContextCompat.getColor(refreshLayout.getContext(), com.mmxjandroid.txcameracts.R.color.c1));
            refreshLayout.setEnabled(false);
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
                public void onRefresh() {
                    CameraHomeFeedFragment.this.refreshLater();
                }
            });
        }
        // Position clicks go to the presenter's handlePositionClick, while id clicks set below go
        // to onItemClick.
        HomeFeedAdapter feedAdapter = new HomeFeedAdapter(new OnPositionClickListener() {
            @Override
            public void onPositionClick(int position) {
                if (toastUtil != null) {
                    toastUtil.handlePositionClick(position);
                }
            }
        });
        feedAdapter.setEnabled(true);
        // The load-start and load-more callbacks both call the same presenter onRefresh.
        feedAdapter.setOnLoadStart(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (toastUtil != null) {
                    toastUtil.onRefresh();
                }
                return Unit.INSTANCE;
            }
        });
        feedAdapter.setOnLoadMore(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (toastUtil != null) {
                    toastUtil.onRefresh();
                }
                return Unit.INSTANCE;
            }
        });
        feedAdapter.setOnItemClick(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String id) {
                if (toastUtil != null) {
                    toastUtil.onItemClick(id);
                }
                return Unit.INSTANCE;
            }
        });
        adapter = feedAdapter;
        RecyclerView rv = getView() == null ? null : getView().findViewById(R.id.rv_template_feed);
        if (rv != null) {
            rv.setAdapter(adapter);
            rv.addOnScrollListener(new RecyclerView.OnScrollListener(){
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // State 0 is RecyclerView.SCROLL_STATE_IDLE: when the list settles, visible
                    // items are logged and the completely visible range is recomputed; while
                    // dragging or settling, the adapter gets scrollTo(-1, -1) to clear its range.
                    if (newState == 0) {
                        CameraHomeFeedFragment.this.reportVisibleItems();
                        CameraHomeFeedFragment.this.checkFullyVisible();
                        if (beautyGroup != null) {
                            beautyGroup.onIdle();
                        }
                    } else {
                        if (adapter != null) {
                            adapter.scrollTo(-1, -1);
                        }
                        if (beautyGroup != null) {
                            beautyGroup.onScroll();
                        }
                    }
                }
            });
        }
        ExceptionLayout view = getView() == null ? null : getView().findViewById(R.id.page_load_state_view);
        if (view != null) {
            // The fragment itself handles reload taps on the error view.
            view.setReloadOnclickListener(this);
        }
    }

    /**
     * Makes the same presenter refresh call as the swipe listener's refreshLater, and is public so
     * it can be triggered from outside the class.
     */
    public final void requestRefresh() {
        if (toastUtil != null) {
            toastUtil.refresh();
        }
    }

    @Override
    public void onPrepareLayout(Bundle savedInstanceState) {
        super.onPrepareLayout(savedInstanceState);
        setLayoutRes(com.mmxjandroid.txcameracts.R.layout.ss);
    }

    @Override
    public boolean onPullRefresh() {
        // Shows the spinner and returns true only when the list's vertical scroll offset is 0;
        // otherwise it returns false and leaves the spinner alone.
        if ((getView() == null ? null : getView().findViewById(R.id.rv_template_feed)).getScrollY() == 0) {
            SwipeRefreshLayout refreshLayout = getView() == null ? null : getView().findViewById(R.id.refresh_layout);
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(true);
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onDataLoaded(List<FeedBean> list, boolean hasMore) {
        // Load callbacks can arrive after the view is gone, and in that case nothing is touched.
        if (!isViewAlive()) {
            return;
        }
        SwipeRefreshLayout refreshLayout = getView() == null ? null : getView().findViewById(R.id.refresh_layout);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (adapter != null) {
            adapter.setData(list, hasMore);
        }
        RecyclerView rv = getView() == null ? null : getView().findViewById(R.id.rv_template_feed);
        if (rv != null) {
            // Posted so that visible-item logging runs after the list has laid out the new data;
            // the completely-visible check waits a further second through postDelayed.
            rv.post(new Runnable() {
                public void run() {
                    CameraHomeFeedFragment.this.reportVisibleLater();
                }
            });
        }
        RecyclerView rv2 = getView() == null ? null : getView().findViewById(R.id.rv_template_feed);
        if (rv2 != null) {
            rv2.postDelayed(new Runnable() {
                public void run() {
                    CameraHomeFeedFragment.this.checkFullyVisibleLater();
                }
            }, 1000L);
        }
    }

    private void reportVisibleLater() {
        reportVisibleItems();
    }

    private void checkFullyVisibleLater() {
        checkFullyVisible();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return getView() == null ? null : getView().findViewById(R.id.rv_template_feed);
    }

    @Override
    public void onDataAppended(List<FeedBean> list) {
        // Delegates to the interface's default implementation.
        CameraHomeFeedView.DefaultImpls.onDataAppended(this, list);
    }

    @Override
    public void onLoadStatus(Boolean success, String msg) {
        if (!isViewAlive()) {
            return;
        }
        // A null result with a non-blank message sets the adapter to NET_ERROR and toasts the
        // message; a null result with a blank or null message changes nothing. TRUE marks the list
        // COMPLETE and FALSE marks it NO_DATA.
        if (success == null) {
            if (msg != null && !StringsKt.isBlank(msg)) {
                if (adapter != null) {
                    adapter.setState(LoadState.NET_ERROR);
                }
                ToastUtil.show(requireContext(), msg);
            }
        } else if (Intrinsics.areEqual(success, Boolean.TRUE)) {
            if (adapter != null) {
                adapter.setState(LoadState.COMPLETE);
            }
        } else if (Intrinsics.areEqual(success, Boolean.FALSE)) {
            if (adapter != null) {
                adapter.setState(LoadState.NO_DATA);
            }
        }
    }

    @Override
    public void onLoadError(String msg) {
        // Hides the spinner and switches the page to NO_NET with no isViewAlive check; each view
        // lookup yields null when there is no view.
        SwipeRefreshLayout refreshLayout = getView() == null ? null : getView().findViewById(R.id.refresh_layout);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        ExceptionLayout view = getView() == null ? null : getView().findViewById(R.id.page_load_state_view);
        if (view != null) {
            view.setLayoutState(ExceptionLayout.LayoutState.NO_NET);
        }
    }

    // Reports each visible item once; positions are reported one lower than the adapter's.
    public final void reportVisibleItems() {
        StaggeredGridLayoutManager lm = null;
        RecyclerView rv = getView() == null ? null : getView().findViewById(R.id.rv_template_feed);
        RecyclerView.LayoutManager lmGeneric = null;
        if (rv != null) {
            lmGeneric = rv.getLayoutManager();
        }
        if (lmGeneric instanceof StaggeredGridLayoutManager) {
            lm = (StaggeredGridLayoutManager) lmGeneric;
        }
        if (lm == null) {
            return;
        }
        // fv is read from span 0 before the second call overwrites the shared array, and lv comes
        // from span 1: with spans showing 0..5 and 1..6, fv=0 and lv=6.
        int fv = lm.findFirstVisibleItemPositions(positions)[0];
        int lv = lm.findLastVisibleItemPositions(positions)[1];
        // An empty list reports -1 and stops here; a range that reaches past getItemCount, for
        // example lv=12 with 12 items, is skipped entirely rather than trimmed.
        if (fv < 0 || fv > lv) {
            return;
        }
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (lv >= count) {
            return;
        }
        for (int pos = fv; pos <= lv; pos++) {
            FeedBean data;
            // A position whose FeedBean or item is null, or whose item is neither a template nor
            // an ad, logs nothing.
            Object item = (adapter == null || (data = (FeedBean) adapter.getData(pos)) == null)
                    ? null : data.getItem();
            if (item == null) {
                continue;
            }
            // The logged entry is one below the adapter position; for pos=3 the event carries "2".
            int entryType = pos - 1;
            if (item instanceof TemplateItem) {
                TemplateItem t = (TemplateItem) item;
                // Keyed by name, so two templates that share a name are logged only once.
                if (seenIds.contains(t.getName())) {
                    continue;
                }
                EventTracker.logEventDetailed("template_card", "home_page", t.getName(), t.getImg(), String.valueOf(entryType), null, t.getCategory(), String.valueOf(t.getRank()), t.getTag(), "cutout_template", null, null, 3104, null);
                seenIds.add(t.getName());
                continue;
            }
            if (item instanceof AdItem) {
                AdItem t2 = (AdItem) item;
                if (seenIds.contains(String.valueOf(t2.getId()))) {
                    continue;
                }
                Context ctx = requireContext();
                Integer id = t2.getId();
                // A null ad id is passed to ToolBar2.show as 0 but stored in seenIds as "null".
                ToolBar2.show(ctx, id == null ? 0 : id.intValue());
                EventTracker.logOperation("operation_entrance", null, null, t2.getTitle(), null, "feed", null, "home_page", null, null, null, 1878, null);
                seenIds.add(String.valueOf(t2.getId()));
            }
        }
    }

    @Override
    public void onResumeTask() {
        if (toastUtil != null) {
            toastUtil.onStart();
        }
    }

    @Override
    public void onLoading() {
        // onLoading and onLoadSuccess only switch the ExceptionLayout, to LOADING and DATA
        // respectively.
        ExceptionLayout view = getView() == null ? null : getView().findViewById(R.id.page_load_state_view);
        if (view != null) {
            view.setLayoutState(ExceptionLayout.LayoutState.LOADING);
        }
    }

    @Override
    public void onLoadSuccess() {
        ExceptionLayout view = getView() == null ? null : getView().findViewById(R.id.page_load_state_view);
        if (view != null) {
            view.setLayoutState(ExceptionLayout.LayoutState.DATA);
        }
    }

    @Override
    public void onLoadError(Boolean success, String msg) {
        if (!isViewAlive()) {
            return;
        }
        SwipeRefreshLayout refreshLayout = getView() == null ? null : getView().findViewById(R.id.refresh_layout);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // A non-blank message shows a fixed string resource instead of msg itself; otherwise FALSE
        // shows a different string plus the empty page with no retry, and TRUE or null falls
        // through to scrolling the list back to the top.
        if (msg != null && !StringsKt.isBlank(msg)) {
            ToastUtil.show(requireContext(), getString(com.mmxjandroid.txcameracts.R.string.a14));
        } else if (Intrinsics.areEqual(success, Boolean.FALSE)) {
            ToastUtil.show(requireContext(), getString(com.mmxjandroid.txcameracts.R.string.nw));
            ExceptionLayout view = getView() == null ? null : getView().findViewById(R.id.page_load_state_view);
            if (view != null) {
                view.setLayoutState(ExceptionLayout.LayoutState.EMPTY_NO_TRY);
            }
        } else {
            RecyclerView rv = getView() == null ? null : getView().findViewById(R.id.rv_template_feed);
            if (rv != null) {
                rv.scrollToPosition(0);
            }
        }
    }

    @Override
    public void onLoadEmpty() {
        // Shows the same empty page as the FALSE case of onLoadError, but without a toast or an
        // isViewAlive check.
        SwipeRefreshLayout refreshLayout = getView() == null ? null : getView().findViewById(R.id.refresh_layout);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        ExceptionLayout view = getView() == null ? null : getView().findViewById(R.id.page_load_state_view);
        if (view != null) {
            view.setLayoutState(ExceptionLayout.LayoutState.EMPTY_NO_TRY);
        }
    }
}
