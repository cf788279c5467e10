/*
 * Wraps a PermissionDialog in a DialogFragment, so a two-button prompt can be shown and restored
 * through the fragment system. newInstance packs the texts, the type and the button visibility
 * into arguments, and onCreateDialog reads them back and builds the dialog with this fragment as
 * its callback. The dialog's events arrive in onEnable, which leads to onConfirm, or in onCancel.
 * Each of those passes the type to the Listener, removes the fragment with a commit that allows
 * state loss and, when the host is a BaseImmersiveActivity, asks it to refresh its immersive
 * state.
 */
package app.cutout.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.immersive.BaseImmersiveActivity;
import app.ui.dialog.PermissionDialog;

public class CommonDialogFragment extends DialogFragment implements PermissionDialog.PermissionCallback {

    public interface Listener {
        void onConfirm(int type);
        /** The second button; listeners that name it onEnable hear it there. */
        default void onCancel(int type) {
            onEnable(type);
        }
        /**
         * Empty by default, so a listener that overrides neither onCancel nor onEnable ignores the
         * second button.
         */
        default void onEnable(int type) {
        }
    }

    /**
     * Can be set before attach. onAttach only fills it while it is still null, so a listener given
     * through setListener wins over the host activity.
     */
    public Listener listener = null;

    public static CommonDialogFragment newInstance(Context context, String title, String description, int type, String cancelButtonText, String enableButtonText, boolean isCancelButtonVisible, boolean isEnableButtonVisible) {

        CommonDialogFragment fragment = new CommonDialogFragment();

        fragment.setCancelable(true);

        // Keeping the texts in arguments lets the framework recreate the fragment with the same
        // content after a configuration change.
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("description", description);
        args.putInt("type", type);
        args.putString("cancelButtonText", cancelButtonText);
        args.putString("enableButtonText", enableButtonText);
        args.putBoolean("isCancelButtonVisible", isCancelButtonVisible);
        args.putBoolean("isEnableButtonVisible", isEnableButtonVisible);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A host that doesn't implement Listener throws a ClassCastException here, which is
        // swallowed. The listener then stays null and the callbacks only remove the dialog.
        try {
            if (listener == null) {
                listener = (Listener) activity;
            }
        } catch (Exception e) {

        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Precondition: the fragment was built by newInstance. Otherwise getArguments returns null
        // here.
        Bundle args = getArguments();

        String title = args.getString("title");
        String description = args.getString("description");
        int type = args.getInt("type");
        String cancelButtonText = args.getString("cancelButtonText");
        String enableButtonText = args.getString("enableButtonText");
        Boolean isCancelButtonVisible = args.getBoolean("isCancelButtonVisible");
        Boolean isEnableButtonVisible = args.getBoolean("isEnableButtonVisible");

        // Passing this as the callback routes the dialog's button events into onEnable and
        // onCancel below.
        return new PermissionDialog(getContext(), this, title, description, type, cancelButtonText, enableButtonText, isCancelButtonVisible, isEnableButtonVisible);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Adds the fragment with commitAllowingStateLoss instead of DialogFragment's default
            // commit, so showing it after the host saved its state does not throw. An
            // IllegalStateException that still escapes is dropped, and the dialog is simply not
            // shown.
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            // ignored
        }
    }

    @Override
    public void onEnable(int type) {
        // The enable button counts as a confirm.
        onConfirm(type);
    }

    public void onConfirm(int type) {
        if (listener != null) {
            listener.onConfirm(type);
        }
        // The remove is committed asynchronously, so getActivity below still returns the host.
        removeSelf();

        FragmentActivity activity = getActivity();
        // Null once the fragment has been detached, in which case there is no host to refresh.
        if (activity == null) {
            return;
        }
        // Only immersive hosts refresh their immersive state after the dialog closes.
        if (activity instanceof BaseImmersiveActivity) {
            ((BaseImmersiveActivity) activity).refreshImmersiveState();
        }
    }

    /**
     * Removes the fragment with a close transition through the host's fragment manager, allowing
     * state loss so it also works after onSaveInstanceState. Does nothing when the fragment is
     * detached.
     */
    public final void removeSelf() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager()
                .beginTransaction();
        fragmentTransaction.remove(this).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                .commitAllowingStateLoss();
    }

    @Override
    public void onCancel(int type) {
        if (listener != null) {
            listener.onCancel(type);
        }
        removeSelf();

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity instanceof BaseImmersiveActivity) {
            ((BaseImmersiveActivity) activity).refreshImmersiveState();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        try {
            return super.show(transaction, tag);
        } catch (IllegalStateException e) {
            try {
                return transaction.commitAllowingStateLoss();
            } catch (IllegalStateException e2) {
                return -1;
            }
        }
    }
}
