package app.ui.immersive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * Base of the tricks pages: a page builds itself in {@link #onInit} (setContentLayout inflates
 * its layout into the page at once), may take the back press first, and is told when it is no
 * longer seen and when it goes.
 */
public abstract class ImageSource extends Fragment {
    public FrameLayout contentView;
    public LayoutInflater layoutInflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.layoutInflater = inflater;
        this.contentView = new FrameLayout(inflater.getContext());
        onInit(savedInstanceState);
        return contentView;
    }

    /** Builds the page. */
    public void onInit(Bundle savedInstanceState) {
    }

    /** Inflates the layout as the page's content, replacing any earlier one. */
    public void setContentLayout(int layoutId) {
        if (contentView == null) {
            return;
        }
        contentView.removeAllViews();
        layoutInflater.inflate(layoutId, contentView, true);
    }

    /** True when the page took the back press; the host then does nothing more. */
    public boolean onBackPressed() {
        return false;
    }

    /** The page is no longer seen (hidden or paused). */
    public void onInvisible() {
    }

    /** The page is going away. */
    public void onPageDestroy() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onInvisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onInvisible();
    }

    /** True while the page is attached and its view exists. */
    public boolean isReady() {
        return isAdded() && !isDetached() && getView() != null;
    }

    /** Releases what the page holds (bitmaps, ads, handlers); runs as the page goes. */
    public void releaseResources() {
    }

    @Override
    public void onDestroy() {
        onPageDestroy();
        releaseResources();
        super.onDestroy();
    }
}
