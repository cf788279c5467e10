package app.sticker.topic.fragment;

import androidx.fragment.app.Fragment;

/**
 * One page of the sticker pager (holder/ToastUtil): it is shown again when the pager returns to
 * it, and released with the pager.
 */
public class StickerPageFragment extends Fragment {
    /** The page comes to the front; a page shows its list as it stands. */
    public void show() {
    }

    /** The pager is going away: a page drops what calls back into it. */
    public void release() {
    }
}
