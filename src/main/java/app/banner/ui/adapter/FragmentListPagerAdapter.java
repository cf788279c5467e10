package app.banner.ui.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentListPagerAdapter extends FragmentStatePagerAdapter {

    public final ArrayList<Fragment> fragments;

    public FragmentListPagerAdapter(ArrayList<Fragment> fragments, FragmentManager fm) {
        // With this behavior, only the visible fragment reaches the resumed state. Neighbouring
        // pages stay started.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        Intrinsics.checkNotNullParameter(fragments, "fragments");
        Intrinsics.checkNotNullParameter(fm, "fm");

        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = CollectionsKt.getOrNull(fragments, position);
        if (fragment != null) {
            return fragment;
        } else {
            // An out-of-range position falls back to the first fragment. This throws if the list
            // is empty.
            return CollectionsKt.first(fragments);
        }
    }

    /**
     * This is left empty, so saved pager state is never restored.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }
}
