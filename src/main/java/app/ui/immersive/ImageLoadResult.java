package app.ui.immersive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * Base of the pages shown in tabs: the page picks its layout in {@link #initLayout}
 * (setContentLayout inflates it into the page) and hears {@link #onSelected} when its tab is
 * chosen.
 */
public abstract class ImageLoadResult extends Fragment {
    public FrameLayout contentView;
    public LayoutInflater layoutInflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.layoutInflater = inflater;
        this.contentView = new FrameLayout(inflater.getContext());
        initLayout(savedInstanceState);
        return contentView;
    }

    /** Builds the page; called while its view is made. */
    public void initLayout(Bundle savedInstanceState) {
    }

    /** Inflates the layout as the page's content, replacing any earlier one. */
    public void setContentLayout(int layoutId) {
        if (contentView == null) {
            return;
        }
        contentView.removeAllViews();
        layoutInflater.inflate(layoutId, contentView, true);
    }

    /** The page's tab was chosen. */
    public void onSelected() {
    }
}
