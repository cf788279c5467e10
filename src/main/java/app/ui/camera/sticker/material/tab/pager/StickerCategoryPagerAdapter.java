package app.ui.camera.sticker.material.tab.pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import app.ui.camera.sticker.material.tab.fragment.StickerCategoryFragment;

/** The sticker store's category pages in the pager; the page shown (or all) is drawn again. */
public class StickerCategoryPagerAdapter extends FragmentPagerAdapter {
    public final List<StickerCategoryFragment> pages;
    public int selected;

    public StickerCategoryPagerAdapter(List<StickerCategoryFragment> pages, FragmentManager manager) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
    }

    @NonNull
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

    /** Every page draws its list again. */
    public void refresh() {
        for (StickerCategoryFragment page : pages) {
            if (page.screen != null && page.screen.onChanged != null) {
                page.screen.onChanged.run();
            }
        }
    }

    public void onPageSelected(int position) {
        selected = position;
        if (position >= 0 && position < pages.size()) {
            StickerCategoryFragment page = pages.get(position);
            if (page.screen != null && page.screen.onChanged != null) {
                page.screen.onChanged.run();
            }
        }
    }
}
