package app.feed.template;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.mmxjandroid.txcameracts.R;

import app.data.content.BaseStickerFragment;
import app.data.content.WallpaperFragment;

/** The wallpapers as a page of the home screen's "discovery" tab. */
public final class WallpaperPage extends BaseStickerFragment {
    public static final String CHILD_TAG = "wallpapers";

    @Override
    public void initLayout(Bundle bundle) {
        super.initLayout(bundle);
        setContentLayout(R.layout.start_discovery_page);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentManager fm = getChildFragmentManager();
        if (fm.findFragmentByTag(CHILD_TAG) == null) {
            fm.beginTransaction().replace(R.id.start_discovery_container, new WallpaperFragment(), CHILD_TAG).commitNow();
        }
    }

    @Override
    public void onSelected() {
        setActive(true);
        Fragment child = isAdded() ? getChildFragmentManager().findFragmentByTag(CHILD_TAG) : null;
        if (child instanceof WallpaperFragment) {
            ((WallpaperFragment) child).onPageShow();
        }
    }

    /** Builds the wallpapers again from the server. */
    @Override
    public void refresh() {
        if (!isAdded()) {
            return;
        }
        getChildFragmentManager().beginTransaction().replace(R.id.start_discovery_container, new WallpaperFragment(), CHILD_TAG).commitNow();
    }
}
