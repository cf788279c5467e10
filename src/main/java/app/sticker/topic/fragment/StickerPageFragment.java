package app.sticker.topic.fragment;

import androidx.fragment.app.Fragment;

/**
 * One page of the sticker pager: shown when its tab is selected again, released with the pager
 * (its view is then rebuilt from scratch).
 */
public class StickerPageFragment extends Fragment {
    public boolean released;
    public int showCount;

    /** The page is shown again: its list is scrolled back into view. */
    public void show() {
        released = false;
        showCount++;
        if (getView() != null) {
            getView().requestLayout();
        }
    }

    public void release() {
        released = true;
    }
}
