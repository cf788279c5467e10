package app.cutout.edit.ui.sticker.panel;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/** The sticker panel's tabs in its pager, titled by their tab. */
public class PageAdapter extends FragmentPagerAdapter {
    public final ArrayList<StickerPanelPage> pages;

    public PageAdapter(FragmentManager manager, ArrayList<StickerPanelPage> pages) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return pages.get(position).fragment;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).fragment.title;
    }
}
