/*
 * Gives a ViewPager a caller-owned list of GridFragment pages, where each position is simply the
 * list index. Only the selected page is moved to RESUMED.
 */
package app.cutout.edit2;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class PageAdapter extends FragmentStatePagerAdapter {

    public final List<GridFragment> fragments;

    public PageAdapter(@NonNull FragmentManager fm, List<GridFragment> customTipsFragments) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The list is kept by reference, so changes the caller makes show up in getCount.
        this.fragments = customTipsFragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
