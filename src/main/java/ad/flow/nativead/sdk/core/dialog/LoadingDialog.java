/*
 * A full-screen loading overlay fragment that cannot be cancelled, showing an AdLoadingView with
 * optional text and progress. Text set before the view exists is kept in loadingText and applied
 * in onViewCreated. Progress set early is dropped, because it only reaches an existing view. The
 * show method catches exceptions from the fragment transaction, dismissal allows state loss, and
 * onDismiss runs the stored listener after the fragment's own handling.
 */
package ad.flow.nativead.sdk.core.dialog;

import kotlin.jvm.functions.Function0;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.widget.AdLoadingView;

import ad.flow.nativead.IdResources;
import ad.flow.nativead.LayoutResources;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * 加载弹窗
 */
public final class LoadingDialog extends DialogFragment {
    public AdLoadingView loadingView;
    public String loadingText = "";

    @Override
    public void dismiss() {
        // Plain dismiss commits a transaction that throws once the host has saved its state; this
        // variant dismisses anyway.
        dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNull(inflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Removing the title must happen before the dialog's content view is set, which comes
            // after onCreateView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        Window window = getDialog() == null ? null : getDialog().getWindow();
        // Returning no view here also means onViewCreated is not called, so loadingView stays
        // null.
        if (window == null) return null;
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        // Stretches the window to fill the screen, with a transparent background so only the
        // inflated layout is drawn.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(params);
        Dialog dialog1 = getDialog();
        if (dialog1 != null) {
            // Neither the back key nor outside taps close it, so only a dismiss call removes the
            // overlay.
            dialog1.setCancelable(false);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            dialog2.setCanceledOnTouchOutside(false);
        }

        return inflater.inflate(LayoutResources.ad_loading_dialog_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        loadingView = view.findViewById(IdResources.ad_loading_view);
        if (loadingView != null) {
            loadingView.setIndeterminate(true);
        }
        // Reapplies text stored by setLoadingText before the view existed; an empty string means
        // none was set.
        if (loadingText.length() > 0 && loadingView != null) {
            loadingView.setLoadingText(loadingText);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkNotNull(manager, "manager");
        // Any exception from showing, such as one after the host has saved its state, is caught,
        // and the dialog simply does not appear.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
        }
    }

    public final void setCallback(Function0<Unit> callback) {
    }

    /** The interstitial loading dialog's calls: its title, its progress, and what runs when it closes. */
    public Function0<Unit> onDismissListener;

    public final void setTitle(String title) {
        setLoadingText(title);
    }

    public final void setProgress(int progress) {
        setLoadingProgress(progress);
    }

    public final void setOnDismissListener(Function0<Unit> listener) {
        this.onDismissListener = listener;
    }

    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal path, including the dismiss override above.
        if (onDismissListener != null) onDismissListener.invoke();
    }

    public final void setLoadingProgress(int progress) {
        // Before the view exists, progress is neither stored nor replayed.
        if (loadingView != null) {
            loadingView.setLoadingProgress(progress);
        }
    }

    public final void setLoadingText(String text) {
        // A null is stored as an empty string so the length check in onViewCreated works, while
        // the view still receives the raw argument.
        loadingText = text != null ? text : "";
        if (loadingView != null) {
            loadingView.setLoadingText(text);
        }
    }
}
