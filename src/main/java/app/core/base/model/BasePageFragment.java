package app.core.base.model;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * Base of a page shown as a fragment: the page builds itself in {@link #onPageCreated}
 * (setContentLayout inflates its layout into the page's root), looks its views up with
 * findViewById, may take the host's back press first and hears when it goes.
 */
public abstract class BasePageFragment extends Fragment {
    public FrameLayout rootView;
    public LayoutInflater layoutInflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;
        rootView = new FrameLayout(inflater.getContext());
        rootView.setClickable(true);
        onPageCreated(savedInstanceState);
        return rootView;
    }

    /** Builds the page. */
    public void onPageCreated(Bundle savedInstanceState) {
    }

    /** Inflates the layout as the page's content, replacing any earlier one. */
    public void setContentLayout(int layoutId) {
        if (rootView == null) {
            return;
        }
        rootView.removeAllViews();
        layoutInflater.inflate(layoutId, rootView, true);
    }

    public View getRootView() {
        return rootView;
    }

    public <T extends View> T findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    /** True when the page took the back press; the host then does nothing more. */
    public boolean onBackPressed() {
        return false;
    }

    /** The page's view is going away. */
    public void onDestroyPage() {
    }

    @Override
    public void onDestroyView() {
        onDestroyPage();
        super.onDestroyView();
    }
}
