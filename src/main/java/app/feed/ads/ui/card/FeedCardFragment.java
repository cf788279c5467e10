package app.feed.ads.ui.card;

import androidx.fragment.app.Fragment;

/**
 * Base of the feed's card pages, which the feed's pager (ads/feed/adapter/KeyedFragmentPagerAdapter) keeps alive:
 * it never destroys a page of this kind.
 */
public abstract class FeedCardFragment extends Fragment {
}
