package org.lorvaria.ssplib;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** The video interstitial: an {@link InterstitialFullVideoView} that plays the offer, and a close button. */
public class InterstitialVideoDialog extends Dialog {
    public final SspAdOffer mAdOffer;
    public final InterstitialFullVideoView mVideoView;
    public InterstitialDialog.IDialogEventListener mListener;

    public InterstitialVideoDialog(int themeResId, Context context, SspAdOffer offer) {
        super(context, themeResId);
        this.mAdOffer = offer;
        setContentView(R.layout.ssp_interstitial_video_dialog);
        setCancelable(false);
        FrameLayout root = findViewById(R.id.video_root_view);
        mVideoView = new InterstitialFullVideoView(context, offer);
        root.addView(mVideoView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        findViewById(R.id.interstitial_close).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onAdClose();
            } else {
                dismiss();
            }
        });
    }

    public final void setOnIEventListener$ssplib_1_6_6_glide4xRelease(InterstitialDialog.IDialogEventListener listener) {
        this.mListener = listener;
        mVideoView.setOnIEventListener$ssplib_1_6_6_glide4xRelease(listener);
    }

    /** How far the video has played, in milliseconds. */
    public final int getVideoProgressMills$ssplib_1_6_6_glide4xRelease() {
        return mVideoView.getVideoDisplayProgressMills();
    }

    @Override
    public void show() {
        super.show();
        mVideoView.startVideo();
    }
}
