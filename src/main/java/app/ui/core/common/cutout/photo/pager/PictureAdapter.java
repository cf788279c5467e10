package app.ui.core.common.cutout.photo.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import app.ui.core.common.cutout.photo.pager.photo.PageFragment;

/** The pages of the cutout material pager, in the tabs' order. */
public class PictureAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments;

    public PictureAdapter(List<Fragment> fragments, FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /** Redraws the page at {@code position}. */
    public void notifyItemChanged(int position) {
        if (position >= 0 && position < fragments.size() && fragments.get(position) instanceof PageFragment) {
            ((PageFragment) fragments.get(position)).refresh();
        }
    }

    /** The page at {@code position} is shown: it is redrawn. */
    public void notifyPageSelected(int position) {
        notifyItemChanged(position);
    }

    public void onError(int error, String data) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof PageFragment) {
                ((PageFragment) fragment).onError(error, data);
            }
        }
    }

    public void refresh() {
        for (int i = 0; i < fragments.size(); i++) {
            notifyItemChanged(i);
        }
    }

    /** The pages stop calling back. */
    public void release() {
        for (Fragment fragment : fragments) {
            if (fragment instanceof PageFragment) {
                ((PageFragment) fragment).setListener(null);
            }
        }
    }
}
