/*
 * Shows a non-cancelable dialog after a cutout fails, offering a guide button, a manual button, a
 * close icon and a "never show" toggle. onViewCreated loads the saved toggle from shared
 * preferences and wires each control. The three exit buttons log a tracking event that carries the
 * toggle and then call dismissWithSave, which writes the toggle back before dismissing. The guide
 * button first runs guideAction, which must be set before the click to have any effect. Callers
 * show the dialog through showIn, which ignores failures from show.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.filter.camera.common.pref.CommonSharedPrefs;
import com.mmxjandroid.txcameracts.R;

import app.ads.camera.module.bridge.EventTrackerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CropFailedDialog extends DialogFragment {
    /**
     * Run by the guide button before the dialog closes; if it is left null, the click only logs
     * the event and dismisses.
     */
    public Function0<Unit> guideAction;
    /**
     * Current toggle state, loaded from the "never_show" key when the view is created and saved
     * only through dismissWithSave, so toggling without leaving through a button saves nothing.
     */
    public boolean neverShowAgain;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Value 1 is Window.FEATURE_NO_TITLE, so the dialog window has no title bar.
            dialog.requestWindowFeature(1);
            Window window = dialog.getWindow();
            if (window != null) {
                // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, which hides the status bar
                // while the dialog shows.
                window.addFlags(1024);
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams attributes = window.getAttributes();
                // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the window spans the full width,
                // is as tall as its content and sits centered.
                attributes.width = -1;
                attributes.height = -2;
                attributes.gravity = Gravity.CENTER;
                window.setDimAmount(0.5f);
                // A transparent window background lets the inflated layout draw its own shape over
                // the 0.5 dim.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            // Neither back presses nor outside taps close the dialog, so the user must leave
            // through one of the three buttons.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        return inflater.inflate(R.layout.po, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.neverShowAgain = CommonSharedPrefs.getBoolean("crop_failed_sp", view.getContext(), "never_show", false);
        // getView returns the view passed in here; a missing id yields null, and that control then
        // gets no listener.
        ImageView imageView = (ImageView) (getView() == null ? null : getView().findViewById(com.filter.camera.lite.R.id.iv_select_never_show));
        if (imageView != null) {
            imageView.setOnClickListener(view2 -> onNeverShowClick(this, view2));
        }
        ImageView imageView2 = (ImageView) (getView() == null ? null : getView().findViewById(com.filter.camera.lite.R.id.iv_close));
        if (imageView2 != null) {
            imageView2.setOnClickListener(view2 -> onCloseClick(this, view2));
        }
        TextView textView = (TextView) (getView() == null ? null : getView().findViewById(com.filter.camera.lite.R.id.tv_to_indicate));
        if (textView != null) {
            textView.setOnClickListener(view2 -> onGuideClick(this, view2));
        }
        TextView textView2 = (TextView) (getView() == null ? null : getView().findViewById(com.filter.camera.lite.R.id.tv_by_hand));
        if (textView2 != null) {
            textView2.setOnClickListener(view2 -> onManualClick(this, view2));
        }
        // Logs one impression each time the view is created.
        EventTrackerKt.logNamedEventDefaults("cutout_failed_dialog", null, null, null, null, null, null, null, null, null, null, 2046, null);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The catch swallows any exception from show, for example when the host state is already
        // saved, and the dialog then simply does not appear.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            // showing can fail once the state is saved; ignored
        }
    }

    public final Function0<Unit> getGuideAction() {
        return this.guideAction;
    }

    /**
     * Saves the toggle first; dismissAllowingStateLoss does not throw when the host state is
     * already saved.
     */
    public final void dismissWithSave() {
        CommonSharedPrefs.putBoolean("crop_failed_sp", getContext(), "never_show", this.neverShowAgain);
        dismissAllowingStateLoss();
    }

    public final void setGuideAction(Function0<Unit> function0) {
        this.guideAction = function0;
    }

    public final void showIn(FragmentActivity fragmentActivity) {
        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
        show(supportFragmentManager, "CropFailedDialog");
    }

    public static final void onNeverShowClick(CropFailedDialog cropFailedDialog, View view) {
        // Flips the flag and copies it onto the selected state of both the icon and its label
        // text.
        cropFailedDialog.neverShowAgain = !cropFailedDialog.neverShowAgain;
        View root = cropFailedDialog.getView();
        ImageView imageView = (ImageView) (root == null ? null : root.findViewById(com.filter.camera.lite.R.id.iv_select_never_show));
        if (imageView != null) {
            imageView.setSelected(cropFailedDialog.neverShowAgain);
        }
        View root2 = cropFailedDialog.getView();
        TextView textView = (TextView) (root2 == null ? null : root2.findViewById(com.filter.camera.lite.R.id.iv_select_never_show_indicate));
        if (textView != null) {
            textView.setSelected(cropFailedDialog.neverShowAgain);
        }
    }

    public static final void onCloseClick(CropFailedDialog cropFailedDialog, View view) {
        // The tracked value is inverted: "0" when never-show is on and "1" when it is off. For
        // example, one tap on the toggle from a saved false sets the flag to true, so closing logs
        // "0".
        EventTrackerKt.logEventFullDefaults("cutout_failed_dialog", null, "close", null, null, null, cropFailedDialog.neverShowAgain ? "0" : "1", null, null, null, null, null, null, null, null, null, null, 131002, null);
        cropFailedDialog.dismissWithSave();
    }

    public static final void onGuideClick(CropFailedDialog cropFailedDialog, View view) {
        // The action runs before the event is logged and before the dialog is dismissed, so it
        // runs while the dialog is still showing.
        Function0<Unit> function0 = cropFailedDialog.getGuideAction();
        if (function0 != null) {
            function0.invoke();
        }
        EventTrackerKt.logEventFullDefaults("cutout_failed_dialog", null, "guide_video", null, null, null, cropFailedDialog.neverShowAgain ? "0" : "1", null, null, null, null, null, null, null, null, null, null, 131002, null);
        cropFailedDialog.dismissWithSave();
    }

    public static final void onManualClick(CropFailedDialog cropFailedDialog, View view) {
        EventTrackerKt.logEventFullDefaults("cutout_failed_dialog", null, "manual", null, null, null, cropFailedDialog.neverShowAgain ? "0" : "1", null, null, null, null, null, null, null, null, null, null, 131002, null);
        cropFailedDialog.dismissWithSave();
    }
}
