/*
 * Supplies a list of page fragments to a FragmentStatePagerAdapter and can ask every page to
 * refresh at once.
 */
package app.main.core.ui.fragment.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import app.main.core.ui.fragment.display.RefreshablePageFragment;

public final class FragmentListAdapter extends FragmentStatePagerAdapter {

    /**
     * This is the caller's own list instance, so adding or removing entries changes the count and
     * items seen here.
     */
    public final ArrayList<RefreshablePageFragment> fragments;

    public FragmentListAdapter(
            @NonNull final ArrayList<RefreshablePageFragment> mFragmentList,
            @NonNull final FragmentManager fm
    ) {
        super(fm);

        this.fragments = mFragmentList;
    }

    @NonNull
    @Override
    public RefreshablePageFragment getItem(
            final int i
    ) {
        // An index outside zero to size minus one makes the list throw.
        final RefreshablePageFragment item = fragments.get(i);
        return item;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public final void refreshFragments() {
        if (fragments.isEmpty()) {
            return;
        }

        // Each fragment is refreshed in list order.
        for (final RefreshablePageFragment fragment : fragments) {
            fragment.refresh();
        }
    }
}
