package app.store.core.module.material.tab.page;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import app.store.core.module.material.tab.topic.StoreTabPageFragment;

/** The store's tab pages, one a category, in the tabs' order. */
public class TopicPagerAdapter extends FragmentPagerAdapter {
    public final List<StoreTabPageFragment> pages;

    public TopicPagerAdapter(List<StoreTabPageFragment> pages, FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    /** Redraws every page from its tab's state. */
    public void refresh() {
        for (StoreTabPageFragment page : pages) {
            page.onStyleChanged(page.style);
        }
        notifyDataSetChanged();
    }
}
