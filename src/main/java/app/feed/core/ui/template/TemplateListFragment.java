package app.feed.core.ui.template;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.filter.camera.lite.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import launch.EntryActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.core.mvp.view.BaseMvpFragment;
import app.common.core.StatusBarStyle;
import app.feed.core.ui.TemplateListNavigator;
import app.gallery.adapter.GalleryAdapter;
import app.feed.model2.FeedBean;
import app.feed.core.ui.dialog.UserGeneratedContentGrid;
import app.feed.core.ui.presenter.TemplatePresenter;
import app.feed.core.ui.purchase.ColorFilterFactory;
import app.model.SquareError;
import app.ads.camera.module.StringDecryptor;
import app.shared.core.support.callback.ui.ListLoadCallback;
import app.shared.core.support.data.template.entry.ui.TemplateItem;
import app.shared.core.support.display.bean.ScreenUtil;
import app.shared.core.support.event.EventBusHelper;
import app.shared.core.support.event.RewardInfo;
import app.shared.core.support.model.item.ListItem;
import app.shared.core.support.page.base.TemplateListPageView;
import app.shared.core.support.stats.EventTracker;
import app.ui.immersive.BaseAdapter;
import app.shared.core.ui.LoadStatus;
import app.ui.preview.feed.FeedRefreshView;
import app.shared.core.widget.ToastUtils;

public final class TemplateListFragment extends BaseMvpFragment implements TemplateListPageView, EventBusHelper.Subscriber {

    public GalleryAdapter adapter;
    public TemplatePresenter presenter;
    public boolean isDebug;
    public ImageView ivBack;
    public RecyclerView recyclerView;
    public final String TAG = StringDecryptor.decrypt("");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置数据源
        TemplatePresenter templatePresenter = new TemplatePresenter();
        bindPresenter(templatePresenter);
        this.presenter = templatePresenter;

