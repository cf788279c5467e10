package app.data.content;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.Iterator;
import java.util.List;

import app.wallpaper.core.module.classify.data.bean.EventTracker;
import app.wallpaper.core.module.classify.classify.CategoryWallpaperListFragment;
import com.mmxjandroid.txcameracts.R;

import kotlin.collections.CollectionsKt;
import app.data.content.adapter.WallpaperTabAdapter;

import app.ads.camera.module.StringDecryptor;
import app.ads.camera.module.bridge.EventTrackerKt;

/**
 * tab页切换监听
 */
public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    public final List<EventTracker> categories;
    public final WallpaperFragment fragment;
    public final WallpaperTabAdapter adapter;
    public final StickerPagerAdapter pagerAdapter;

    public TabPageChangeListener(List<EventTracker> list, WallpaperFragment fragment, WallpaperTabAdapter tabAdapter, StickerPagerAdapter pagerAdapter) {
        this.categories = list;
        this.fragment = fragment;
        this.adapter = tabAdapter;
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageSelected(int i) {

        EventTracker cat;
        List<EventTracker> list = categories;
        if ((cat = (EventTracker) CollectionsKt.getOrNull(list, i)) != null) {
            cat.setSelected(true);
        }
        Iterator<EventTracker> iterator = list.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            int nextIndex = index + 1;
            iterator.next().setSelected(index == i);
            index = nextIndex;
        }
        View root = fragment.getView();
        ((RecyclerView) (root == null ? null : root.findViewById(R.id.rv_tab_Classify))).smoothScrollToPosition(i);
        list.get(i).setSelected(true);
        Iterator<EventTracker> iterator2 = list.iterator();
        int index2 = 0;
        while (iterator2.hasNext()) {
            int nextIndex = index2 + 1;
            iterator2.next().setSelected(index2 == i);
            index2 = nextIndex;
        }
        adapter.notifyDataSetChanged();
        EventTracker categoryItem = (EventTracker) CollectionsKt.getOrNull(list, i);
        if (categoryItem != null) {
            Fragment fragmentByCategory = pagerAdapter.getFragment(categoryItem.getToken());
            if (fragmentByCategory instanceof CategoryWallpaperListFragment) {
                ((CategoryWallpaperListFragment) fragmentByCategory).checkAndReset();
            }
        }
        if (fragment.getCurrentPosition() != i) {
            String eventName = StringDecryptor.decrypt("");
            String eventParam = StringDecryptor.decrypt("");
            EventTracker eventCategory = (EventTracker) CollectionsKt.getOrNull(list, i);
            EventTrackerKt.logEventFullDefaults(eventName, null, eventParam, null, null, null, null, null, null, null, eventCategory != null ? eventCategory.getName() : null, null, null, null, null, null, null, 130042, null);
        }
        fragment.setCurrentPosition(i);
    }

}
