/*
 * Shows a small, bottom-anchored animated dialog whose back key has no effect until a three-second
 * delay has passed. onViewCreated binds the views, starts the ripple and JSON animations, and
 * posts onDelayElapsed on the skip layout after 3000 ms. Until that callback runs, delayPassed
 * stays false, so back presses are swallowed and outside touches do not cancel. Tapping the ripple
 * calls the confirm listener and then dismisses. Tapping skip only dismisses. onStart and onStop
 * restart and stop the ripple, and both dismiss paths cancel a running JSON animation and drop the
 * reference to it.
 */
package app.core.common.cutout.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import app.widget.JsonAnimationView;
import app.widget.RippleAnimationView;

import org.lorvaria.mediation.ssp.R;

import app.media.DensityUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationDialogFragment extends DialogFragment {
    /**
     * create() takes no arguments, so the confirm listener must be attached afterwards with
     * setOnConfirmListener.
     */
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Null until setOnConfirmListener is called; onConfirmClick skips the call while it is null.
     */
    public AppContext2 confirmListener;
    /**
     * Becomes true only in onDelayElapsed; the back-key handler reads it through isDelayPassed.
     */
    public boolean delayPassed;
    public JsonAnimationView animationView;
    public ConstraintLayout rootLayout;
    public RippleAnimationView rippleView;
    public LinearLayout contentLayout;
    public LinearLayout skipLayout;

    public interface AppContext2 {
        /**
         * Invoked once per ripple tap, before the dialog is dismissed.
         */
        void onConfirm();
    }

    public static final class Companion {
        public AnimationDialogFragment create() {
            return new AnimationDialogFragment();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The boxed comparison is TRUE only when the view exists and is animating; a null view
        // gives null, which is not equal to TRUE.
        if (Intrinsics.areEqual((Object) this.animationView == null ? null : Boolean.valueOf(this.animationView.isAnimating()), (Object) Boolean.TRUE) && this.animationView != null) {
            this.animationView.cancelAnimation();
        }
        // Clearing the field here means the check in onDismiss then sees null and skips the
        // cancel.
        this.animationView = null;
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
            // 1 is Window.FEATURE_NO_TITLE, and it has to be requested before the content view is
            // attached.
            dialog.requestWindowFeature(1);
        }

        Dialog dialog1 = this.getDialog();
        Window window = dialog1 != null ? dialog1.getWindow() : null;
        if (window == null) {
            // With no window the fragment returns no view, so onViewCreated does not run and no
            // listeners or animations are set up.
            return null;
        } else {
            window.getDecorView().setPadding(0, 0, 0, 0);
            LayoutParams lp = window.getAttributes();
            lp.windowAnimations = R.style.Animation_Design_BottomSheetDialog;
            lp.width = LayoutParams.WRAP_CONTENT;
            lp.height = LayoutParams.WRAP_CONTENT;
            // For example, a 1080 px wide display with 170dp = 510 px at density 3 gives x = (1080
            // - 510) / 2 = 285.
            lp.gravity = Gravity.BOTTOM;
            // Centre the 170dp wide dialog horizontally
            lp.x = (window.getWindowManager().getDefaultDisplay().getWidth() - DensityUtil.dp2px(this.requireContext(), 170.0F)) / 2;
            // No dimming and a transparent background, so only the inflated layout shows over the
            // screen behind.
            window.setDimAmount(0.0F);
            window.setBackgroundDrawable(new ColorDrawable(0));
            // The edits to lp take effect only once they are written back here.
            window.setAttributes(lp);
            View view = layoutInflater.inflate(com.mmxjandroid.txcameracts.R.layout.q6, viewGroup, false);
            return view;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkParameterIsNotNull(dialogInterface, "dialog");
        if (Intrinsics.areEqual((Object) this.animationView == null ? null : Boolean.valueOf(this.animationView.isAnimating()), (Object) Boolean.TRUE) && this.animationView != null) {
            this.animationView.cancelAnimation();
        }

        this.animationView = null;
        // Runs the same cancel-and-clear as dismiss, so the animation also stops when the dialog
        // closes by other means.
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            // onStart runs on every start, so this resets to false even after onDelayElapsed has
            // set it to true.
            dialog.setCanceledOnTouchOutside(false);
        }

        // The isRunning guard keeps the ripple already started in onViewCreated from being
        // restarted on the first onStart.
        if (this.rippleView != null && !this.rippleView.isRunning()) {
            this.rippleView.startAnimation();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the ripple only if it is running; the next onStart starts it again.
        if (Intrinsics.areEqual((Object) this.rippleView == null ? null : Boolean.valueOf(this.rippleView.isRunning()), (Object) Boolean.TRUE) && this.rippleView != null) {
            this.rippleView.stopAnimation();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // findViewById returns null for an id missing from the layout, and every later use of
        // these fields checks for null.
        this.animationView = (JsonAnimationView) view.findViewById(com.mmxjandroid.txcameracts.R.id.a8z);
        this.rippleView = (RippleAnimationView) view.findViewById(com.mmxjandroid.txcameracts.R.id.aj7);
        this.rootLayout = (ConstraintLayout) view.findViewById(com.mmxjandroid.txcameracts.R.id.k0);
        this.contentLayout = (LinearLayout) view.findViewById(com.mmxjandroid.txcameracts.R.id.a6p);
        this.skipLayout = (LinearLayout) view.findViewById(com.mmxjandroid.txcameracts.R.id.a5r);
        LinearLayout skip = this.skipLayout;
        if (skip != null) {
            skip.setOnClickListener(clicked -> onSkipClick(this, clicked));
        }

        LinearLayout layout;
        if (this.skipLayout != null) {
            layout = this.skipLayout;
            // The 3000 ms callback is posted only if the skip layout was found; without it
            // delayPassed never becomes true and the back key never closes the dialog.
            layout.postDelayed(() -> onDelayElapsed(this), 3000L);
        }

        if (this.rippleView != null) {
            this.rippleView.startAnimation();
        }

        // Sets up the JSON animation only when it is not already playing, loading its images from
        // the "anim" assets folder.
        if (this.animationView != null && Intrinsics.areEqual((Object) this.animationView == null ? null : Boolean.valueOf(this.animationView.isAnimating()), (Object) Boolean.FALSE)) {
            if (this.animationView != null) {
                this.animationView.setImageAssetsFolder("anim");
            }

            if (this.animationView != null) {
                this.animationView.setAnimation(com.mmxjandroid.txcameracts.R.raw.l);
            }

            if (animationView != null) {
                this.animationView.setInterruptWaitTime(1500);
            }

            if (animationView != null) {
                this.animationView.playAnimation();
            }
        }

        RippleAnimationView ripple = this.rippleView;
        if (ripple != null) {
            // The ripple view doubles as the confirm button.
            ripple.setOnClickListener(clicked -> onConfirmClick(this, clicked));
        }

        layout = this.contentLayout;
        if (layout != null) {
            layout.setOnClickListener(AnimationDialogFragment::onContentClick);
        }

        ConstraintLayout root = this.rootLayout;
        if (root != null) {
            root.setOnClickListener(AnimationDialogFragment::onRootClick);
        }

        Dialog dialog = this.getDialog();
        if (dialog != null) {
            // onKey is called for both the down and the up event of a press, and each back event
            // is consumed.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(
                        DialogInterface dialog,
                        int keyCode,
                        KeyEvent event
                ) {
                    // Back key is always consumed; it only closes once the delay has passed
                    boolean handled = false;
                    // 4 is KeyEvent.KEYCODE_BACK; all other keys return false and get the dialog's
                    // default handling.
                    if (keyCode == 4) {
                        handled = true;
                        if (AnimationDialogFragment.isDelayPassed(AnimationDialogFragment.this)) {
                            AnimationDialogFragment.this.dismiss();
                        }
                    }

                    return handled;
                }
            });
        }

    }

    public final void setOnConfirmListener(AppContext2 onConfirmListener) {
        // Throws on a null listener, so clearing the listener is not possible through this setter.
        Intrinsics.checkParameterIsNotNull(onConfirmListener, "onConfirmListener");
        this.confirmListener = onConfirmListener;
    }

    /**
     * Static accessor used by the anonymous key listener to read delayPassed.
     */
    public static final boolean isDelayPassed(AnimationDialogFragment $this) {
        return $this.delayPassed;
    }

    /**
     * The listener runs while the dialog is still showing, and dismiss follows.
     */
    public static final void onConfirmClick(AnimationDialogFragment fragment, View view) {
        AppContext2 listener = fragment.confirmListener;
        if (listener != null) {
            listener.onConfirm();
        }
        fragment.dismiss();
    }

    public static final void onSkipClick(AnimationDialogFragment fragment, View view) {
        fragment.dismiss();
    }

    // Shows the skip button and allows closing the dialog once the delay has elapsed
    public static final void onDelayElapsed(AnimationDialogFragment fragment) {
        // Runs on the main thread 3000 ms after onViewCreated; allowing outside-touch cancel here
        // lasts until the next onStart.
        if (fragment.skipLayout != null) {
            fragment.skipLayout.setVisibility(View.VISIBLE);
        }
        fragment.delayPassed = true;
        Dialog dialog = fragment.getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    // Swallows clicks so they don't reach the views behind
    public static final void onContentClick(View view) {
    }

    /**
     * A no-op like onContentClick, so taps on the root layout do nothing.
     */
    public static final void onRootClick(View view) {
    }
}
