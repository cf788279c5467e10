package app.feature.cutout.ui.material.common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import app.feature.cutout.ui.material.feature.StickerTabPageFragment;

/** The sticker panel's pager: one page a tab, titled by its tab. */
public class StickerPanelPagerAdapter extends FragmentStatePagerAdapter {
    public final List<StickerTabPageFragment> pages;

    public StickerPanelPagerAdapter(List<StickerTabPageFragment> pages, FragmentManager fm) {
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

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).title;
    }

    /** Every page asks for its data again. */
    public void onReload() {
        for (StickerTabPageFragment page : pages) {
            page.reload();
        }
    }
}
