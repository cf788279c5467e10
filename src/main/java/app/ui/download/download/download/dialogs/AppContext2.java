/*
 * Base dialog fragment that stores caller-supplied click and back-press callbacks, plus title and
 * description text, for subclasses to read when they build their views. Callers configure an
 * instance through chainable setters, each returning the same object, and then call show. show
 * does nothing if the fragment is already added or the manager is destroyed; otherwise it commits
 * an add transaction that tolerates state loss. A subclass reads the stored listeners in its own
 * click handling and calls setupKeyListener once the dialog exists, so the back key runs the
 * back-press callback and then dismisses.
 */
package app.ui.download.download.download.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

public abstract class AppContext2 extends DialogFragment implements View.OnClickListener {

    /**
     * Single-method callback that handleBackKey runs before it dismisses the dialog.
     */
    public interface DownloadTask {
        void onAction();
    }

    public View.OnClickListener watchVideoListener;
    public View.OnClickListener closeListener;
    public View.OnClickListener vipListener;
    public DownloadTask backPressListener;
    /**
     * When true, a subclass's onClick dismisses after every handled click; the setter can only
     * turn it on.
     */
    public boolean dismissOnClick;
    /**
     * String resource ids where zero means unset, so the subclass keeps the layout's own text.
     */
    public int titleRes;
    public int videoDesRes;
    /**
     * Literal text that the subclass applies after videoDesRes, so it wins when both are set.
     */
    public String videoDes;

    @Override
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkParameterIsNotNull(manager, "manager");
        // An added fragment returns early, so repeated calls do not queue duplicate add
        // transactions. A null tag becomes an empty string to pass the non-null check in
        // showAllowingStateLoss.
        if (isAdded()) return;
        if (!manager.isDestroyed()) showAllowingStateLoss(manager, tag == null ? "" : tag);
    }

    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        Intrinsics.checkParameterIsNotNull(manager, "manager");
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        FragmentTransaction ft = manager.beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull(ft, "manager.beginTransaction()");
        ft.add(this, tag);
        // Committing this way does not throw after the host has saved its state, unlike a plain
        // commit, but the added dialog can be lost if that state is later restored.
        ft.commitAllowingStateLoss();
    }

    public final int getTitleRes() {
        return titleRes;
    }

    public final String getVideoDes() {
        return videoDes;
    }

    public final int getVideoDesRes() {
        return videoDesRes;
    }

    public final View.OnClickListener getVipListener() {
        return vipListener;
    }

    public final View.OnClickListener getCloseListener() {
        return closeListener;
    }

    public final View.OnClickListener getWatchVideoListener() {
        return watchVideoListener;
    }

    public final DownloadTask getBackPressListener() {
        return backPressListener;
    }

    public final boolean isDismissOnClick() {
        return dismissOnClick;
    }

    @Override
    public void onClick(View v) {
        // The base handler only validates its argument; subclasses override it to route clicks to
        // the stored listeners.
        Intrinsics.checkParameterIsNotNull(v, "v");
    }

    public AppContext2 cancelable(boolean flag) {
        // Wraps setCancelable so it can sit in the same call chain as the other setters.
        super.setCancelable(flag);
        return this;
    }

    public AppContext2 setWatchVideoListener(View.OnClickListener onClickListener) {
        // Each listener setter throws on null through the Kotlin intrinsic check, so a listener
        // can be replaced but not cleared this way.
        Intrinsics.checkParameterIsNotNull(onClickListener, "onClickListener");
        watchVideoListener = onClickListener;
        return this;
    }

    public AppContext2 setVipListener(View.OnClickListener onClickListener) {
        Intrinsics.checkParameterIsNotNull(onClickListener, "onClickListener");
        vipListener = onClickListener;
        return this;
    }

    public AppContext2 setCloseListener(View.OnClickListener onClickListener) {
        Intrinsics.checkParameterIsNotNull(onClickListener, "onClickListener");
        closeListener = onClickListener;
        return this;
    }

    public AppContext2 setAlpha(int alpha) {
        return this;
    }

    public AppContext2 setBackPressListener(DownloadTask onClickListener) {
        Intrinsics.checkParameterIsNotNull(onClickListener, "onClickListener");
        this.backPressListener = onClickListener;
        return this;
    }

    public AppContext2 setDismissOnClick() {
        dismissOnClick = true;
        return this;
    }

    public void setupKeyListener(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Must run once the dialog exists; if getDialog returns null, no key listener is installed
        // and the back key keeps its default behaviour. The context is only null-checked.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener((dialog1, keyCode, event) -> AppContext2.handleBackKey(AppContext2.this, dialog1, keyCode, event));
        }
    }

    // Back key notifies the back-press listener and closes the dialog.
    public static final boolean handleBackKey(AppContext2 _this, DialogInterface dialog1, int keyCode, KeyEvent event) {
        Intrinsics.checkParameterIsNotNull(_this, "this$0");
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            // Other keys return false, so the dialog processes them normally.
            return false;
        }
        DownloadTask backPressListener = _this.getBackPressListener();
        if (backPressListener != null) {
            backPressListener.onAction();
        }
        _this.dismiss();
        // Returning true consumes the key event, so the default back handling does not also run.
        return true;
    }
}
