/*
 * Shows a refreshable template list by connecting a HomeTemplateListPresenter to a title bar, a
 * pull-to-refresh layout, a recycler adapter and a page-state layout. onCreate creates and
 * attaches the presenter, builds the views, and then requests the first load. User actions such as
 * pull-to-refresh, retry and reload call back into the presenter. The presenter's results come
 * back through the callbacks below, which stop the refresh spinner and then set the adapter's load
 * state, the page state or a toast. Tapping an item opens its detail screen and logs a click
 * event.
 */
package app.widget;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mmxjandroid.txcameracts.R;

import java.util.List;

import app.ui.immersive.BaseImmersiveActivity;
import app.ui.immersive.LoadState;
import app.ads.camera.module.bridge.EventTracker;
import app.camera.core.feature.material.data.remote.model.TemplateItem;
import app.ads.camera.module.template.list.TemplateNavigator;
import app.banner.ui.adapter.PromotionAdapter;
import app.ads.camera.module.template.list.contract.TemplateListView;
import app.ads.camera.module.template.list.presenter.TemplateListPresenter;
import app.ads.camera.module.home.template.presenter.HomeTemplateListPresenter;
import app.ads.camera.module.toast.ToastUtils;
import widget.ExceptionLayout;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Shows a refreshable list of templates and receives load results from the presenter through the
 * TemplateListView methods.
 */
public final class TemplateListActivity extends BaseImmersiveActivity implements TemplateListView {

    /**
     * Read from the intent extra; when it is null or blank, the title bar keeps its layout-defined
     * title.
     */
    public String title;
    public TemplateListPresenter presenter;

