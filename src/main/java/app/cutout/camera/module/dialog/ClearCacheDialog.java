/*
 * Confirmation dialog logged as "clear_cache_dialog", with a toggle row whose state goes to
 * ConfirmListener. It repeats the base dialog's window setup with a fixed 30 dp side padding but
 * has no key listener. Because it is not cancelable, within this class it closes only through its
 * two buttons. Confirm and cancel each log a tracking event, and confirm also passes the toggle
 * state to the listener before dismissing.
 */
package app.cutout.camera.module.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bramerel.edit.free.CameraApp;

import org.lorvaria.mediation.ssp.R;

import app.media.DensityUtil;
import app.cutout.camera.module.bridge.EventTracker;

public final class ClearCacheDialog extends DialogFragment {

    /**
     * Set through setOnConfirmListener; when it is null, confirm still logs and dismisses.
     */
    public ConfirmListener confirmListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return null;
        }

        window.getDecorView()
                .setPadding(DensityUtil.dpToPx(CameraApp.Companion.getAppContext(), 30.0F), 0,
                        DensityUtil.dpToPx(CameraApp.Companion.getAppContext(), 30.0F), 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.windowAnimations = R.style.Animation_Design_BottomSheetDialog;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(layoutParams);
        // Not cancelable and with no key listener, so back presses and outside taps leave the
        // dialog open.
        if (getDialog() != null) {
            getDialog().setCancelable(false);
        }
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
        }

        return inflater.inflate(com.mmxjandroid.txcameracts.R.layout.pl, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The title is the string resource with a question mark appended.
        String filterName = getString(com.mmxjandroid.txcameracts.R.string.ej) + "?";
        ((TextView) getView().findViewById(com.filter.camera.lite.R.id.tvTitle))
                .setText(filterName);

        ((LinearLayout) getView().findViewById(com.filter.camera.lite.R.id.llContainsDownload))
                .setOnClickListener(this::toggleCheck);

        ((TextView) getView().findViewById(com.filter.camera.lite.R.id.tvConfirm))
                .setOnClickListener(this::onConfirmClick);

        ((TextView) getView().findViewById(com.filter.camera.lite.R.id.tvCancel))
                .setOnClickListener(this::onCancelClick);
    }

    /**
     * The toggle state lives only in ivCheck's selected flag, and tapping anywhere on the
     * container row flips it.
     */
    private void toggleCheck(View v) {
        ImageView ivCheck = getView().findViewById(com.filter.camera.lite.R.id.ivCheck);
        ivCheck.setSelected(!ivCheck.isSelected());
    }

    private void onConfirmClick(View v) {
        // Logs "1" when ivCheck is selected and "0" otherwise. The same flag is read again for the
        // listener in the same click, so both see one value.
        EventTracker.trackEvent("clear_cache_dialog", "",
                "ok_btn", getView().<ImageView>findViewById(com.filter.camera.lite.R.id.ivCheck).isSelected() ? "1" : "0",
                null, null, null, null, null, null, null, null, null, null, null, null, null, 131056, null
        );
        // The listener runs before dismiss, while getView still returns this dialog's view.
        if (confirmListener != null) {
            confirmListener.onConfirm(getView().<ImageView>findViewById(com.filter.camera.lite.R.id.ivCheck).isSelected());
        }
        dismiss();
    }

    private void onCancelClick(View v) {
        // Cancel only logs and dismisses; ConfirmListener is not called.
        EventTracker.trackEvent("clear_cache_dialog", "",
                "cancel", null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                131064, null);
        dismiss();
    }

    public final void setOnConfirmListener(ConfirmListener onConfirmListener) {
        this.confirmListener = onConfirmListener;
    }

    public interface ConfirmListener {
        void onConfirm(boolean containsDownloaded);
    }
}
