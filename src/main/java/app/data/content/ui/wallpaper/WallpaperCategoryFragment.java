package app.data.content.ui.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.ui.immersive.DataSource2;
import app.ads.camera.module.StringDecoder;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.data.content.WallpaperCategoryLoader;
import app.data.content.StickerPagerAdapter;
import app.data.content.BaseWallpaperPage;
import app.data.content.adapter.WallpaperTabAdapter;
import app.wallpaper.core.module.classify.classify.CategoryWallpaperListFragment;
import app.wallpaper.core.module.classify.data.bean.EventTracker;
import app.cache.util.AppFacade;
import app.cache.ipc.PrefsAccess;

import com.mmxjandroid.txcameracts.R;

import kotlin.collections.CollectionsKt;

public final class WallpaperCategoryFragment extends BaseWallpaperPage {

    public final String TAG = StringDecoder.decode("");

    public WallpaperCategoryLoader adCallback;
    public boolean debug;
    public boolean loaded;

    public List<EventTracker> items;

    public int currentPosition = -1;

    @Override
    public void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setLayoutRes(R.layout.fragment_wall_paper);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View root = this.getView();
        RecyclerView tabList = (RecyclerView) (root == null ? null : root.findViewById(R.id.rv_tab_Classify));
        if (tabList != null) {
            tabList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildAdapterPosition(view);
                    if (position == 0) {
                        // Left spacing before the first tab
                        Context context = parent.getContext();
                        outRect.left = (int) DataSource2.dpToPx(context, 16.0F);
                    }

                }
            });
        }

        if (hasBackButton()) {
            View backRoot = this.getView();
            ImageView back = (ImageView) (backRoot == null ? null : backRoot.findViewById(R.id.ivBack));
            back.setVisibility(View.VISIBLE);
            View clickRoot = this.getView();
            back = (ImageView) (clickRoot != null ? clickRoot.findViewById(R.id.ivBack) : null);
            back.setOnClickListener(clicked -> onBackClick(this, clicked));
        }
    }

    public final void bindCategories(List<EventTracker> categories) {
        this.items = categories;
        final WallpaperTabAdapter tabAdapter = new WallpaperTabAdapter(categories, true);
        EventTracker first = CollectionsKt.getOrNull(categories, 0);
        if (first != null) {
            first.setSelected(true);
        }

        tabAdapter.setOnTabClickListener((position, name) -> onTabClick(categories, tabAdapter, this, position, name));
        View root = this.getView();
        RecyclerView tabList = (RecyclerView) (root == null ? null : root.findViewById(R.id.rv_tab_Classify));
        if (tabList != null) {
            tabList.setAdapter(tabAdapter);
        }

        FragmentManager manager = this.getChildFragmentManager();
        final StickerPagerAdapter pagerAdapter = new StickerPagerAdapter(categories, manager, 1);

        View pagerRoot = this.getView();
        ViewPager pager = (ViewPager) (pagerRoot == null ? null : pagerRoot.findViewById(R.id.vp_template));
        if (pager != null) {
            pager.setAdapter(pagerAdapter);
        }

        pagerRoot = this.getView();
        pager = (ViewPager) (pagerRoot == null ? null : pagerRoot.findViewById(R.id.vp_template));
        if (pager != null) {
            pager.setCurrentItem(0);
        }

        pagerRoot = this.getView();
        pager = (ViewPager) (pagerRoot != null ? pagerRoot.findViewById(R.id.vp_template) : null);
        if (pager != null) {
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    EventTracker selected = CollectionsKt.getOrNull(categories, position);
                    if (selected != null) {
                        selected.setSelected(true);
                    }

                    Iterator<EventTracker> iterator = categories.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        int next = index + 1;
                        iterator.next().setSelected(index == position);
                        index = next;
                    }

                    View view = WallpaperCategoryFragment.this.getView();
                    ((RecyclerView) (view == null ? null : view.findViewById(R.id.rv_tab_Classify))).smoothScrollToPosition(position);
                    ((EventTracker) categories.get(position)).setSelected(true);
                    iterator = categories.iterator();
                    index = 0;
                    while (iterator.hasNext()) {
                        int next = index + 1;
                        iterator.next().setSelected(index == position);
                        index = next;
                    }

                    tabAdapter.notifyDataSetChanged();
                    EventTracker current = CollectionsKt.getOrNull(categories, position);
                    if (current != null) {
                        Fragment fragment = pagerAdapter.getFragment(current.getId());
                        if (fragment instanceof CategoryWallpaperListFragment) {
                            ((CategoryWallpaperListFragment) fragment).checkAndReset();
                        }
                    }

                    if (WallpaperCategoryFragment.this.getCurrentPosition() != position) {
                        String event = StringDecoder.decode("");
                        String action = StringDecoder.decode("");
                        EventTracker tracked = CollectionsKt.getOrNull(categories, position);
                        EventTrackerKt.logEventFullDefaults(event, null, action, null, null, null, null, null, null, null, tracked != null ? tracked.getName() : null, null, null, null, null, null, null, 130042, null);
                    }

                    WallpaperCategoryFragment.this.setCurrentPosition(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }

    }

    @Override
    public void onPageShow() {
        PrefsAccess.putBoolean(AppFacade.getContext(), StringDecoder.decode(""), StringDecoder.decode(""), true);
        Collection collection = this.items;
        boolean empty;
        if (collection != null && !collection.isEmpty()) {
            empty = false;
        } else {
            empty = true;
        }

        if (empty) {
            this.loadData();
        }

        EventTrackerKt.logNamedEventDefaults(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!this.loaded) {
            this.loaded = true;
            this.loadData();
        }

    }

    public final void showContent() {
        View root = this.getView();
        View placeholderTop = root == null ? null : root.findViewById(R.id.zhanwei_01);
        if (placeholderTop != null) {
            placeholderTop.setVisibility(8);
        }

        root = this.getView();
        View placeholderBottom = root == null ? null : root.findViewById(R.id.zhanwei_02);
        if (placeholderBottom != null) {
            placeholderBottom.setVisibility(8);
        }

        root = this.getView();
        ImageView failIcon = (ImageView) (root == null ? null : root.findViewById(R.id.fail_iv));
        if (failIcon != null) {
            failIcon.setVisibility(8);
        }

        root = this.getView();
        TextView failText = (TextView) (root == null ? null : root.findViewById(R.id.fail_tv));
        if (failText != null) {
            failText.setVisibility(8);
        }

        root = this.getView();
        RecyclerView tabList = (RecyclerView) (root == null ? null : root.findViewById(R.id.rv_tab_Classify));
        if (tabList != null) {
            tabList.setVisibility(0);
        }

        root = this.getView();
        ViewPager pager = (ViewPager) (root != null ? root.findViewById(R.id.vp_template) : null);
        if (pager != null) {
            pager.setVisibility(0);
        }

    }

    public final void showError() {
        View root = this.getView();
        View placeholderTop = root == null ? null : root.findViewById(R.id.zhanwei_01);
        if (placeholderTop != null) {
            placeholderTop.setVisibility(0);
        }

        root = this.getView();
        View placeholderBottom = root == null ? null : root.findViewById(R.id.zhanwei_02);
        if (placeholderBottom != null) {
            placeholderBottom.setVisibility(0);
        }

        root = this.getView();
        ImageView failIcon = (ImageView) (root == null ? null : root.findViewById(R.id.fail_iv));
        if (failIcon != null) {
            failIcon.setVisibility(0);
        }

        root = this.getView();
        TextView failText = (TextView) (root == null ? null : root.findViewById(R.id.fail_tv));
        if (failText != null) {
            failText.setVisibility(0);
        }

        root = this.getView();
        RecyclerView tabList = (RecyclerView) (root == null ? null : root.findViewById(R.id.rv_tab_Classify));
        if (tabList != null) {
            tabList.setVisibility(8);
        }

        root = this.getView();
        ViewPager pager = (ViewPager) (root != null ? root.findViewById(R.id.vp_template) : null);
        if (pager != null) {
            pager.setVisibility(8);
        }

    }

    public final int getCurrentPosition() {
        return this.currentPosition;
    }

    public final void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

    public final void loadData() {
        if (this.debug) {
            Log.d(this.TAG, StringDecoder.decode(""));
        }

        if (!this.isActive()) {
            return;
        }

        WallpaperCategoryLoader callback = new WallpaperCategoryLoader();
        this.adCallback = callback;
        if (callback != null) {
            callback.loadAds(1, (WallpaperCategoryLoader.EditDisplayListener) (new WallpaperCategoryLoader.EditDisplayListener() {
                public void onSuccess(List<EventTracker> data) {
                    if (isActiveStatic(WallpaperCategoryFragment.this)) {
                        showContentStatic(WallpaperCategoryFragment.this);
                        bindCategoriesStatic(WallpaperCategoryFragment.this, data);
                    }
                }

                @Override
                public void onFail(int errorCode, String msg) {
                    if (isActiveStatic(WallpaperCategoryFragment.this)) {
                        showErrorStatic(WallpaperCategoryFragment.this);
                    }
                }

                @Override
                public void onSuccess(Object data) {
                    this.onSuccess((List) data);
                }
            }));
        }
    }

    // Static accessors used by the loader callback
    public static final boolean isActiveStatic(WallpaperCategoryFragment fragment) {
        return fragment.isActive();
    }

    public static final void showErrorStatic(WallpaperCategoryFragment fragment) {
        fragment.showError();
    }

    public static final void bindCategoriesStatic(WallpaperCategoryFragment fragment, List<EventTracker> data) {
        fragment.bindCategories(data);
    }

    public static final void showContentStatic(WallpaperCategoryFragment fragment) {
        fragment.showContent();
    }

    // Marks the clicked tab as the only selected one and scrolls the pager to it
    public static final void onTabClick(List<EventTracker> list, WallpaperTabAdapter adapter, WallpaperCategoryFragment fragment, int index, String name) {
        EventTracker clicked = (EventTracker) CollectionsKt.getOrNull(list, index);
        if (clicked != null) {
            clicked.setSelected(true);
        }

        Iterator<EventTracker> iterator = list.iterator();
        int position = 0;
        while (iterator.hasNext()) {
            int next = position + 1;
            ((EventTracker) iterator.next()).setSelected(position == index);
            position = next;
        }

        adapter.notifyDataSetChanged();
        View root = fragment.getView();
        ViewPager pager = (ViewPager) (root == null ? null : root.findViewById(R.id.vp_template));
        if (pager != null) {
            pager.post(() -> selectTab(fragment, index));
        }
    }

    public static final void selectTab(WallpaperCategoryFragment fragment, int index) {
        View view = fragment.getView();
        ((ViewPager) (view == null ? null : view.findViewById(R.id.vp_template))).setCurrentItem(index, true);
    }

    public static final void onBackClick(WallpaperCategoryFragment fragment, View view) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
