package ad.sdk.core.flow.nativead.card;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import widget.SpinnerView;
import widget.TickView;

import ad.flow.nativead.AnimationResources;
import ad.sdk.core.flow.nativead.ColorResources;
import ad.flow.nativead.IdResources;
import ad.flow.nativead.LayoutResources;
import app.cache.storage.Throttle;
import ad.sdk.core.flow.anim.AnimUtils;

/**
 * Loading dialog that shows a progress wheel, then swaps to an animated success tick; back and
 * cancel are reported through CancelListener.
 */
public class ProgressTickDialog extends Dialog implements View.OnClickListener {

    public TextView titleView;

    public AnimationSet maskAnimation;
    public FrameLayout successFrame;
    public SpinnerView progressWheel;
    public TickView successTick;
    public View maskLeft, maskRight;

    public CancelListener listener = null;
    public String title;
    public boolean cancelable;

    public ProgressTickDialog(Context context, CancelListener listener, String title,
                   boolean cancelable) {
        super(context);
        this.listener = listener;
        this.title = title;
        this.cancelable = cancelable;
    }

    /**
     * When cancelable, back only notifies the listener and leaves closing to it; otherwise the
     * default behaviour applies.
     */
    public void onBackPressed() {
        if (cancelable) {
            if (listener != null) {
                listener.onCancel();
            }
        } else {
            super.onBackPressed();
        }
    }

    public void onClick(View v) {
        // Throttled so that fast repeat taps do not call onCancel more than once.
        if (!Throttle.isClickAllowed()) {
            return;
        }
        int id = v.getId();
        if (id == IdResources.action_cancel && listener != null) {
            listener.onCancel();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before setContentView.
        requestWindowFeature(1);

        setContentView(LayoutResources.ad_dialog);
        setCancelable(this.cancelable);

        // The mask set must hold at least two animations: the first goes to the left mask and the
        // second to the right.
        maskAnimation = (AnimationSet) AnimUtils.loadAnimation(
                getContext(), AnimationResources.success_mask_layout);

        successFrame = findViewById(IdResources.success_frame);
        successTick = findViewById(IdResources.success_tick);
        progressWheel = findViewById(IdResources.progressWheel);
        progressWheel.setBarColor(getContext().getResources().getColor(
                ColorResources.success_stroke_color));

        maskLeft = successFrame.findViewById(IdResources.mask_left);
        maskRight = successFrame.findViewById(IdResources.mask_right);

        titleView = findViewById(IdResources.tv_title);
        titleView.setText(title);
    }

    @Override
    public void onStart() {
        super.onStart();

        // A transparent background and a window as tall as the screen let the layout cover the
        // display instead of sitting in the default dialog frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = -1;
        lp.height = Resources.getSystem().getDisplayMetrics().heightPixels;
        getWindow().setAttributes(lp);
    }

    /**
     * Text set before onCreate is lost, because the view does not exist yet; the constructor title
     * is applied in onCreate instead.
     */
    public void setTitle(CharSequence text) {
        if (titleView != null) {
            titleView.setText(text);
        }
    }

    /**
     * Must run after onCreate, since it uses views found there.
     */
    public void showSuccess(Animation.AnimationListener listener) {

        Animation successBowAnim = AnimUtils.loadAnimation(getContext(),
                AnimationResources.success_bow_roate);

        progressWheel.setVisibility(View.GONE);
        successFrame.setVisibility(View.VISIBLE);

        maskLeft.startAnimation(maskAnimation.getAnimations().get(0));
        maskRight.startAnimation(maskAnimation.getAnimations().get(1));

        successTick.startTickAnimation(listener);

        // This replaces the mask animation started on the right mask just above, so the right side
        // ends up running only the bow rotation.
        maskRight.startAnimation(successBowAnim);
    }

    public void showProgress() {
        progressWheel.setVisibility(View.VISIBLE);
        successFrame.setVisibility(View.GONE);
    }

    /** The dialog fragment's name for showSuccess. */
    public void update(Animation.AnimationListener listener) {
        showSuccess(listener);
    }

    /** The dialog fragment's name for showProgress. */
    public void refresh() {
        showProgress();
    }

    public interface CancelListener {
        /**
         * Called when the user presses the back or cancel button
         */
        void onCancel();
    }
}
