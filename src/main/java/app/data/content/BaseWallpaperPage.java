package app.data.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Base of the wallpaper home page: the page picks its layout in {@link #onInit}, shows a back
 * button when opened as a page of its own (it has arguments), and hears {@link #onPageShow} each
 * time it is shown again.
 */
public abstract class BaseWallpaperPage extends Fragment {
    public int layoutRes;

    /** Picks the layout; called before the view is made. */
    public void onInit(Bundle savedInstanceState) {
    }

    public final void setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onInit(savedInstanceState);
        return layoutRes == 0 ? null : inflater.inflate(layoutRes, container, false);
    }

    /** Opened as a page of its own (by an activity that passed arguments), not as a tab. */
    public boolean hasBackButton() {
        Bundle args = getArguments();
        return args != null && args.getBoolean("show_back", true);
    }

    /** Still attached to a living activity. */
    public final boolean isActive() {
        return isAdded() && !isDetached() && getActivity() != null && !getActivity().isFinishing();
    }

    /** The page is shown again (its tab was chosen). */
    public void onPageShow() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onPageShow();
        }
    }
}
