package app.data.content;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.wallpaper.core.module.classify.data.bean.EventTracker;
import app.data.content.adapter.WallpaperTabAdapter;

import app.ads.camera.module.StringDecryptor;
import app.ads.camera.module.bridge.EventTrackerKt;

import com.mmxjandroid.txcameracts.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.cache.util.AppFacade;
import app.cache.ipc.PrefsAccess;

public final class WallpaperFragment extends BaseWallpaperPage {
    public final String TAG = StringDecryptor.decrypt("");

    public boolean debug;
    
    public WallpaperCategoryLoader adCallback;
    
    public List<EventTracker> categories;
    
    public int currentPosition = -1;
    
    public boolean loadStarted;
    
    public static final void showContentOf(WallpaperFragment wallpaperFragment) { wallpaperFragment.showContent(); }
    
    public static final void setCategories(WallpaperFragment wallpaperFragment, List list) { wallpaperFragment.bindCategories(list); }
    
    public static final void onTabClicked(List list, WallpaperTabAdapter adapter, WallpaperFragment wallpaperFragment, int i, String str) {
        EventTracker cat;
        Intrinsics.checkNotNullParameter(list, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(adapter, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(wallpaperFragment, StringDecryptor.decrypt(""));
        int index = 0;
        if ((cat = (EventTracker) CollectionsKt.getOrNull(list, i)) != null) {
            cat.setSelected(true);
        }
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            int nextIndex = index + 1;
            ((EventTracker) iterator.next()).setSelected(index == i);
            index = nextIndex;
        }
        adapter.notifyDataSetChanged();
        View root = wallpaperFragment.getView();
        ViewPager viewPager = (ViewPager) (root == null ? null : root.findViewById(R.id.vp_template));
        if (viewPager != null) {
            viewPager.post(() -> selectTab(wallpaperFragment, i));
        }
    }
    
    public static final void onBackClicked(WallpaperFragment wallpaperFragment, View view) {
        Intrinsics.checkNotNullParameter(wallpaperFragment, StringDecryptor.decrypt(""));
        Activity activity = wallpaperFragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
    
    public static final void selectTab(WallpaperFragment wallpaperFragment, int i) {
        Intrinsics.checkNotNullParameter(wallpaperFragment, StringDecryptor.decrypt(""));
        View root = wallpaperFragment.getView();
        ((ViewPager) (root == null ? null : root.findViewById(R.id.vp_template))).setCurrentItem(i, true);
    }
    
    public static final void showFailureOf(WallpaperFragment wallpaperFragment) { wallpaperFragment.showFailure(); }
    
    public static final boolean isActiveOf(WallpaperFragment wallpaperFragment) { return wallpaperFragment.isActive(); }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        View root = getView();
        ViewPager viewPager = (ViewPager) (root == null ? null : root.findViewById(R.id.vp_template));
        if (viewPager != null) {
            viewPager.clearOnPageChangeListeners();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        
        if (!loadStarted) {
            loadStarted = true;
            loadCategories();
            EventTrackerKt.logPositionNameOnly(StringDecryptor.decrypt(""));
        }
    }
    
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, StringDecryptor.decrypt(""));
        super.onViewCreated(view, bundle);

        View root = getView();
        RecyclerView recyclerView = (RecyclerView) (root == null ? null : root.findViewById(R.id.rv_tab_Classify));
        if (recyclerView != null) {
            recyclerView.addItemDecoration(new SpacingItemDecoration());
        }
        if (hasBackButton()) {
            root = getView();
            ((ImageView) (root == null ? null : root.findViewById(R.id.ivBack))).setVisibility(View.VISIBLE);
            root = getView();
            ((ImageView) (root == null ? null : root.findViewById(R.id.ivBack))).setOnClickListener(view1 -> onBackClicked(this, view1));
        }
    }
    
    public final void loadCategories() {
        if (debug) {
            Log.d(TAG, StringDecryptor.decrypt(""));
        }
        if (!isActive()) {
            return;
        }
        WallpaperCategoryLoader adItemCallback = new WallpaperCategoryLoader();
        adCallback = adItemCallback;
        if (adItemCallback != null) {
            adItemCallback.load(new WallpaperCategoryLoader.EditDisplayListener<List<EventTracker>>() {

                @Override
                public void onFail(int i, String str) {
                    if (WallpaperFragment.isActiveOf(WallpaperFragment.this)) {
                        WallpaperFragment.showFailureOf(WallpaperFragment.this);
                    }
                }

                @Override
                public void onSuccess(List<EventTracker> list) {
                    Intrinsics.checkNotNullParameter(list, StringDecryptor.decrypt(""));
                    if (WallpaperFragment.isActiveOf(WallpaperFragment.this)) {
                        WallpaperFragment.showContentOf(WallpaperFragment.this);
                        WallpaperFragment.setCategories(WallpaperFragment.this, list);
                    }
                }
            });
        }
    }
    
