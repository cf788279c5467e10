/*
 * Shows a list of filter groups and opens the editor for the group the user picks. onCreate
 * attaches a CategoryLoader as helper, wires the views, then calls showLoading, which shows a
 * spinner and passes a flag to the loader. The list arrives through refreshUI, the
 * FilterCategoryView callback. The refreshing flag is set only by pull-to-refresh; it tells
 * showLoading to skip the center spinner and tells refreshUI which indicator to stop. Each user
 * action also logs a filter_category_list analytics event.
 */
package app.widget;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.filter.camera.lite.R;

import java.util.List;

import app.ui.immersive.BaseImmersiveActivity;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.base.core.common.filter.category.CategoryLoader;
import app.base.core.common.filter.category.FilterCategoryAdapter;
import app.base.core.common.mvp.view.contract.FilterCategoryView;
import app.cache.storage.Throttle;
import sdk.internal.data.net.api.filter.FilterGroupInfo;
import app.gallery.guide.item.model.GuideConfig;
import ads.feed.adapter.AdListAdapter;
import ads.feed.adapter.BannerAdLoader;
import app.edit.core.page.model.OpenEditorPickCallback;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 滤镜分类页
 */
public final class FilterCategoryActivity extends BaseImmersiveActivity implements FilterCategoryView {

    public final String TAG = "FilterCateActivity";

    /**
     * Built on first use by getAdapter. Its click callback sends each tapped FilterGroupInfo to
     * the editor and to an analytics event, and returns Unit because Kotlin's Function1 must
     * return a value.
     */
    public final Lazy adapterLazy = LazyKt.lazy(new Function0<FilterCategoryAdapter>() {
        @Override
        public FilterCategoryAdapter invoke() {
            return new FilterCategoryAdapter(new Function1() {
                @Override
                public Object invoke(Object o) {
                    onItemClick((FilterGroupInfo) o);
                    return Unit.INSTANCE;
                }

                private void onItemClick(FilterGroupInfo item) {
                    if (isDebugLog(FilterCategoryActivity.this)) {
                        Log.d(getTag(FilterCategoryActivity.this), "item:click");
                    }
                    // The editor launch takes the clicked group's name and the event its id, both
                    // null when there is no item.
                    launchEdit(FilterCategoryActivity.this, item == null ? null : item.getName());
                    // The id is turned into text for the event, so id 12 is sent as "12". The
                    // trailing int and null are passed through unchanged to the defaults variant.
                    EventTrackerKt.logEventFullDefaults("filter_category_list", null, null,
                            "use", null, null, null,
                            null, item != null ? String.valueOf(item.getId()) : null, null,
                            null, null, null, null, null, null, null, 130806, null);
                }
            });
        }
    });

    /**
     * Assigned once in onCreate; showLoading does nothing while this is still null.
     */
    public CategoryLoader helper;

    /**
     * Never assigned in this class; while it is false, every Log.d call here is skipped.
     */
    public boolean debugLog;

    /**
     * True from a pull-to-refresh until the next refreshUI; it decides which loading indicator is
     * shown and which one is stopped.
     */
    public boolean refreshing;

    /**
     * These static bridges let the listeners in initViews and the adapter callback reach instance
     * members.
     */
    public static final void launchEdit(FilterCategoryActivity activity, final String filterGroupName) {
        activity.startToEdit(filterGroupName);
        return;
    }

    public static final String getTag(FilterCategoryActivity activity) {
        return activity.TAG;
    }

    /**
     * Sets refreshing before showLoading so the center spinner stays hidden and only the swipe
     * indicator shows progress; the loader receives true.
     */
    public static final void onPullRefresh(FilterCategoryActivity activity) {
        activity.refreshing = true;
        activity.showLoading(true);
        EventTrackerKt.logEventFullDefaults("filter_category_list", null, null,
                "refresh", null, null, null,
                null, null, null, null, null, null, null, null, null, null, 131062, null);
        return;
    }

    public static final boolean isDebugLog(FilterCategoryActivity activity) {
        return activity.debugLog;
    }

    /**
     * The add button opens the editor with the adapter's first group, or with a null name if
     * getItem(0) gives null.
     */
    public static final void onAddClick(FilterCategoryActivity activity, View view) {
        FilterGroupInfo item = activity.getAdapter().getItem(0);
        activity.startToEdit(item == null ? null : item.getName());
        // The first item is read again here so the event can log its id.
        FilterGroupInfo item1 = activity.getAdapter().getItem(0);
        EventTrackerKt.logEventFullDefaults("filter_category_list", null, null,
                "add", null, null, null,
                null, item1 != null ? String.valueOf(item1.getId()) : null, null,
                null, null, null, null, null, null, null, 130806, null);
        return;
    }

