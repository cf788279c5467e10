package ads.nativelist.adapter;

import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import app.widget.EditDisplayView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pager adapter over a fixed list of grid page fragments, one page per list entry.
 */
public final class GridPagerAdapter extends FragmentStatePagerAdapter {
    public ArrayList<PageGridFragment> fragments;

    public GridPagerAdapter(ArrayList<PageGridFragment> fragments, FragmentManager fm) {
        super(fm);
        Intrinsics.checkNotNullParameter(fragments, "fragments");
        Intrinsics.checkNotNullParameter(fm, "fm");
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        PageGridFragment item = null;
        // A null list or null entry fails the not-null check, so getItem throws instead of
        // returning null.
        if (fragments != null)
            item = fragments.get(position);
        Intrinsics.checkNotNull(item);
        return item;
    }

    @Override
    public int getCount() {
        // A null or empty list both give zero pages.
        if (fragments != null) {
            Intrinsics.checkNotNull(fragments);
            if (!fragments.isEmpty()) {
                Intrinsics.checkNotNull(fragments);
                return fragments.size();
            }
        }

        return 0;
    }

    /**
     * With restore skipped, pages are built again from the current list rather than from saved
     * fragment state.
     */
    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        // Saved page state is deliberately ignored.
    }

    /**
     * The index has to be within the list, since get throws on an out-of-range index; a null entry
     * is skipped.
     */
    public final void updateRange(int index, int range, int count) {
        if (fragments != null) {
            PageGridFragment fragment = fragments.get(index);
            if (fragment != null) {
                fragment.onAdsUpdated(range, count);
            }
        }
    }

    public final void setSelected(int index, boolean isSelected) {
        if (fragments != null) {
            PageGridFragment fragment = fragments.get(index);
            if (fragment != null) {
                fragment.updateData(isSelected);
            }
        }
    }

    public final void setStatus(int index, EditDisplayView.EditDisplayStatus status) {
        // The check reports the parameter under the name "statusCode".
        Intrinsics.checkNotNullParameter(status, "statusCode");
        if (fragments != null) {
            PageGridFragment fragment = fragments.get(index);
            if (fragment != null) {
                fragment.setLoadState(status);
            }
        }
    }
}
