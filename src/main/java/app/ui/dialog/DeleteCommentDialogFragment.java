/*
 * Shows a dialog that confirms a delete: callers set a description and a callback, then call
 * showIn, which shows the fragment under the tag deleteComment. onCreateView styles the dialog
 * window and inflates the layout, and onViewCreated wires the delete and cancel views and fills in
 * the description. Either button dismisses the dialog, and delete first runs the callback. The
 * description is read once in onViewCreated, so it has to be set before the view is created for it
 * to appear.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.config6.CommonLayoutIds;
import app.config6.CommonViewIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteCommentDialogFragment extends DialogFragment {
    /**
     * May be null, and then delete just closes the dialog.
     */
    public Function0<Unit> callback;
    public String description;

    // Delete button: run the callback, then close
    public static final void onDeleteClick(DeleteCommentDialogFragment fragment, View view) {
        Function0<Unit> deleteCallback = fragment.getCallback();
        if (deleteCallback != null) {
            deleteCallback.invoke();
        }
        // dismissAllowingStateLoss still closes the dialog after the activity state has been
        // saved, where a plain dismiss would throw.
        fragment.dismissAllowingStateLoss();
    }

    public static final void onCancelClick(DeleteCommentDialogFragment fragment, View view) {
        fragment.dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window is set up here because requestWindowFeature only works before the
            // dialog's content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Full width, as tall as the content and centered, with what lies behind dimmed to
                // 0.8 and a transparent window background so the layout's own shape shows.
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.CENTER;
                window.setDimAmount(0.8F);
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
        return inflater.inflate(CommonLayoutIds.common_delete_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View root = getView();
        // Each view is optional: a layout without one of these ids skips that step rather than
        // failing.
        TextView deleteView = (TextView) (root == null ? null : root.findViewById(CommonViewIds.tv_delete));
        if (deleteView != null) {
            deleteView.setOnClickListener(v -> onDeleteClick(this, v));
        }
        root = getView();
        TextView cancelView = (TextView) (root == null ? null : root.findViewById(CommonViewIds.tv_cancel));
        if (cancelView != null) {
            cancelView.setOnClickListener(v -> onCancelClick(this, v));
        }
        root = getView();
        TextView descView = (TextView) (root == null ? null : root.findViewById(CommonViewIds.tv_desc));
        if (descView != null) {
            descView.setText(description);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Any exception from showing is swallowed, so a failed show leaves no dialog and
            // reports nothing.
            super.show(manager, tag);
        } catch (Exception e) {
        }
    }

    public final void showIn(FragmentActivity activity) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        show(supportFragmentManager, "deleteComment");
    }

    public final Function0<Unit> getCallback() {
        return callback;
    }

    public final void setCallback(Function0<Unit> callback) {
        this.callback = callback;
    }

    public final void setDescription(String desc) {
        description = desc;
    }
}