    /**
     * Reloads only while Throttle.allowShort() is true; otherwise the tap does nothing and logs
     * nothing.
     */
    public static final void onReloadClick(FilterCategoryActivity activity, View view) {
        if (Throttle.allowShort()) {
            // refreshing stays false here, so, unlike a pull-to-refresh, the center spinner is
            // shown.
            activity.showLoading(true);
            EventTrackerKt.logEventFullDefaults("filter_category_list", null, null,
                    "reload", null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    131062, null);
            return;
        }
        return;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventTrackerKt.logEventFullDefaults("filter_category_list", null, null,
                "back", null, null, null,
                null, null, null, null, null, null, null, null, null, null, 131062, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loader must be stored in helper before the showLoading call below; otherwise that
        // call would do nothing.
        CategoryLoader loader = new CategoryLoader();
        this.addAttachment(loader);
        Unit unit = Unit.INSTANCE;
        this.helper = loader;
        initViews();
        // The first load passes false, while pull-to-refresh and the reload tap pass true.
        showLoading(false);
        EventTrackerKt.logNamedEventDefaults("filter_category_list", null, null, null,
                null, null, null, null, null, null, null, 2046, null);
    }

    public final FilterCategoryAdapter getAdapter() {
        return (FilterCategoryAdapter) adapterLazy.getValue();
    }

    @Override
    public int getLayoutId() {
        return com.mmxjandroid.txcameracts.R.layout.ag;

    }

    /**
     * 刷新Ui
     */
    @Override
    public void refreshUI(List<FilterGroupInfo> data) {
        if (debugLog) {
            Log.d(TAG, Intrinsics.stringPlus("refreshUI:data = ", data.size()));
        }
        // Stops whichever indicator showLoading started: the swipe indicator after a pull,
        // otherwise the center spinner.
        if (refreshing) {
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
        } else {
            LoadingView circleProgressBar = (LoadingView) findViewById(R.id.circleProgressBar);
            if (circleProgressBar != null) {
                circleProgressBar.hide();
            }
        }
        refreshing = false;
        // Non-empty data hides the retry row, shows the list and the add button, and replaces the
        // adapter's items.
        if (!data.isEmpty()) {
            View llRefresh = (LinearLayout) findViewById(R.id.llRefresh);
            if (llRefresh != null) {
                llRefresh.setVisibility(View.GONE);
            }
            View refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
            if (refreshLayout != null) {
                refreshLayout.setVisibility(View.VISIBLE);
            }
            View ivGo = (ImageView) findViewById(R.id.ivGo);
            if (ivGo != null) {
                ivGo.setVisibility(View.VISIBLE);
            }
            getAdapter().setData(data);
        } else {
            // Empty data switches to the retry row (0 is VISIBLE, 8 is GONE) only when the adapter
            // holds nothing, so an empty refresh over an existing list leaves the old items on
            // screen.
            if (getAdapter().getItemCount() == 0) {
                View llRefresh = (LinearLayout) findViewById(R.id.llRefresh);
                if (llRefresh != null) {
                    llRefresh.setVisibility(0);
                }
                View refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
                if (refreshLayout != null) {
                    refreshLayout.setVisibility(8);
                }
                View ivClr = (ImageView) findViewById(R.id.ivGo);
                if (ivClr != null) {
                    ivClr.setVisibility(8);
                }
            }
        }
    }

    /**
     * Builds a GuideConfig with crop and rotate turned on and hands it to ShareIntents to start
     * the pick flow. filterGroupName may be null.
     */
    public final void startToEdit(String filterGroupName) {
        if (debugLog) {
            Log.d(TAG, Intrinsics.stringPlus("startToEdit:filterGroupName = ",
                    filterGroupName));
        }
        ShareIntents.ShareIntentBuilder shareIntentBuilder = ShareIntents.INSTANCE;
        GuideConfig.Factory factory = new GuideConfig.Factory();
        // The filter group name travels inside the OpenEditorPickCallback and may be null.
        factory.setPicture(new OpenEditorPickCallback("gallery_page", "edit_page",
                0, filterGroupName));
        factory.setCropEnabled(true);
        factory.setRotateEnabled(true);
        factory.setRequestCode(10004);
        factory.setFrom("edit_page");
        factory.setResultCallback(new AdListAdapter());
        factory.setBannerLoader(new BannerAdLoader());
        GuideConfig settings = factory.build();
        shareIntentBuilder.start(this, settings);
    }


    /**
     * Each view is null-checked, so if the layout lacks a view, only that view's wiring is
     * skipped.
     */
    public final void initViews() {
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(() -> {
                onPullRefresh(this);
            });
            refreshLayout.setColorSchemeResources(com.mmxjandroid.txcameracts.R.color.f3);
        }
        TextView tvRefresh = (TextView) findViewById(R.id.tvRefresh);
        if (tvRefresh != null) {
            tvRefresh.setOnClickListener((v) -> {
                onReloadClick(this, v);
            });
        }
        ImageView ivClear = (ImageView) findViewById(R.id.ivGo);
        if (ivClear != null) {
            ivClear.setOnClickListener((v) -> {
                onAddClick(this, v);
            });
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(getAdapter());
        }
    }

    /**
     * Does nothing before onCreate sets helper. The center spinner appears only when refreshing is
     * false; the loader's setState receives the flag in either case.
     */
    public final void showLoading(boolean delayed) {
        CategoryLoader state = helper;
        if (state != null) {
            if (!refreshing) {
                LoadingView circleProgressBar = (LoadingView) findViewById(R.id.circleProgressBar);
                if (circleProgressBar != null) {
                    circleProgressBar.show();
                }
            }
            state.setState(delayed);
        }
    }

}
