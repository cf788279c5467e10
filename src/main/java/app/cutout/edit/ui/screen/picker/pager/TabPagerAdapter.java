package app.cutout.edit.ui.screen.picker.pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import app.cutout.edit.ui.screen.picker.pager.picker.PickerPage;

/** The picker's pages in its pager; the page shown (or all) is drawn again. */
public class TabPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> pages;
    public int current;

    public TabPagerAdapter(List<Fragment> pages, FragmentManager manager) {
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

    public void onStickerPageChanged(int position) {
        current = position;
    }

    public void refresh() {
        for (Fragment page : pages) {
            if (page instanceof PickerPage) {
                ((PickerPage) page).refresh();
            }
        }
    }

    public void onPageSelected(int position) {
        current = position;
        if (position >= 0 && position < pages.size() && pages.get(position) instanceof PickerPage) {
            ((PickerPage) pages.get(position)).refresh();
        }
    }
}
