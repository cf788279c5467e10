package app.ads.camera.module.cutout.edit.pager;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import app.ads.camera.module.cutout.edit.pager.item.CutoutEditPagerPage;

/**
 * Pager adapter over a caller-supplied fragment list; entries that implement CutoutEditPagerPage also receive
 * the select, refresh and update calls below.
 */
public class CutoutEditPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The list is shared, not copied, so changes made by the caller change what the pager shows.
     */
    public List<Fragment> fragments;

    public CutoutEditPagerAdapter(List<Fragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Throws IndexOutOfBoundsException when position is outside the list.
        return fragments.get(position);
    }

    // Saved state is ignored; the pages always come from the fragment list.
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }




    public void refreshAll() {
        for (Fragment fragment : fragments) {
            if (fragment instanceof CutoutEditPagerPage)
                ((CutoutEditPagerPage) fragment).refresh();
        }
    }

    /**
     * Clears every CutoutEditPagerPage except the one at position by passing -1 and an empty uri.
     */
    public void updateOthers(int position) {
        Fragment currentFragment = getItem(position);
        for (Fragment fragment : fragments) {
            // Compared by reference, so a fragment that appears twice in the list is skipped at
            // both places.
            if (fragment == currentFragment) {
                continue;
            }
            if (fragment instanceof CutoutEditPagerPage) {
                ((CutoutEditPagerPage) fragment).update(-1, "");
            }
        }
    }

    /**
     * Fragments that do not implement CutoutEditPagerPage are ignored.
     */
    public void selectItem(int position) {
        Fragment currentFragment = getItem(position);
        if (currentFragment instanceof CutoutEditPagerPage) {
            ((CutoutEditPagerPage) currentFragment).select();
        }
    }

    public void resetAll() {
        for (Fragment fragment : fragments) {
            if (fragment instanceof CutoutEditPagerPage)
                ((CutoutEditPagerPage) fragment).update(-1, "");
        }
    }

    public void updateAll(int color, String uri) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof CutoutEditPagerPage)
                ((CutoutEditPagerPage) fragment).update(color, uri);
        }
    }
}