        // 日志打点：进入界面
        EventTracker.logEventDetailed(
                StringDecryptor.decrypt(""),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                2046,
                null
        );
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);

        // 设置布局
        setContentView(com.mmxjandroid.txcameracts.R.layout.fragment_template);
    }

    /**
     * 初始化对应界面布局
     */
    public final void initViews() {
        ivBack = (ImageView) findViewById(com.mmxjandroid.txcameracts.R.id.iv_back);
        if (ivBack != null) {
            ivBack.setOnClickListener(v -> onBackClick(this, v));
        }

        // 绑定购买记录按钮
        ((ImageView) getView().findViewById(R.id.iv_purchase_records))
                .setOnClickListener(v -> onPurchaseRecordsClicked(this, v));

        // 列表
        recyclerView = (RecyclerView) findViewById(com.mmxjandroid.txcameracts.R.id.rv_templates);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
        }

        TemplatePresenter templatePresenter = presenter;
        if (templatePresenter == null) {
            return;
        }

        GalleryAdapter galleryAdapter = new GalleryAdapter(templatePresenter, getChildFragmentManager(), null);

        adapter_setup:
        {
            galleryAdapter.setOnDismiss(() -> {
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null) {
                    UserGeneratedContentGrid.newInstance().show(fragmentManager, StringDecryptor.decrypt(""));
                }
                return Unit.INSTANCE;
            });

            galleryAdapter.setOnRetry(() -> {
                TemplatePresenter group1 = presenter;
                if (group1 != null) {
                    group1.retry();
                }
                return Unit.INSTANCE;
            });

            galleryAdapter.setOnLoadMore(() -> {
                TemplatePresenter group1 = presenter;
                if (group1 != null) {
                    // 使用默认参数刷新
                    TemplatePresenter.refresh$default(group1, false, 1, null);
                }
                return Unit.INSTANCE;
            });

            galleryAdapter.setOnItemLoaded(itemId -> {
                TemplateItem item = galleryAdapter.getItem(itemId);

                TemplatePresenter group1 = presenter;
                if (group1 != null) {
                    group1.onItemLoaded(item);
                }

                if (item != null) {
                    String feedId = item.getTitle();
                    String feedName = item.getSubtitle();
                    String feedPos = String.valueOf(item.getPosition());
                    String feedType = item.getCategory();
                    String jsonString = item.getName();
                    // 日志打点：点击列表项
                    EventTracker.logPositionFull(
                            StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt(""),
                            feedId,
                            jsonString, null,
                            null, feedName, feedPos, feedType, StringDecryptor.decrypt(""), null,
                            null, StringDecryptor.decrypt(""), 3120, null);
                }

                return Unit.INSTANCE;
            });
        }

        if (recyclerView != null) {
            recyclerView.setAdapter(galleryAdapter);
        }
        List<ListItem> initList = new ArrayList<>();
        initList.add(new ListItem(4096, null));
        galleryAdapter.setItems(initList);

        adapter = galleryAdapter;

        // 设置不透明背景
        getView().findViewById(R.id.titleBarBg).setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("")));
        // 隐藏标题
        ((TextView) getView().findViewById(R.id.tvTitle)).setVisibility(View.GONE);
        // 设置菜单按钮颜色
        Drawable drawable = ((ImageView) getView().findViewById(R.id.iv_setting)).getDrawable();
        DrawableCompat.setTint(drawable, Color.WHITE);
        ((ImageView) getView().findViewById(R.id.iv_setting)).setImageDrawable(drawable);

        // 设置滚动联动更改背景透明度效果
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                private int scrollY;
                private final int threshold = ScreenUtil.dp2px(requireContext(), 48f);

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    scrollY += dy;
                    if (isDebug) {
                        Log.d(TAG, String.valueOf(scrollY));
                    }
                    if (scrollY > threshold) {
                        getView().findViewById(R.id.titleBarBg).setAlpha(1);
                    } else {
                        getView().findViewById(R.id.titleBarBg).setAlpha(0);
                    }
                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 注册EventBus事件总线（每次创建视图时注册，与onDestroyView中的注销成对）
        EventBusHelper.register(this);
        // 绑定标题栏
        View rootView = getView();
        FeedRefreshView.bind(this, rootView == null ? null : rootView.findViewById(R.id.rltop));

        // 初始化对应控件
        this.initViews();

        // 初始化数据
        this.startLoading(true);
    }

    @Override
    public void onItemMoved(ListItem data, int fromPos, int toPos) {
        if (isDebug) {
            Log.d(
                    TAG,
                    StringDecryptor.decrypt("") +
                            data +
                            StringDecryptor.decrypt("") +
                            fromPos +
                            StringDecryptor.decrypt("") +
                            toPos + "]"
            );
        }

        GalleryAdapter adapter = this.adapter;
        if (adapter == null) {
            return;
        }

        // 位置是否有效
        int total = adapter.getItemCount() - 1;
        if (fromPos >= 0 && fromPos <= total) {
            if (toPos == 1) {
                adapter.insertItem(data, fromPos);
            } else {
                adapter.removeItem(data, fromPos);
            }
        } else {
            if (isDebug) {
                ToastUtils.show(requireContext(), StringDecryptor.decrypt(""));
            }
        }
    }

    /**
     * 显示错误提示信息
     */
    @Override
    public void showError(String toastText, boolean loadMoreFail) {
        ToastUtils.show(requireContext(), toastText);
    }

    /**
     * 构建列表数据
     */
    @Override
    public void loadTemplates(List<ListItem> list, boolean isRefresh) {
        if (isDebug) {
            Log.d(TAG, StringDecryptor.decrypt("") + isRefresh + StringDecryptor.decrypt("") + list);
        }

        if (isRefresh) {
            GalleryAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.setData(list);
            }
        } else {
            List<ListItem> newList = new ArrayList<>();
            ListItem prefix = new ListItem(4096, null);

            newList.add(prefix);
            if (!list.isEmpty()) {
                newList.addAll(list);
            }

            BaseAdapter baseAdapter = this.adapter;
            if (baseAdapter != null) {
                baseAdapter.setItems(newList);
            }
        }
    }

    /**
     * 恢复时加载数据
     */
    @Override
    public void onResume() {
        super.onResume();
        // 更新列表数据
        TemplatePresenter templatePresenter = presenter;
        if (templatePresenter != null) {
            templatePresenter.loadData(new ListLoadCallback<FeedBean>() {
                @Override
                public void onStart() {
                    if (isDebug) {
                        Log.d(TAG, StringDecryptor.decrypt(""));
                    }

                    GalleryAdapter adapter = TemplateListFragment.this.adapter;
                    if (adapter != null) {
                        adapter.setState(CollectionsKt.emptyList(), 0);
                    }
                }

                @Override
                public void onError(SquareError error) {
                    if (isDebug) {
                        Log.d(TAG, StringDecryptor.decrypt(""));
                    }

                    GalleryAdapter adapter = TemplateListFragment.this.adapter;
                    if (adapter != null) {
                        adapter.setState(CollectionsKt.emptyList(), 0);
                    }
                }

                @Override
                public void onSuccess(List<FeedBean> list) {
                    if (isDebug) {
                        Log.d(
                                TAG,
                                StringDecryptor.decrypt("") + list
                        );
                    }

                    // 加载数据为空，显示无数据
                    if (list != null && list.isEmpty()) {
                        GalleryAdapter adapter = TemplateListFragment.this.adapter;
                        if (adapter != null) {
                            adapter.setState(CollectionsKt.emptyList(), 0);
                        }
                        return;
                    }

                    // 更新数据
                    GalleryAdapter adapter = TemplateListFragment.this.adapter;
                    if (adapter != null) {
                        adapter.setState(list, list.size());
                    }
                }
            });
        }

        // 显示购买记录按钮
        View rootView = getView();
        View viewPurchaseRecords = rootView == null ? null : rootView.findViewById(R.id.iv_purchase_records);
        viewPurchaseRecords.setVisibility(View.VISIBLE);

        StatusBarStyle statusBar = StatusBarStyle.with(this);
        statusBar.setDarkFont(false);
        statusBar.setFitsWindow(false);
        statusBar.setBarColor(org.lorvaria.mediation.ssp.R.color.white);
        statusBar.apply();
    }

    /**
     * 销毁视图：移除监听
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 移除返回事件监听
        ImageView ivBack = this.ivBack;
        if (ivBack != null) {
            ivBack.setOnClickListener(null);
        }

        GalleryAdapter adapter = this.adapter;
        // 移除列表事件监听
        if (adapter != null) {
            adapter.setOnItemLoaded(null);
            adapter.setOnLoadMore(null);
            adapter.setOnRetry(null);
        }

        // 注销EventBus事件总线
        EventBusHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusHelper.CutoutEvent<?> event) {
        Integer type = event == null ? null : event.getType();
        if (type != null && type.intValue() == 6) {
            RecyclerView.Adapter adapter = this.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public String getPageName() {
        return TemplateListPageView.EventSender.getPageName(this);
    }

    @Override
    public void onRefresh() {
        TemplateListPageView.EventSender.onRefresh(this);
        TemplateListNavigator.INSTANCE.navigateBack(getActivity());
    }

    @Override
    public void setRefreshing(boolean isRefresh) {
        String toastText;
        if (isRefresh) {
            toastText = getString(com.mmxjandroid.txcameracts.R.string.toast_state_on);
            this.showError(toastText, false);

            // 更新首项
            RecyclerView.Adapter adapter = this.adapter;
            if (adapter != null) {
                adapter.notifyItemChanged(0, StringDecryptor.decrypt(""));
            }
        } else {
            toastText = getString(com.mmxjandroid.txcameracts.R.string.toast_state_off);
            showError(toastText, true);
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        RecyclerView recyclerView = this.recyclerView;
        Objects.requireNonNull(recyclerView);
        return recyclerView;
    }

    @Override
    public void onLoadMore() {
        TemplatePresenter templatePresenter = this.presenter;
        if (templatePresenter != null) {
            // 使用默认参数刷新
            TemplatePresenter.refresh$default(templatePresenter, false, 1, null);
        }
    }

    @Override
    public void onStateChanged(Boolean state, String msg) {
        if (state == null) {
            if (msg != null && !StringsKt.isBlank(msg)) {
                // 修改状态
                GalleryAdapter group = this.adapter;
                if (group != null) {
                    group.setStatus(LoadStatus.NONE);
                }

                ToastUtils.show(requireContext(), msg);
            }
        } else if (Boolean.TRUE.equals(state)) {
            GalleryAdapter group1 = this.adapter;
            if (group1 != null) {
                group1.setStatus(LoadStatus.COMPLETE);
            }
        } else if (Boolean.FALSE.equals(state)) {
            GalleryAdapter group2 = this.adapter;
            if (group2 != null) {
                group2.setStatus(LoadStatus.NO_DATA);
            }
        }
    }

    @Override
    public void onPageFinish() {
        // 无需处理
    }

    public static void onBackClick(TemplateListFragment fragment, View view) {
        if (RewardInfo.isLoggedIn()) {
            Intent intent = new Intent(fragment.requireContext(), EntryActivity.class);
            intent.putExtra(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            fragment.startActivity(intent);
        }
    }

    public static void onPurchaseRecordsClicked(TemplateListFragment fragment, View view) {
        if (!RewardInfo.isLoggedIn()) {
            return;
        }
        Context context = fragment.requireContext();
        ColorFilterFactory.showDialog(context);
    }
}
