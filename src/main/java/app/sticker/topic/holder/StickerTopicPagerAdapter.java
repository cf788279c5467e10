package app.sticker.topic.holder;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import app.sticker.topic.fragment.StickerPageFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pager adapter over a fixed fragment list that it holds by reference, not by copy.
 */
public final class StickerTopicPagerAdapter extends FragmentStatePagerAdapter {
    public final ArrayList<StickerPageFragment> mFragmentList;

    /**
     * Returning null means no page state is saved, so pages are rebuilt from the list after
     * recreation.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public int getCount() {
        return this.mFragmentList.size();
    }

    /**
     * Calls release on every page fragment but keeps them in the list, so getCount is unchanged
     * afterwards.
     */
    public final void releaseAll() {
        if (!this.mFragmentList.isEmpty()){
            ArrayList<StickerPageFragment> fragments = this.mFragmentList;
            Iterator<StickerPageFragment> tracker = fragments.iterator();
                while (tracker.hasNext()){
                    StickerPageFragment eventTracker = tracker.next();
                    eventTracker.release();
                }
        }
    }

    /**
     * The position must be within the list, or get throws. The instanceof check only filters out
     * null, since getItem already casts.
     */
    public final void refresh(int position) {
        final StickerPageFragment fragment = this.getItem(position);
        if (fragment instanceof StickerPageFragment){
            fragment.show();
        }
    }

    @Override
    public StickerPageFragment getItem(int i) {
        Object item = this.mFragmentList.get(i);
        // Fails fast if the list holds a null entry at position i.
        Intrinsics.checkNotNullExpressionValue( item, "mFragmentList[i]");
        return (StickerPageFragment) item;
    }

    public StickerTopicPagerAdapter(@NonNull ArrayList<StickerPageFragment> fragmentList, @NonNull FragmentManager fragmentManager) {
        super(fragmentManager);
        Intrinsics.checkNotNullParameter(fragmentList, "mFragmentList");
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        this.mFragmentList = fragmentList;
    }
}
