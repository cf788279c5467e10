package app.lib.core.core.core.adapter;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

/** A pager with no pages, set while a pager is taken down. */
public class EmptyPagerAdapter extends PagerAdapter {
    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