    /**
     * Assigned in initViews, so each callback null-checks it before use.
     */
    public PromotionAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.title = getIntent().getStringExtra("extra_title");
        HomeTemplateListPresenter listPresenter = new HomeTemplateListPresenter();
        // The presenter is registered with the base activity before it is stored and used.
        addAttachment(listPresenter);
        this.presenter = listPresenter;
        // The views and adapter are built before the first load is requested, so a result that
        // arrives right away finds them in place.
        initViews();
        if (presenter != null) {
            presenter.reloadTemplates();
        }
        // Logs one page-open event each time onCreate runs.
        EventTracker.logEvent("material_card", "create_page_more", null, null, null, null, null, null, null, "template", null, null, 3580, null);
    }

    public final void initViews() {
        // A whitespace-only title such as "  " counts as blank and is skipped.
        if (title != null && !StringsKt.isBlank(title)) {
            CommonTitleBar titleBar = findViewById(R.id.title_bar);
            if (titleBar != null) {
                titleBar.setTitle(title);
            }
        }
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        if (titleBar != null) {
            titleBar.setBackClickListener((View view) -> {
                onBackPressed();
            });
        }
        SwipeRefreshLayout refreshLayout = findViewById(R.id.refresh_layout);
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeColors(ContextCompat.getColor(refreshLayout.getContext(), R.color.c1));
            // The refresh gesture calls loadNextPage, and the result callbacks turn the spinner
            // off again.
            refreshLayout.setOnRefreshListener(() -> {
                if (presenter != null) {
                    presenter.loadNextPage();
                }
            });
        }
        PromotionAdapter adapter = new PromotionAdapter();
        // The adapter listeners are Kotlin function types, so each lambda returns Unit.INSTANCE.
        adapter.setOnRetry(() -> {
            if (presenter != null) {
                presenter.onRetry();
            }
            return Unit.INSTANCE;
        });
        adapter.setOnLoadMore(() -> {
            if (presenter != null) {
                presenter.onRetry();
            }
            return Unit.INSTANCE;
        });
        adapter.setOnItemClickListener((item) -> {
            Intrinsics.checkNotNullParameter(item, "it");
            // The detail screen gets the item's title, its numeric id converted to a string, and
            // its cover; the click event is logged after the launch.
            TemplateNavigator.launchDetail(TemplateListActivity.this, item.getTitle(), String.valueOf(item.getId()), item.getCover());
            EventTracker.logClickEvent("material_card", "create_page_more", item.getTitle(), null, null, null, null, null, null, "cutout_template", "picture",null,  null, 6648, null);
            return Unit.INSTANCE;
        });
        this.adapter = adapter;
        RecyclerView recyclerView = findViewById(R.id.rv_template_list);
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
        ExceptionLayout exceptionLayout = findViewById(R.id.page_load_state_view);
        if (exceptionLayout != null) {
            exceptionLayout.setReloadOnclickListener(new ExceptionLayout.ReloadListener() {
                @Override
                public void onReload() {
                    // The reload button on the page-state view restarts loading from the
                    // beginning, the same as onCreate does.
                    if (presenter != null) {
                        presenter.reloadTemplates();
                    }
                }

            });
        }
    }

    @Override
    public void onLoadComplete(Boolean success, String error) {
        SwipeRefreshLayout refreshLayout = findViewById(R.id.refresh_layout);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (success == null) {
            if (error == null || StringsKt.isBlank(error)) {
                return;
            }
            if (adapter != null) {
                adapter.setState(LoadState.NET_ERROR);
            }
            ToastUtils.showToast(this, error);
            return;
        }
        if (Intrinsics.areEqual(success, Boolean.TRUE)) {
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
    public void onRefreshResult(Boolean success, String error) {
        SwipeRefreshLayout refreshLayout = findViewById(R.id.refresh_layout);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // The error check comes first: success=true with error "timeout" still shows the error
        // toast. Only a blank error with success true or null scrolls to the top.
        if (error != null && !StringsKt.isBlank(error)) {
            ToastUtils.showToast(this, getString(R.string.a14));
        } else if (Intrinsics.areEqual(success, false)) {
            ToastUtils.showToast(this, getString(R.string.nw));
        } else {
            RecyclerView recyclerView = findViewById(R.id.rv_template_list);
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
        }
    }

    @Override
    public void onNetError() {
        SwipeRefreshLayout refreshLayout = findViewById(R.id.refresh_layout);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        ExceptionLayout exceptionLayout = findViewById(R.id.page_load_state_view);
        if (exceptionLayout != null) {
            exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.NO_NET);
        }
    }

    @Override
    public void onContentLoaded(List<? extends TemplateItem> contentList, boolean hasMore) {
        Intrinsics.checkNotNullParameter(contentList, "contentList");
        // Results that arrive after the activity is finishing or destroyed are ignored, so no
        // views are touched.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        SwipeRefreshLayout refreshLayout = findViewById(R.id.refresh_layout);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (adapter != null) {
            adapter.replaceData(contentList, false);
            // hasMore switches the adapter's load-more on or off for the page that was just set.
            adapter.setLoadMoreEnabled(hasMore);
        }
    }

    @Override
    public void onLoading() {
        ExceptionLayout exceptionLayout = findViewById(R.id.page_load_state_view);
        if (exceptionLayout != null) {
            exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.LOADING);
        }
    }

    @Override
    public void onEmptyData() {
        SwipeRefreshLayout refreshLayout = findViewById(R.id.refresh_layout);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        ExceptionLayout exceptionLayout = findViewById(R.id.page_load_state_view);
        if (exceptionLayout != null) {
            // EMPTY_NO_TRY is shown when the presenter reports no data at all.
            exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.EMPTY_NO_TRY);
        }
    }

    @Override
    public void onDataLoaded() {
        SwipeRefreshLayout refreshLayout = findViewById(R.id.refresh_layout);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        ExceptionLayout exceptionLayout = findViewById(R.id.page_load_state_view);
        if (exceptionLayout != null) {
            // Switches the page-state view to show the loaded content.
            exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.DATA);
        }
    }

    @Override
    public int getLayoutId() {
        // Every view lookup in this class is null-checked, so any of the ids missing from this
        // layout only skips that view's setup.
        return R.layout.bg;
    }

}
