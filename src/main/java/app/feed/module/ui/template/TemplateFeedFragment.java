package app.feed.module.ui.template;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.view.ViewGroupKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import c.x.r.rarl;

import com.filter.camera.lite.R;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import widget.ExceptionLayout;

import app.ads.module.sdk.core.feed.AdItem;
import app.banner.ui.promo.BifacialItemViewHolder;
import app.ads.camera.module.StringDecryptor;
import app.core.module.common.analytics.EventTracker;
import app.cache.storage.EventBus;
import app.core.module.common.data.template.bean.item.TemplateItem;
import app.feed.model2.FeedBean;
import app.core.module.common.home.stats.ToolBar2;
import app.core.module.common.listener.page.PageChangeListener;
import app.rateus.prefs.RatePrefs;
import app.core.module.common.template.ui.adapter.BannerAdapter;
import app.core.module.common.template.ui.contract.TemplateFeedView;
import app.banner.ui.promo.BannerViewHolder;
import app.core.module.common.template.ui.holder.TemplateRowViewHolder;
import app.banner.ui.promo.MaterialViewHolder;
import app.banner.ui.promo.NativeAdViewHolder;
import app.banner.ui.promo.PromotionViewHolder;
import app.banner.ui.promo.ResourceViewHolder;
import app.core.module.common.template.ui.presenter.TemplatePagedFeedPresenter;
import app.ui.immersive.DataSource2;
import app.core.module.ui.BaseFeedFragment;
import app.ui.immersive.DataAdapter;
import app.ui.immersive.LoadState;
import app.core.module.ui.LoadMoreAdapter;
import app.base.core.widget.ToastUtils;
import app.feed.module.ui.widget.FeedGuideHintView;

