/*
 * Hosts a ProgressTickDialog inside a DialogFragment. newInstance packs the title and a flag into
 * arguments, and onCreateDialog builds the dialog from them once and then reuses it. updateTitle,
 * applyTitle and refresh pass their work on to that dialog. Both dismiss and the dialog's cancel
 * callback end in dismissInternal, which removes the fragment and calls DownloadTask.onClose.
 */
package ad.ui.core.flow.nativead.card;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import ad.sdk.core.flow.nativead.card.ProgressTickDialog;

/**
 * Dialog host for a ProgressTickDialog dialog. It reports closing through DownloadTask, which onAttach takes
 * from the activity when no listener was set.
 */
public class AdDialogFragment extends DialogFragment implements ProgressTickDialog.CancelListener  {

    public interface DownloadTask {
        void onClose();
    }

    public DownloadTask listener;
    public String title;
    public ProgressTickDialog tapItem;

    public static AdDialogFragment newInstance(String title, boolean isHideParent) {
        AdDialogFragment instance = new AdDialogFragment();
        instance.setCancelable(true);
        Bundle args = new Bundle();
        args.putString("title", title);
        // The flag is stored under the key cancelable and passed to ProgressTickDialog as its last
        // argument, while the fragment itself is always set cancelable above.
        args.putBoolean("cancelable", isHideParent);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void dismiss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception exception) {
        }
        // Runs even if the dismissal above throws, so the fragment removal and onClose still
        // happen.
        dismissInternal();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreateDialog has already taken the title from the arguments, and on recreation this
        // replaces it with the saved title, which may have been set by updateTitle.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            applyTitle();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A listener set before attach is kept, and an activity that doesn't implement
            // DownloadTask leaves it null.
            if (listener == null) {
                listener = ((DownloadTask) activity);
            }
        } catch (Exception e) {
            // 检测 interface 接口实现
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceSate) {
        Bundle args = getArguments();
        title = args.getString("title");
        boolean hide = args.getBoolean("cancelable");
        if (tapItem == null) {
            tapItem = new ProgressTickDialog(getContext(), this, title, hide);
        }
        return tapItem;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("title", title);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCancel() {
        dismissInternal();
    }

    public void updateTitle(String title) {
        this.title = title;
        if (tapItem != null) {
            tapItem.setTitle(title);
            tapItem.update(null);
        }
    }


    public final void applyTitle() {
        if (tapItem == null) {
            return;
        }
        if (title != null) {
            tapItem.setTitle(title);
        }
    }

    public final void dismissInternal() {
        try {
            // The commit allows state loss, so it can run after onSaveInstanceState, and onClose
            // is skipped if getting the activity or committing throws.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .remove(this)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                    .commitAllowingStateLoss();
            if (listener != null) {
                listener.onClose();
            }
        } catch (Exception e) {
        }
    }

    public void refresh() {
        if (tapItem != null) {
            tapItem.refresh();
        }
    }
}
