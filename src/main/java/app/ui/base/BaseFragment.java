/*
 * Tracks Attachment objects, exposes its context, shows toasts through ToastUtils and drives the
 * host activity's loading overlay. Attachments added through addAttachment or its two aliases are
 * bound once. They are attached, released and cleared each time the fragment's view is destroyed,
 * not only when the host finishes.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.LinkedList;

import app.ui.loading.overlay.Attachment;
import app.ui.loading.overlay.LoadingOverlay;
import app.ui.loading.overlay.OverlayHost;
import app.base.core.widget.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

public class BaseFragment extends Fragment implements OverlayHost {
    public final LinkedList<Attachment> attachments = new LinkedList<>();
    @Override
    public void onDestroyView() {
        // This runs on every view teardown, so attachments must be added again for the next view.
        for (Attachment attachment : attachments) {
            attachment.attach(this);
            attachment.release();
        }
        attachments.clear();
        super.onDestroyView();
    }



    public final void addAttachment(@NonNull Attachment p) {
        Intrinsics.checkNotNullParameter(p, "p");
        if (!attachments.contains(p)) {
            p.bind(this);
            attachments.add(p);
        }
    }


    /** The gallery album page's name for {@link #addAttachment}. */
    public final void setCallbackHolder(@NonNull Attachment p) {
        addAttachment(p);
    }

    /** The album photo grid's name for {@link #addAttachment}. */
    public final void initTapItem(@NonNull Attachment p) {
        addAttachment(p);
    }

    @Nullable
    @Override
    public Context getContext2() {
        // Null while the fragment is not attached to a host.
        return getContext();
    }

    @Override
    public void showToast(@NonNull String text) {
        Intrinsics.checkNotNullParameter(text, "message");
        // requireContext throws IllegalStateException if the fragment is not attached.
        ToastUtils.show(requireContext(), text);
    }





    public final boolean isAlive() {
        return isAdded() && !isRemoving() && !isDetached();
    }

    @Override
    public void hideLoading() {
        Activity activity = getActivity();
        if (activity == null) return;
        // Skips a finishing or destroyed activity, so the overlay is left alone on a window that
        // is going away.
        if (!activity.isFinishing() && !activity.isDestroyed())
            LoadingOverlay.Companion.getOverlay(activity).hide(activity);
    }

    @Override
    public void showLoading() {
        Activity activity = getActivity();
        if (activity == null) return;
        if (!activity.isFinishing() && !activity.isDestroyed())
            LoadingOverlay.Companion.getOverlay(activity).show(activity);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onRefresh() {

    }
}
