/*
 * Shows a full-width logout confirmation sheet at the bottom of the screen, and it can be closed
 * only through its two buttons. onCreateView styles the window and makes the dialog
 * non-cancelable. onViewCreated wires the think-again and logout text views. Each tap dismisses
 * with state loss allowed, then forwards the clicked view to the matching listener. A null
 * listener means the tap only closes the dialog.
 */
package app.core.common.cutout.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.lorvaria.mediation.ssp.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LogoutDialogFragment extends DialogFragment {
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Both listeners may be null; they are set through the setters and read at tap time.
     */
    public OnClickListener thinkAgainListener;
    public OnClickListener logoutListener;

    public static final class Companion {
        public LogoutDialogFragment create() {
            return new LogoutDialogFragment();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * The layout that onCreateView inflates.
     */
    public final int getLayoutId() {
        return com.mmxjandroid.txcameracts.R.layout.pt;
    }

    @Override
    public View onCreateView(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            Bundle bundle
    ) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            // 1 is Window.FEATURE_NO_TITLE, requested before the content is attached.
            dialog.requestWindowFeature(1);
        }

        Dialog dialog1 = getDialog();
        Window window = dialog1 != null ? dialog1.getWindow() : null;
        if (window == null) {
            // With no window there is no view, so onViewCreated does not run and the buttons are
            // never wired.
            return null;
        } else {
            window.getDecorView().setPadding(0, 0, 0, 0);
            LayoutParams lp = window.getAttributes();
            lp.windowAnimations = R.style.Animation_Design_BottomSheetDialog;
            // Unlike the animation dialog, this one spans the full width.
            lp.width = LayoutParams.MATCH_PARENT;
            lp.height = LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setAttributes(lp);
            Dialog dialog3 = getDialog();
            if (dialog3 != null) {
                // Not cancelable, so the back key does not close the dialog.
                dialog3.setCancelable(false);
            }

            Dialog dialog4 = this.getDialog();
            if (dialog4 != null) {
                // Outside taps are ignored as well.
                dialog4.setCanceledOnTouchOutside(false);
            }

            View view = layoutInflater.inflate(this.getLayoutId(), viewGroup, false);
            return view;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        View root = getView();
        // The view is looked up through getView(); if the id is missing it stays null and no
        // listener is attached.
        TextView thinkAgainView = (TextView) (root == null ? null : root.findViewById(com.filter.camera.lite.R.id.tvThinkAgain));
        if (thinkAgainView != null) {
            thinkAgainView.setOnClickListener(clicked -> onThinkAgainClick(this, clicked));
        }
        View root2 = getView();
        TextView logoutView = (TextView) (root2 == null ? null : root2.findViewById(com.filter.camera.lite.R.id.tvLogout));
        if (logoutView != null) {
            logoutView.setOnClickListener(clicked -> onLogoutClick(this, clicked));
        }
    }

    public final void setThinkAgainListener(OnClickListener thinkAgainListener) {
        // Accepts null, which leaves the button closing the dialog with no callback.
        this.thinkAgainListener = thinkAgainListener;
    }

    public final void setLogoutListener(OnClickListener logoutListener) {
        this.logoutListener = logoutListener;
    }

    public static final void onThinkAgainClick(
            LogoutDialogFragment fragment,
            View view
    ) {
        // dismissAllowingStateLoss avoids the IllegalStateException that dismiss throws after the
        // host has saved its state; the listener runs after the dismiss is requested.
        fragment.dismissAllowingStateLoss();
        OnClickListener thinkAgainListener = fragment.thinkAgainListener;
        if (thinkAgainListener != null) {
            thinkAgainListener.onClick(view);
        }
    }

    public static final void onLogoutClick(
            LogoutDialogFragment fragment,
            View view
    ) {
        // Same order as onThinkAgainClick: dismiss first, then notify.
        fragment.dismissAllowingStateLoss();
        OnClickListener logoutListener = fragment.logoutListener;
        if (logoutListener != null) {
            logoutListener.onClick(view);
        }
    }
}
