package app.wallpaper.core.module.classify.classify;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import widget.ExceptionLayout;
import app.widget.SwipeRefreshTouchLayout;

import com.bramerel.edit.free.wallpaper.video.WallpaperDeActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.wallpaper.core.module.classify.WallpaperPageLoader;
import com.mmxjandroid.txcameracts.R;
import app.wallpaper.core.module.classify.data.bean.WallpaperPageResult;
import app.wallpaper.core.module.classify.data.bean.EventTracker;
import app.wallpaper.core.module.classify.data.bean.WallpaperItem;
import app.wallpaper.core.module.classify.data.request.DownloadTask;
import app.ui.immersive.LoadState;
import app.ads.camera.module.StringDecryptor;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.cache.storage.Throttle;
import app.base.core.widget.ToastUtils;
import app.cache.util.AppFacade;
import app.cache.ipc.PrefsAccess;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CategoryWallpaperListFragment extends app.base.core.module.BaseListPageFragment {
    public final WallpaperPageLoader callback;

    public DownloadTask beautyGroup;
    public boolean fromCache;
    public boolean hasLoaded;

    public EventTracker category;

    public int type;

    public String categoryName;

    public boolean isHot;

    public boolean isReady;

    public final ArrayList<Integer> loadedIds = new ArrayList<>();

    public CategoryWallpaperAdapter adapter;

    public int mode;

    final class LoadMoreListener extends Lambda implements Function0 {
        LoadMoreListener() {
            super(0);
        }

        @Override
        public Object invoke() {
            loadMore();
            return Unit.INSTANCE;
        }

        public final void loadMore() {
            CategoryWallpaperListFragment.this.updateState(true);
        }
    }

    final class RetryListener extends Lambda implements Function0 {
        RetryListener() {
            super(0);
        }

        @Override
        public Object invoke() {
            retry();
            return Unit.INSTANCE;
        }

        public final void retry() {
            CategoryWallpaperListFragment.this.updateState(false);
        }
    }

    public final void updateState(Boolean loadMore) {
        Object obj = beautyGroup;
        if (!isReady || !Boolean.TRUE.equals(loadMore)) {
            beautyGroup = Boolean.TRUE.equals(loadMore) ? obj == null ? null : ((DownloadTask) obj).copy() : buildTask();
            this.fromCache = loadMore == null ? false : loadMore;
            DownloadTask downloadTask = beautyGroup;
            if (downloadTask != null) {
                this.callback.load(this.mode, downloadTask, Boolean.FALSE.equals(loadMore));
                return;
            }
            return;
        }
        ToastUtils.show(getContext(), StringDecryptor.decrypt(""));
        CategoryWallpaperAdapter networkException = this.adapter;
        if (networkException != null) {
            networkException.setState(LoadState.NO_DATA);
        }
        View view = getView();
        ((SwipeRefreshTouchLayout) (view == null ? null : view.findViewById(R.id.refresh_layout))).setRefreshing(false);
    }

    public final void setList(List<WallpaperItem> items, boolean isLoadMore) {
        if (isAttached()) {
            View view = getView();
            ((SwipeRefreshTouchLayout) (view == null ? null : view.findViewById(R.id.refresh_layout))).setRefreshing(false);
            this.fromCache = isLoadMore;
            if (isLoadMore) {
                CategoryWallpaperAdapter networkException = this.adapter;
                if (networkException != null) {
                    networkException.addData(items);
                }
            } else {
                CategoryWallpaperAdapter networkException2 = this.adapter;
                if (networkException2 != null) {
                    networkException2.setNewData(items);
                }
            }
            CategoryWallpaperAdapter networkException3 = this.adapter;
            if (networkException3 != null) {
                networkException3.setOnItemClick((position, key) -> onItemClick(this, position, key));
            }
            DownloadTask downloadTask = this.beautyGroup;
            Integer kind = downloadTask == null ? null : downloadTask.getKind();
            if (kind != null && kind.intValue() == 1
                    && PrefsAccess.getBoolean(AppFacade.getContext(), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), true)
                    && PrefsAccess.getBoolean(AppFacade.getContext(), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), false)) {
                WallpaperDeActivity.start(getContext(), this.category, (ArrayList) (this.adapter == null ? null : this.adapter.getList()), 0, this.beautyGroup, this.mode, this.isHot);
                PrefsAccess.putBoolean(AppFacade.getContext(), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), false);
            }
            CategoryWallpaperAdapter networkException4 = this.adapter;
            if (networkException4 != null) {
                networkException4.setState(LoadState.COMPLETE);
            }
        }
    }

    public static final void onItemClick(CategoryWallpaperListFragment fragment, int position, String key) {
        if (Throttle.allow(1500L)) {
            String itemClick = StringDecryptor.decrypt(fragment.isHot ? "" : "");
            EventTracker eventTracker = fragment.category;
            EventTrackerKt.logEventFullDefaults(itemClick, null, null, null, null, null, null, null, null, null, eventTracker == null ? null : eventTracker.getName(), null, null, null, null, null, key, 64510, null);
            Context context = fragment.getContext();
            EventTracker eventTracker2 = fragment.category;
            CategoryWallpaperAdapter networkException = fragment.adapter;
            WallpaperDeActivity.start(context, eventTracker2, (ArrayList) (networkException == null ? null : networkException.getList()), position, fragment.beautyGroup, fragment.mode, fragment.isHot);
        }
    }

    @Override
    public void onNetError(String msg) {
        View view = getView();
        SwipeRefreshLayout mSwipeRefreshLayout = (SwipeRefreshTouchLayout) (view == null ? null : view.findViewById(R.id.refresh_layout));
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        View view2 = getView();
        ExceptionLayout pageLoadStateView = (ExceptionLayout) (view2 == null ? null : view2.findViewById(R.id.page_load_state_view));
        if (pageLoadStateView != null) {
            pageLoadStateView.setLayoutState(ExceptionLayout.LayoutState.NO_NET);
        }
    }

    @Override
    public void onEmpty() {
        View view = getView();
        SwipeRefreshLayout mSwipeRefreshLayout = (SwipeRefreshTouchLayout) (view == null ? null : view.findViewById(R.id.refresh_layout));
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        View view2 = getView();
        ExceptionLayout pageLoadStateView = (ExceptionLayout) (view2 == null ? null : view2.findViewById(R.id.page_load_state_view));
        if (pageLoadStateView != null) {
            pageLoadStateView.setLayoutState(ExceptionLayout.LayoutState.EMPTY_NO_TRY);
        }
    }

    @Override
    public void onLoadingStart() {
        View view = getView();
        ExceptionLayout pageLoadStateView = (ExceptionLayout) (view == null ? null : view.findViewById(R.id.page_load_state_view));
        if (pageLoadStateView != null) {
            pageLoadStateView.setLayoutState(ExceptionLayout.LayoutState.LOADING);
        }
    }

    @Override
    public void onDataReady() {
        View view = getView();
        ExceptionLayout pageLoadStateView = (ExceptionLayout) (view == null ? null : view.findViewById(R.id.page_load_state_view));
        if (pageLoadStateView != null) {
            pageLoadStateView.setLayoutState(ExceptionLayout.LayoutState.DATA);
        }
    }

    public final DownloadTask buildTask() {
        int i = this.type;
        if (i == 1) {
            return new DownloadTask(1, 20, 1, -1);
        }
        if (i != 2) {
            return new DownloadTask(1, 20, 0, this.type);
        }
        return new DownloadTask(1, 20, -1, -1);
    }

    public static final void onRefresh(CategoryWallpaperListFragment wallpaperPageFragment) {
        wallpaperPageFragment.updateState(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    public final void initViews() {
        this.callback.setOnError(new ErrorListener());
        this.callback.setOnData(new DataListener());
        View view = getView();
        SwipeRefreshTouchLayout swipeRefreshLayout = (SwipeRefreshTouchLayout) (view == null ? null : view.findViewById(R.id.refresh_layout));
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(swipeRefreshLayout.getContext(), R.color.colorPrimary));
            swipeRefreshLayout.setOnRefreshListener(() -> onRefresh(this));
        }
        int spanCount = this.mode == 0 ? 2 : 3;
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount, 1);
        CategoryWallpaperAdapter networkException = new CategoryWallpaperAdapter(this.mode == 1);
        networkException.setOnClick(new LoadMoreListener());
        networkException.setOnRetry(new RetryListener());
        networkException.setCategory(this.categoryName);
        this.adapter = networkException;
        View view2 = getView();
        RecyclerView recyclerView = (RecyclerView) (view2 == null ? null : view2.findViewById(R.id.rv_wallpaper_list));
        if (recyclerView != null) {
            recyclerView.setAdapter(this.adapter);
            recyclerView.setLayoutManager(layoutManager);
        }
        View view3 = getView();
        ExceptionLayout pageLoadStateView = (ExceptionLayout) (view3 == null ? null : view3.findViewById(R.id.page_load_state_view));
        if (pageLoadStateView != null) {
            pageLoadStateView.setReloadOnclickListener(new ReloadHandler(this));
        }
    }

    public static final class ReloadHandler implements ExceptionLayout.ReloadListener {
        final CategoryWallpaperListFragment fragment;

        ReloadHandler(CategoryWallpaperListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onReload() {
            this.fragment.updateState(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!this.hasLoaded) {
            this.hasLoaded = true;
            updateState(null);
            String decrypt = StringDecryptor.decrypt("");
            EventTracker eventTracker = this.category;
            EventTrackerKt.logEventMinimal(decrypt, null, eventTracker == null ? null : eventTracker.getName());
        }
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        inflateLayout(R.layout.fragment_single_category);
    }

    public final void checkAndReset() {
        CategoryWallpaperAdapter networkException = this.adapter;
        if (networkException != null && networkException != null && networkException.isEmpty()) {
            updateState(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        View view = getView();
        SwipeRefreshTouchLayout swipeRefresh = (SwipeRefreshTouchLayout) (view == null ? null : view.findViewById(R.id.refresh_layout));
        if (swipeRefresh != null) {
            swipeRefresh.setOnRefreshListener(null);
            swipeRefresh.removeAllViews();
            ViewParent parent = swipeRefresh.getParent();
            ViewGroup parentView = (ViewGroup) (!(parent instanceof ViewGroup) ? null : parent);
            if (parentView != null) {
                parentView.removeAllViews();
            }
        }
        this.callback.setOnError(null);
        this.callback.setOnData(null);
        CategoryWallpaperAdapter networkException = this.adapter;
        if (networkException != null) {
            networkException.setOnClick(null);
            networkException.setOnRetry(null);
            networkException.setOnItemClick(null);
        }
        View view2 = getView();
        RecyclerView recyclerView = (RecyclerView) (view2 == null ? null : view2.findViewById(R.id.rv_wallpaper_list));
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        this.adapter = null;
    }

    public CategoryWallpaperListFragment() {
        WallpaperPageLoader callback2 = new WallpaperPageLoader();
        callback2.setOnError(new ErrorListener());
        callback2.setOnData(new DataListener());
        this.callback = callback2;
    }

    final class ErrorListener extends Lambda implements Function2 {
        ErrorListener() {
            super(2);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            onError(((Number) obj).intValue(), (String) obj2);
            return Unit.INSTANCE;
        }

        public final void onError(int code, String it) {
            CategoryWallpaperAdapter networkException = CategoryWallpaperListFragment.this.adapter;
            if (networkException != null) {
                networkException.setState(LoadState.NET_ERROR);
            }
            if (!CategoryWallpaperListFragment.this.fromCache) {
                View view = CategoryWallpaperListFragment.this.getView();
                ((SwipeRefreshTouchLayout) (view == null ? null : view.findViewById(R.id.refresh_layout))).setRefreshing(false);
            }
            ToastUtils.show(CategoryWallpaperListFragment.this.getContext(), StringDecryptor.decrypt(""));
        }
    }

    final class DataListener extends Lambda implements Function1 {
        DataListener() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            onData((WallpaperPageResult) obj);
            return Unit.INSTANCE;
        }

        public final void onData(WallpaperPageResult res) {
            CategoryWallpaperListFragment.this.isReady = res.isSuccess() && res.getItems().isEmpty();
            if (res.isSuccess()) {
                Collection collection = res.getItems();
                if (collection == null || collection.isEmpty()) {
                    CategoryWallpaperAdapter networkException2 = CategoryWallpaperListFragment.this.adapter;
                    if (networkException2 != null) {
                        networkException2.setState(LoadState.NO_DATA);
                    }
                    ToastUtils.show(CategoryWallpaperListFragment.this.getContext(), StringDecryptor.decrypt(""));
                    if (!CategoryWallpaperListFragment.this.fromCache) {
                        View view = CategoryWallpaperListFragment.this.getView();
                        ((SwipeRefreshTouchLayout) (view == null ? null : view.findViewById(R.id.refresh_layout))).setRefreshing(false);
                    }
                    return;
                }
            }
            if (!CategoryWallpaperListFragment.this.fromCache) {
                CategoryWallpaperListFragment.this.loadedIds.clear();
            }
            // Keep only items whose ids have not been shown yet
            ArrayList items = new ArrayList();
            Iterator iterator = res.getItems().iterator();
            while (iterator.hasNext()) {
                WallpaperItem next = (WallpaperItem) iterator.next();
                if (!CategoryWallpaperListFragment.this.loadedIds.contains(Integer.valueOf(next.getId()))) {
                    CategoryWallpaperListFragment.this.loadedIds.add(Integer.valueOf(next.getId()));
                    items.add(next);
                }
            }
            CategoryWallpaperAdapter networkException = CategoryWallpaperListFragment.this.adapter;
            if (networkException != null) {
                networkException.setState(LoadState.COMPLETE);
            }
            CategoryWallpaperListFragment.this.setList(items, CategoryWallpaperListFragment.this.fromCache);
            String beautyGroupListShow = StringDecryptor.decrypt(CategoryWallpaperListFragment.this.isHot ? "" : "");
            EventTracker eventTracker = CategoryWallpaperListFragment.this.category;
            EventTrackerKt.logPositionDetailDefaults(beautyGroupListShow, null, null, null, null, null, null, null, null, null, null, null, null, eventTracker == null ? null : eventTracker.getName(), null, 24574, null);
        }
    }

    public CategoryWallpaperListFragment(String categoryName2, int type2, EventTracker category2, int mode2) {
        this();
        this.type = type2;
        this.categoryName = categoryName2;
        this.category = category2;
        this.mode = mode2;
        this.isHot = true;
    }
}
