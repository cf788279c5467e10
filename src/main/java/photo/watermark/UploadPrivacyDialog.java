/*
 * Full-screen dialog fragment that shows a privacy notice and is closed through its continue,
 * cancel or close control rather than by the back key or an outside touch. Callers may set three
 * callbacks before showing it: a description callback run in onViewCreated to fill the description
 * text, and continue and cancel callbacks run by the matching click. The close control runs the
 * cancel callback too. Every click path ends in resetAndDismiss, which drops all callbacks and
 * dismisses.
 */
package photo.watermark;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.cache.util.AppFacade;
import com.mmxjandroid.txcameracts.R;

public final class UploadPrivacyDialog extends DialogFragment {
    /**
     * Receives the app context from AppFacade and the description TextView, which is null if the
     * layout has no tv_desc.
     */
    public Function2<? super Context, ? super TextView, Unit> descCallback;
    public Function0<Unit> continueCallback;
    public Function0<Unit> cancelCallback;

    /**
     * Close control handler: same effect as cancel, firing the cancel callback if one is set, then
     * clearing callbacks and dismissing.
     */
    public static final void onCloseClick(UploadPrivacyDialog $anonymous$this, View it) {
        Intrinsics.checkNotNullParameter($anonymous$this, "this$0");
        Function0<Unit> cancelCallback2 = $anonymous$this.getCancelCallback();
        if (cancelCallback2 != null) {
            cancelCallback2.invoke();
        }
        $anonymous$this.resetAndDismiss();
    }

    /**
     * The callback is invoked before resetAndDismiss because that method nulls the field; in the
     * other order the callback would never run.
     */
    public static final void onContinueClick(UploadPrivacyDialog $anonymous$this, View it) {
        Intrinsics.checkNotNullParameter($anonymous$this, "this$0");
        Function0<Unit> continueCallback2 = $anonymous$this.getContinueCallback();
        if (continueCallback2 != null) {
            continueCallback2.invoke();
        }
        $anonymous$this.resetAndDismiss();
    }

    public static final void onCancelClick(UploadPrivacyDialog $anonymous$this, View it) {
        Intrinsics.checkNotNullParameter($anonymous$this, "this$0");
        Function0<Unit> cancelCallback2 = $anonymous$this.getCancelCallback();
        if (cancelCallback2 != null) {
            cancelCallback2.invoke();
        }
        $anonymous$this.resetAndDismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Window features must be requested before content is set, which is why this happens
            // while the view is being created. Feature 1 is FEATURE_NO_TITLE and flag 1024 is
            // FLAG_FULLSCREEN.
            dialog.requestWindowFeature(1);
            Window window = dialog.getWindow();
            if (window != null) {
                window.addFlags(1024);
                View decorView = window.getDecorView();
                decorView.setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // -1 is MATCH_PARENT and 17 is Gravity.CENTER.
                layoutParams.width = -1;
                layoutParams.height = -1;
                layoutParams.gravity = 17;
                // No dimming and a transparent background leave the inflated layout to draw its
                // own backdrop.
                window.setDimAmount(0.0f);
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            // The back key and outside touches do not dismiss the dialog, so it closes through one
            // of the three controls or through resetAndDismiss.
            setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        View inflate = inflater.inflate(R.layout.game_play_change_face_privacy_layout, container, false);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Views are found through getView(), the view returned by onCreateView; each step is
        // skipped if its id is missing from the layout.
        View view1 = getView();
        ConstraintLayout constraintLayout = (ConstraintLayout) (view1 == null ? null
                : view1.findViewById(R.id.privacy_layout));
        if (constraintLayout != null) {
            // 0 is View.VISIBLE, so the privacy panel shows whatever visibility the layout gives
            // it.
            constraintLayout.setVisibility(0);
        }
        // The description callback runs only here, when the view is created, so it must be set
        // before the dialog is shown.
        Function2<? super Context, ? super TextView, Unit> callback = this.descCallback;
        if (callback != null) {
            Context context = AppFacade.getContext();
            View view2 = getView();
            TextView textView = (TextView) (view2 == null ? null : view2.findViewById(R.id.tv_desc));
            callback.invoke(context, textView);
        }
        View view3 = getView();
        TextView textView2 = (TextView) (view3 == null ? null : view3.findViewById(R.id.tv_continue));
        if (textView2 != null) {
            textView2.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    UploadPrivacyDialog.onContinueClick(UploadPrivacyDialog.this, view);
                }
            });
        }
        View view4 = getView();
        TextView textView3 = (TextView) (view4 == null ? null : view4.findViewById(R.id.tv_cancel));
        if (textView3 != null) {
            textView3.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    UploadPrivacyDialog.onCancelClick(UploadPrivacyDialog.this, view);
                }
            });
        }
        View view5 = getView();
        FrameLayout frameLayout = (FrameLayout) (view5 == null ? null : view5.findViewById(R.id.fl_close));
        if (frameLayout != null) {
            frameLayout.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    UploadPrivacyDialog.onCloseClick(UploadPrivacyDialog.this, view);
                }
            });
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        // Any exception from showing, such as one thrown after the activity's state is saved, is
        // printed and swallowed, so the dialog may silently not appear.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final Function0<Unit> getCancelCallback() {
        return this.cancelCallback;
    }

    public final Function0<Unit> getContinueCallback() {
        return this.continueCallback;
    }

    public final void setContinueCallback(Function0<Unit> callback2) {
        this.continueCallback = callback2;
    }

    public final void setCancelCallback(Function0<Unit> callback2) {
        this.cancelCallback = callback2;
    }

    public final void setDescCallback(Function2<? super Context, ? super TextView, Unit> callback) {
        this.descCallback = callback;
    }

    /**
     * Clearing the callbacks first means a second click arriving before dismissal finds nothing to
     * invoke, and the fragment stops holding the caller's functions. dismissAllowingStateLoss does
     * not throw when called after state has been saved.
     */
    public final void resetAndDismiss() {
        this.cancelCallback = null;
        this.continueCallback = null;
        this.descCallback = null;
        dismissAllowingStateLoss();
    }

    public final void showIn(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
        // A fixed tag lets the fragment be found by that tag in the activity's fragment manager.
        show(supportFragmentManager, "UploadPrivacyDialog");
    }
}