    public final void bindCategories(List<EventTracker> categories2) {
        categories = categories2;
        WallpaperTabAdapter adapter = new WallpaperTabAdapter(categories2, false);
        EventTracker cat = (EventTracker) CollectionsKt.getOrNull(categories2, 0);
        if (cat != null) {
            cat.setSelected(true);
        }
        adapter.setOnTabClickListener((int i, String str) -> onTabClicked(categories2, adapter,WallpaperFragment.this,  i, str));

        View root = getView();
        RecyclerView recyclerView = (RecyclerView) (root == null ? null : root.findViewById(R.id.rv_tab_Classify));
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }

        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, StringDecryptor.decrypt(""));
        StickerPagerAdapter stickerPagerAdapter = new StickerPagerAdapter(categories2, childFragmentManager, 0);
        root = getView();
        final ViewPager viewPager = (ViewPager) (root == null ? null : root.findViewById(R.id.vp_template));
        if (viewPager != null) {
            viewPager.setAdapter(stickerPagerAdapter);
        }

        root = getView();
        ViewPager viewPager2 = (ViewPager) (root == null ? null : root.findViewById(R.id.vp_template));
        if (viewPager2 != null) {
            viewPager2.setCurrentItem(0);
        }

        root = getView();
        ViewPager viewPager3 = (ViewPager) (root == null ? null : root.findViewById(R.id.vp_template));
        if (viewPager3 != null) {
            viewPager3.addOnPageChangeListener((ViewPager.OnPageChangeListener) new TabPageChangeListener(categories2, WallpaperFragment.this, adapter, stickerPagerAdapter));
        }

    }

    @Override
    public void onInit(Bundle bundle) {
        super.onInit(bundle);
        this.setLayoutRes(R.layout.fragment_wall_paper);
    }
    
    public final void showContent() {
        View zhanwei_01;
        View zhanwei_02;
        ImageView fail_iv;
        TextView fail_tv;
        RecyclerView recyclerView;
        ViewPager viewPager;
        View root = getView();
        zhanwei_01 = root == null ? null : root.findViewById(R.id.zhanwei_01);
        if (zhanwei_01 != null) {
            zhanwei_01.setVisibility(8);
        }
        root = getView();
        zhanwei_02 = root == null ? null : root.findViewById(R.id.zhanwei_02);
        if (zhanwei_02 != null) {
            zhanwei_02.setVisibility(8);
        }
        root = getView();
        fail_iv = (ImageView) (root == null ? null : root.findViewById(R.id.fail_iv));
        if (fail_iv != null) {
            fail_iv.setVisibility(8);
        }
        root = getView();
        fail_tv = (TextView) (root == null ? null : root.findViewById(R.id.fail_tv));
        if (fail_tv != null) {
            fail_tv.setVisibility(8);
        }
        root = getView();
        recyclerView = (RecyclerView) (root == null ? null : root.findViewById(R.id.rv_tab_Classify));
        if (recyclerView != null) {
            recyclerView.setVisibility(0);
        }
        root = getView();
        viewPager = (ViewPager) (root == null ? null : root.findViewById(R.id.vp_template));
        if (viewPager != null) {
            viewPager.setVisibility(0);
        }
    }
    
    public final void showFailure() {
        View zhanwei_01;
        View zhanwei_02;
        ImageView fail_iv;
        TextView fail_tv;
        RecyclerView recyclerView;
        ViewPager viewPager;
        
        View root = getView();
        zhanwei_01 = root == null ? null : root.findViewById(R.id.zhanwei_01);
        if (zhanwei_01 != null) {
            zhanwei_01.setVisibility(View.VISIBLE);
        }
        root = getView();
        zhanwei_02 = root == null ? null : root.findViewById(R.id.zhanwei_02);
        if (zhanwei_02 != null) {
            zhanwei_02.setVisibility(View.VISIBLE);
        }
        root = getView();
        fail_iv = (ImageView) (root == null ? null : root.findViewById(R.id.fail_iv));
        if (fail_iv != null) {
            fail_iv.setVisibility(View.VISIBLE);
        }
        root = getView();
        fail_tv = (TextView) (root == null ? null : root.findViewById(R.id.fail_tv));
        if (fail_tv != null) {
            fail_tv.setVisibility(View.VISIBLE);
        }
        root = getView();
        recyclerView = (RecyclerView) (root == null ? null : root.findViewById(R.id.rv_tab_Classify));
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        root = getView();
        viewPager = (ViewPager) (root == null ? null : root.findViewById(R.id.vp_template));
        if (viewPager != null) {
            viewPager.setVisibility(View.GONE);
        }
    }


    public final int getCurrentPosition() { return currentPosition; }
    
    public final void setCurrentPosition(int i) { currentPosition = i; }
    
    @Override
    public void onPageShow() {
        PrefsAccess.putBoolean(AppFacade.getContext(), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), true);
        Collection collection = categories;
        int i = 0;
        if (collection != null && !collection.isEmpty()) {
            i = 1;
        }
        // reload only when nothing has been loaded yet
        if (i == 0) {
            loadCategories();
        }
    }
}
