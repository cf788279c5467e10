package ads.feed.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a list of tab keys: one page a key, in order; the subclass makes each key's
 * page. Pages are made once and kept by the fragment manager.
 */
public abstract class TabPagerAdapter extends FragmentPagerAdapter {
    public final List<String> keys;

    public TabPagerAdapter(ArrayList<String> list, FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.keys = new ArrayList<>();
        if (list != null) {
            for (String key : list) {
                keys.add(key == null ? "" : key);
            }
        }
    }

    /** The page of one tab key. */
    public abstract Fragment getItem(String key);

    @Override
    public Fragment getItem(int position) {
        return getItem(keys.get(position));
    }

    @Override
    public int getCount() {
        return keys.size();
    }

    /** The key of the tab at a position, or null outside the tabs. */
    public final String getKey(int position) {
        return position >= 0 && position < keys.size() ? keys.get(position) : null;
    }

    /** The position of a tab key, or -1. */
    public final int indexOf(String key) {
        return keys.indexOf(key);
    }
}
