/*
 * Full-screen loading dialog that plays a JSON animation above a line of text and reports its
 * visibility to an optional listener. onStart calls the listener's onShow and starts the
 * animation; onStop calls onHide and cancels it, so each start and stop brings one notification.
 * Back presses are ignored, so the dialog ends through close, which runs the caller's callback
 * before dismissing.
 */
package photo.watermark;

import android.content.Context;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import app.widget.JsonAnimationView;

import app.media.DialogUtils;
import app.ui.dialog.FullScreenDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutRes extends FullScreenDialog {
    public final LoadingDialogListener listener;
    public TextView descView;
    public JsonAnimationView loadingView;

    public LayoutRes(Context context, LoadingDialogListener dialogListener) {
        super(context);
        this.listener = dialogListener;
        // The content view has to be set before the two findViewById lookups below, or they find
        // nothing.
        setContentView(FusionResultLayouts.dialog_photo_transition);
        this.loadingView = (JsonAnimationView) findViewById(ViewIds.full_screen_loading);
        this.descView = (TextView) findViewById(ViewIds.desc);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onStart() {
        super.onStart();
        LoadingDialogListener dialogListener = this.listener;
        if (dialogListener != null) {
            dialogListener.onShow(getContext());
        }
        JsonAnimationView jsonAnimationView = this.loadingView;
        if (jsonAnimationView != null) {
            // Image assets the animation refers to are looked up under the assets folder anim.
            jsonAnimationView.setImageAssetsFolder("anim");
            jsonAnimationView.setAnimation(ExpItem.face_recognition);
            // Skips restarting when onStart runs while the animation is already playing.
            if (!jsonAnimationView.isAnimating()) {
                jsonAnimationView.playAnimation();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LoadingDialogListener dialogListener = this.listener;
        if (dialogListener != null) {
            dialogListener.onHide(getContext());
        }
        LottieAnimationView lottieAnimationView = this.loadingView;
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
        }
    }

    public final void setDesc(String desc) {
        Intrinsics.checkNotNullParameter(desc, "desc");
        TextView textView = this.descView;
        if (textView != null) {
            textView.setText(desc);
        }
    }

    /**
     * A null callback just dismisses; otherwise the callback runs first, while the dialog is still
     * showing.
     */
    public final void close(Function0<Unit> callback2) {
        if (callback2 != null) {
            callback2.invoke();
        }
        DialogUtils.safeDismiss(this);
    }
}
