package app.base.core.mvp.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.base.BaseFragment;
import app.ui.loading.overlay.Attachment;

/**
 * Base of the template page: its presenter bound to it, its layout set in onCreateView(Bundle),
 * views found in its layout, and whether its first data is loading.
 */
public abstract class BaseMvpFragment extends BaseFragment {
    public int layoutId;

    public void bindPresenter(Attachment presenter) {
        addAttachment(presenter);
    }

    public void onCreateView(Bundle savedInstanceState) {
    }

    public void setContentView(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onCreateView(savedInstanceState);
        return layoutId == 0 ? null : inflater.inflate(layoutId, container, false);
    }

    public View findViewById(int id) {
        View view = getView();
        return view == null ? null : view.findViewById(id);
    }

    /** Whether the page's first data is being loaded (set when the page starts its load). */
    public boolean loading;

    public void startLoading(boolean loading) {
        this.loading = loading;
    }
}