import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class TemplateFeedFragment
extends BaseFeedFragment
implements TemplateFeedView,
ExceptionLayout.ReloadListener {
    public final int[] visiblePositions = new int[2];
    public final HashSet<String> reportedKeys = new HashSet<>();
    public final HashSet<Integer> reportedMilestones = new HashSet<>();
    public boolean pendingExpose = true;
    public boolean resumedOnce;
    public int beautyGroup;
    public BannerAdapter adapter;
    public TemplatePagedFeedPresenter feedPresenter;
    public FeedScrollStateListener scrollCallback;

    public static final void callExposure(TemplateFeedFragment fragment) {
        fragment.exposeVisibleItems();
    }

    public static final void callReportPosition(TemplateFeedFragment fragment) {
        fragment.reportVisiblePositions();
    }

    public static final void postReportPositions(TemplateFeedFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, StringDecryptor.decode(""));
        fragment.reportVisiblePositions();
    }

    public static final void postCheckTop(TemplateFeedFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, StringDecryptor.decode(""));
        fragment.checkTopItem();
    }

    public static final TemplatePagedFeedPresenter getFeedPresenter(TemplateFeedFragment fragment) {
        return fragment.feedPresenter;
    }

    public static final FeedScrollStateListener getScrollCallback(TemplateFeedFragment fragment) {
        return fragment.scrollCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TemplatePagedFeedPresenter toastUtil = new TemplatePagedFeedPresenter();
        this.bindPresenter(toastUtil);
        Unit unit = Unit.INSTANCE;
        this.feedPresenter = toastUtil;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        View view = this.getView();
        RecyclerView recyclerView = (RecyclerView) (view == null ? null : view.findViewById(R.id.rv_template_feed));
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        this.adapter = null;
        this.feedPresenter = null;
        this.scrollCallback = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        TemplatePagedFeedPresenter toastUtil = this.feedPresenter;
        if (toastUtil != null) {
            toastUtil.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!this.resumedOnce) {
            TemplatePagedFeedPresenter toastUtil = this.feedPresenter;
            if (toastUtil != null) {
                toastUtil.refresh();
            }
            this.resumedOnce = true;
        }
        TemplatePagedFeedPresenter toastUtil = this.feedPresenter;
        if (toastUtil != null) {
            toastUtil.onResume();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, StringDecryptor.decode(""));
        super.onViewCreated(view, savedInstanceState);
        this.setupRecyclerView();
    }

    @Override
    public void onRetryResult(Boolean success, String errorMsg) {
        if (!this.isPageActive()) {
            return;
        }
        if (errorMsg != null && !StringsKt.isBlank(errorMsg)) {
            ToastUtils.show(this.requireContext(), this.getString(com.mmxjandroid.txcameracts.R.string.a14));
        } else {
            if (Intrinsics.areEqual(success, Boolean.FALSE)) {
                ToastUtils.show(this.requireContext(), this.getString(com.mmxjandroid.txcameracts.R.string.nw));
                View view = this.getView();
                ExceptionLayout exceptionLayout = (ExceptionLayout) (view != null ? view.findViewById(R.id.page_load_state_view) : null);
                if (exceptionLayout != null) {
                    exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.EMPTY_NO_TRY);
                }
            } else {
                View view = this.getView();
                RecyclerView recyclerView = (RecyclerView) (view != null ? view.findViewById(R.id.rv_template_feed) : null);
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                }
            }
        }
    }

    public final void setupRecyclerView() {
        this.pendingExpose = RatePrefs.isFirstRate(this.getContext());
        BannerAdapter itemsCountChangedAction = new BannerAdapter(new PageChangeListener(){

            @Override
            public void onPageChanged(int selectedPosition) {
                TemplateFeedFragment.callExposure(TemplateFeedFragment.this);
                TemplatePagedFeedPresenter toastUtil = TemplateFeedFragment.getFeedPresenter(TemplateFeedFragment.this);
                if (toastUtil != null) {
                    toastUtil.onPageChanged(selectedPosition);
                }
            }
        });
        itemsCountChangedAction.setEnabled(true);
        itemsCountChangedAction.setRefreshAction(new Function0<Unit>(){

            @Override
            public Unit invoke() {
                TemplatePagedFeedPresenter toastUtil = TemplateFeedFragment.getFeedPresenter(TemplateFeedFragment.this);
                if (toastUtil != null) {
                    toastUtil.loadNext();
                }
                return Unit.INSTANCE;
            }
        });
        itemsCountChangedAction.setResetAction(new Function0<Unit>(){

            @Override
            public Unit invoke() {
                TemplatePagedFeedPresenter toastUtil = TemplateFeedFragment.getFeedPresenter(TemplateFeedFragment.this);
                if (toastUtil != null) {
                    toastUtil.loadNext();
                }
                return Unit.INSTANCE;
            }
        });
        itemsCountChangedAction.setTagAction(new Function1<Object, Unit>(){

            @Override
            public Unit invoke(Object value) {
                String tag = (String) value;
                Intrinsics.checkNotNullParameter(tag, StringDecryptor.decode(""));
                TemplatePagedFeedPresenter toastUtil = TemplateFeedFragment.getFeedPresenter(TemplateFeedFragment.this);
                if (toastUtil != null) {
                    toastUtil.onTag(tag);
                }
                return Unit.INSTANCE;
            }
        });
        itemsCountChangedAction.setPageAction(new Function1<Object, Unit>(){

            @Override
            public Unit invoke(Object value) {
                ((Number) value).intValue();
                TemplateFeedFragment.callExposure(TemplateFeedFragment.this);
                return Unit.INSTANCE;
            }
        });
        Unit unit = Unit.INSTANCE;
        this.adapter = itemsCountChangedAction;
        View view = this.getView();
        RecyclerView recyclerView = (RecyclerView) (view == null ? null : view.findViewById(R.id.rv_template_feed));
        if (recyclerView != null) {
            recyclerView.setAdapter(this.adapter);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
                public String scrollDirection;
                {
                    this.scrollDirection = "";
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    Intrinsics.checkNotNullParameter(recyclerView, StringDecryptor.decode(""));
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == 0) {
                        TemplateFeedFragment.callReportPosition(TemplateFeedFragment.this);
                        FeedScrollStateListener stringDecoder = TemplateFeedFragment.getScrollCallback(TemplateFeedFragment.this);
                        if (stringDecoder != null) {
                            stringDecoder.onIdle();
                        }
                    } else {
                        FeedScrollStateListener stringDecoder = TemplateFeedFragment.getScrollCallback(TemplateFeedFragment.this);
                        if (stringDecoder != null) {
                            stringDecoder.onScrolling();
                        }
                    }
                    if (this.scrollDirection.length() > 0) {
                        EventTracker.logNameValue(StringDecryptor.decode(""), null, null, null, null, null, null, null, null, null, this.scrollDirection, null, null, null, null, 31742, null);
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    Intrinsics.checkNotNullParameter(recyclerView, StringDecryptor.decode(""));
                    super.onScrolled(recyclerView, dx, dy);
                    this.scrollDirection = dy > 0 ? StringDecryptor.decode("") : StringDecryptor.decode("");
                }
            });
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration(){

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    Intrinsics.checkNotNullParameter(outRect, StringDecryptor.decode(""));
                    Intrinsics.checkNotNullParameter(view, StringDecryptor.decode(""));
                    Intrinsics.checkNotNullParameter(parent, StringDecryptor.decode(""));
                    Intrinsics.checkNotNullParameter(state, StringDecryptor.decode(""));
                    // top spacing for the first row of the two-column grid
                    if (parent.getChildAdapterPosition(view) < 2) {
                        Context context = view.getContext();
                        Intrinsics.checkNotNull(context, StringDecryptor.decode(""));
                        outRect.top = (int)DataSource2.dp(context, 10.0f);
                    }
                }
            });
        }
        View view3 = this.getView();
        ExceptionLayout exceptionLayout = (ExceptionLayout) (view3 != null ? view3.findViewById(R.id.page_load_state_view) : null);
        if (exceptionLayout != null) {
            exceptionLayout.setReloadOnclickListener(this);
        }
    }

    public final void loadMoreFeed() {
        TemplatePagedFeedPresenter toastUtil = this.feedPresenter;
        if (toastUtil != null) {
            toastUtil.loadFirst();
        }
    }

    public final void exposeVisibleItems() {
        if (this.pendingExpose) {
            return;
        }
        View view = this.getView();
        if ((view == null ? null : view.findViewById(R.id.rv_template_feed)) == null) {
            return;
        }
        RatePrefs.setRateFlag(this.getContext(), true);
        this.pendingExpose = RatePrefs.isFirstRate(this.getContext());
        View view2 = this.getView();
        View childAt = ((RecyclerView) (view2 != null ? view2.findViewById(R.id.rv_template_feed) : null)).getChildAt(0);
        if (childAt instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) childAt;
            Iterator<View> iterator = ViewGroupKt.getChildren(group).iterator();
            while (iterator.hasNext()) {
                View view3 = iterator.next();
                if (view3 instanceof rarl) {
                    Iterator<View> iterator2 = ViewGroupKt.getChildren((ViewGroup) view3).iterator();
                    while (iterator2.hasNext()) {
                        View view4 = iterator2.next();
                        if (view4 instanceof FeedGuideHintView) {
                            ((FeedGuideHintView) view4).onRecycle();
                            ((rarl) view3).removeView(view4);
                            this.recycleView(childAt);
                            break;
                        }
                    }
                }
                if (view3 instanceof FeedGuideHintView) {
                    ((FeedGuideHintView) view3).onRecycle();
                    group.removeView(view3);
                    this.recycleView(childAt);
                    return;
                }
            }
        }
    }

    public final void recycleView(View view) {
        View view2 = this.getView();
        ((RecyclerView) (view2 == null ? null : view2.findViewById(R.id.rv_template_feed))).getChildViewHolder(view)
                .setIsRecyclable(true);
    }

    @Override
    public void onPageCreated(Bundle savedInstanceState) {
        super.onPageCreated(savedInstanceState);
        this.setContentLayout(com.mmxjandroid.txcameracts.R.layout.sv);
    }

    @Override
    public boolean canScrollVertically() {
        View view = this.getView();
        if (((RecyclerView) (view == null ? null : view.findViewById(R.id.rv_template_feed))).getScrollY() == 0) {
        }
        return false;
    }

    public final void setScrollCallback(FeedScrollStateListener scrollCallback) {
        this.scrollCallback = scrollCallback;
    }

    @Override
    @SuppressLint(value={"WrongConstant"})
    public void setFeedList(List<FeedBean> feeds, boolean append) {
        Intrinsics.checkNotNullParameter(feeds, StringDecryptor.decode(""));
        if (!this.isPageActive()) {
            return;
        }
        LoadMoreAdapter loadMoreAdapter = this.adapter;
        if (loadMoreAdapter != null) {
            loadMoreAdapter.setItems(feeds, append);
        }
        View view = this.getView();
        ViewGroup recyclerView = (RecyclerView) (view == null ? null : view.findViewById(R.id.rv_template_feed));
        if (recyclerView != null) {
            recyclerView.post(new Runnable(){

                @Override
                public final void run() {
                    TemplateFeedFragment.postReportPositions(TemplateFeedFragment.this);
                }
            });
        }
        EventBus.post(new EventBus.Event<>(5, Boolean.TRUE));
    }

    public final void reportVisiblePositions() {
        View view = this.getView();
        RecyclerView recyclerView = (RecyclerView) (view == null ? null : view.findViewById(R.id.rv_template_feed));
        RecyclerView.LayoutManager layoutManager = recyclerView == null ? null : recyclerView.getLayoutManager();
        StaggeredGridLayoutManager gridLayoutManager = layoutManager instanceof StaggeredGridLayoutManager ? (StaggeredGridLayoutManager) layoutManager : null;
        if (gridLayoutManager == null) {
            return;
        }
        int n = gridLayoutManager.findFirstVisibleItemPositions(this.visiblePositions)[0];
        if (n == 0) {
            View view2 = this.getView();
            ((RecyclerView) (view2 == null ? null : view2.findViewById(R.id.rv_template_feed))).post(new Runnable(){

                @Override
                public final void run() {
                    TemplateFeedFragment.postCheckTop(TemplateFeedFragment.this);
                }
            });
        }
        int n2 = gridLayoutManager.findLastVisibleItemPositions(this.visiblePositions)[1];
        if (n >= 0 && n <= n2) {
            LoadMoreAdapter loadMoreAdapter = this.adapter;
            if (n2 < (loadMoreAdapter == null ? 0 : loadMoreAdapter.getItemCount())) {
                Iterator iterator = new IntRange(n, n2).iterator();
                while (iterator.hasNext()) {
                    int position = ((IntIterator) iterator).nextInt();
                    DataAdapter dataAdapter = this.adapter;
                    Object value;
                    FeedBean data;
                    if (dataAdapter != null && (data = (FeedBean) dataAdapter.getData(position)) != null) {
                        value = data.getValue();
                    } else {
                        value = null;
                    }
                    if (value == null) continue;
                    position--;
                    if (value instanceof TemplateItem) {
                        TemplateItem templateItem = (TemplateItem) value;
                        if (this.reportedKeys.contains(templateItem.getKey())) continue;
                        EventTracker.logPositionBasic(StringDecryptor.decode(""), StringDecryptor.decode(""), templateItem.getKey(), templateItem.getName(), String.valueOf(position), null, templateItem.getType(), String.valueOf(templateItem.getCount()), templateItem.getSource(), StringDecryptor.decode(""), null, null, 3104, null);
                        this.reportedKeys.add(templateItem.getKey());
                    } else if (value instanceof AdItem) {
                        AdItem adItem = (AdItem) value;
                        if (this.reportedKeys.contains(String.valueOf(adItem.getId()))) continue;
                        Context ctx = this.requireContext();
                        Integer id = adItem.getId();
                        ToolBar2.show(ctx, id == null ? 0 : id.intValue());
                        EventTracker.logEventDetailed(StringDecryptor.decode(""), null, null, adItem.getTitle(), null, StringDecryptor.decode(""), null, StringDecryptor.decode(""), null, null, null, 1878, null);
                        this.reportedKeys.add(String.valueOf(adItem.getId()));
                    }
                    if (this.beautyGroup >= position) continue;
                    this.beautyGroup = position;
                    // scroll depth is reported once per milestone bucket
                    int reportedMilestone = position >= 200 ? 200 : (position >= 150 ? 150 : (position >= 100 ? 100 : (position >= 50 ? 50 : (position >= 30 ? 30 : (position >= 15 ? 15 : (position >= 5 ? 5 : 0))))));
                    if (this.reportedMilestones.contains(reportedMilestone) || reportedMilestone <= 0) continue;
                    this.reportedMilestones.add(reportedMilestone);
                    EventTracker.logEventDetailed(StringDecryptor.decode(""), null, null, null, null, null, null, null, String.valueOf(reportedMilestone), null, null, 1790, null);
                }
            }
        }
    }

    @Override
    public RecyclerView getRecycler() {
        View view = this.getView();
        return (RecyclerView) (view == null ? null : view.findViewById(R.id.rv_template_feed));
    }

    @Override
    public void updateFeed(List<FeedBean> feeds) {
        Intrinsics.checkNotNullParameter(feeds, StringDecryptor.decode(""));
        BannerAdapter bannerAdapter = this.adapter;
        if (bannerAdapter != null) {
            bannerAdapter.refreshItems(feeds);
        }
        if ((bannerAdapter = this.adapter) != null) {
            bannerAdapter.notifyItemChanged(0);
        }
    }

    @Override
    public void onLoadResult(Boolean success, String errorMsg) {
        if (!this.isPageActive()) {
            return;
        }
        if (success == null) {
            if (errorMsg == null || StringsKt.isBlank(errorMsg)) {
                return;
            }
            BannerAdapter bannerAdapter = this.adapter;
            if (bannerAdapter != null) {
                bannerAdapter.setState(LoadState.NET_ERROR);
            }
            ToastUtils.show(this.requireContext(), errorMsg);
        } else if (Intrinsics.areEqual(success, true)) {
            BannerAdapter bannerAdapter = this.adapter;
            if (bannerAdapter != null) {
                bannerAdapter.setState(LoadState.COMPLETE);
            }
        } else if (Intrinsics.areEqual(success, false)) {
            BannerAdapter bannerAdapter = this.adapter;
            if (bannerAdapter != null) {
                bannerAdapter.setState(LoadState.NO_DATA);
            }
        }
    }

    @Override
    public void onLoadError(String errorMsg) {
        Intrinsics.checkNotNullParameter(errorMsg, StringDecryptor.decode(""));
        View view = this.getView();
        ExceptionLayout exceptionLayout = (ExceptionLayout) (view == null ? null : view.findViewById(R.id.page_load_state_view));
        if (exceptionLayout != null) {
            exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.NO_NET);
        }
    }

    @Override
    public void onRefreshStart() {
        TemplatePagedFeedPresenter toastUtil = this.feedPresenter;
        if (toastUtil != null) {
            toastUtil.refresh();
        }
    }

    @Override
    public void onEmpty() {
        View view = this.getView();
        ExceptionLayout exceptionLayout = (ExceptionLayout) (view == null ? null : view.findViewById(R.id.page_load_state_view));
        if (exceptionLayout != null) {
            exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.EMPTY_NO_TRY);
        }
    }

    public void scrollToTop() {
        View view = this.getView();
        RecyclerView recyclerView = (RecyclerView) (view == null ? null : view.findViewById(R.id.rv_template_feed));
        if (recyclerView != null) {
            recyclerView.stopScroll();
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onDataLoaded() {
        View view = this.getView();
        ExceptionLayout exceptionLayout = (ExceptionLayout) (view == null ? null : view.findViewById(R.id.page_load_state_view));
        if (exceptionLayout != null) {
            exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.DATA);
        }
    }

    @Override
    public void onLoading() {
        View view = this.getView();
        ExceptionLayout exceptionLayout = (ExceptionLayout) (view == null ? null : view.findViewById(R.id.page_load_state_view));
        if (exceptionLayout != null) {
            exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.LOADING);
        }
    }

    public final void checkTopItem() {
        if (this.pendingExpose) {
            return;
        }
        View view = this.getView();
        if ((view == null ? null : view.findViewById(R.id.rv_template_feed)) == null) {
            return;
        }
        View view2 = this.getView();
        RecyclerView recyclerView = (RecyclerView) (view2 == null ? null : view2.findViewById(R.id.rv_template_feed));
        RecyclerView.LayoutManager layoutManager = recyclerView == null ? null : recyclerView.getLayoutManager();
        StaggeredGridLayoutManager gridLayoutManager = layoutManager instanceof StaggeredGridLayoutManager ? (StaggeredGridLayoutManager) layoutManager : null;
        if (gridLayoutManager == null) {
            return;
        }
        if (gridLayoutManager.findFirstVisibleItemPositions(this.visiblePositions)[0] != 0) {
            return;
        }
        View view4 = this.getView();
        View childAt = ((RecyclerView) (view4 == null ? null : view4.findViewById(R.id.rv_template_feed))).getChildAt(0);
        View view5 = this.getView();
        RecyclerView.ViewHolder holder = ((RecyclerView) (view5 != null ? view5.findViewById(R.id.rv_template_feed) : null)).getChildViewHolder(childAt);
        if (!(holder instanceof BannerViewHolder) && !(holder instanceof PromotionViewHolder) && !(holder instanceof BifacialItemViewHolder) && !(holder instanceof MaterialViewHolder) && !(holder instanceof TemplateRowViewHolder) && !(holder instanceof NativeAdViewHolder) && !(holder instanceof ResourceViewHolder)) {
            return;
        }
        holder.setIsRecyclable(false);
        LinearLayout overlay = new FeedGuideHintView(this.requireContext());
        if (holder instanceof NativeAdViewHolder) {
            FrameLayout container = (FrameLayout) holder.itemView.findViewById(com.mmxjandroid.txcameracts.R.id.ss);
            overlay.setLayoutParams(new ViewGroup.LayoutParams(container.getWidth(), container.getHeight()));
            container.addView(overlay);
            container.postInvalidate();
        } else if (childAt instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) childAt;
            for (Iterator<View> iterator = ViewGroupKt.getChildren(viewGroup).iterator(); iterator.hasNext();) {
                View child = iterator.next();
                if (child instanceof rarl) {
                    for (Iterator<View> iterator2 = ViewGroupKt.getChildren((ViewGroup) child).iterator(); iterator2.hasNext();) {
                        // an overlay is already attached
                        if (iterator2.next() instanceof FeedGuideHintView) {
                            return;
                        }
                    }
                    RelativeLayout relativeLayout = (rarl) child;
                    overlay.setLayoutParams(new ViewGroup.LayoutParams(relativeLayout.getWidth(), relativeLayout.getHeight()));
                    relativeLayout.addView(overlay);
                    child.postInvalidate();
                    return;
                }
                if (child instanceof FeedGuideHintView) {
                    return;
                }
            }
            overlay.setLayoutParams(new ViewGroup.LayoutParams(viewGroup.getWidth(), viewGroup.getHeight()));
            viewGroup.addView(overlay);
            childAt.postInvalidate();
        }
    }
}
