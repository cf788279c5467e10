/*
 * Shows a toast-like dialog without dim that closes itself three seconds after its view is
 * created. It sets up its window the same way as the failure dialog except for the dim. Both the
 * timed close and dismissSafely go through dismissAllowingStateLoss, so closing after the host has
 * saved its state does not throw.
 */
package app.cutout.graffiti.page;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.mmxjandroid.txcameracts.R;

public final class CropFailedToast extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(1);
            Window window = dialog.getWindow();
            if (window != null) {
                window.addFlags(1024);
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = -1;
                attributes.height = -2;
                attributes.gravity = Gravity.CENTER;
                // Zero dim leaves the screen behind fully visible, so the dialog looks like a
                // toast rather than a modal.
                window.setDimAmount(0.0f);
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        return inflater.inflate(R.layout.a4m, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The delayed close is posted to this view, so it runs on the main thread 3000 ms later,
        // and the lambda holds this fragment until then.
        view.postDelayed(() -> autoDismiss(this), 3000L);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Any exception from show is swallowed, so a call made after the state is saved shows
            // nothing.
            super.show(manager, tag);
        } catch (Exception e) {
            // showing can fail once the state is saved; ignored
        }
    }

    public final void dismissSafely() {
        dismissAllowingStateLoss();
    }

    public final void showIn(FragmentActivity fragmentActivity) {
        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
        show(supportFragmentManager, "CropFailedToast");
    }

    public static final void autoDismiss(CropFailedToast cropFailedToast) {
        cropFailedToast.dismissSafely();
    }
}
