package app.camera.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.ui.loading.overlay.Attachment;
import app.ui.loading.overlay.OverlayHost;

/**
 * Base of the fun-effect pages: a page builds itself in {@link #onInit} (setLayout inflates its
 * layout into the page at once, so views can be looked up right after), and the presenters it
 * attaches are bound to it as their host and released with the page.
 */
public abstract class BaseFragment extends Fragment implements OverlayHost {
    public FrameLayout contentView;
    public LayoutInflater inflater;
    public final List<Attachment> attachments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.contentView = new FrameLayout(inflater.getContext());
        onInit(savedInstanceState);
        return contentView;
    }

    /** Builds the page: sets its layout and binds its views. */
    public void onInit(Bundle savedInstanceState) {
    }

    /** Inflates the layout as the page's content, replacing any earlier one. */
    public void setLayout(int layoutId) {
        if (contentView == null) {
            return;
        }
        contentView.removeAllViews();
        inflater.inflate(layoutId, contentView, true);
    }

    public <T extends View> T findView(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    /** Binds the presenter to this page once; it is detached and released when the page goes. */
    public final void attachPresenter(Attachment presenter) {
        if (!attachments.contains(presenter)) {
            attachments.add(presenter);
            presenter.bind(this);
        }
    }

    /** Releases what the page holds (ads, handlers); runs as the page goes. */
    public void onCleanup() {
    }

    /** True while the page is attached to its activity and its view exists. */
    public boolean isFragmentReady() {
        return isAdded() && !isDetached() && getView() != null;
    }

    @Override
    public void onDestroy() {
        onCleanup();
        for (Attachment attachment : attachments) {
            attachment.detach(this);
            attachment.release();
        }
        attachments.clear();
        super.onDestroy();
    }

    @Override
    public Context getContext2() {
        return getContext();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showToast(String message) {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onRefresh() {
    }
}
