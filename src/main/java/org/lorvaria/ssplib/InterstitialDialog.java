package org.lorvaria.ssplib;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** The image interstitial: the ad image, which takes the click, and a close button. */
public class InterstitialDialog extends Dialog {

    /** Clicks on the ad and on its close button. */
    public interface IDialogEventListener {
        void onAdClick();

        void onAdClose();
    }

    public final String mImageUrl;
    public IDialogEventListener mListener;

    public InterstitialDialog(Context context, int themeResId, String imageUrl) {
        super(context, themeResId);
        this.mImageUrl = imageUrl;
        setContentView(R.layout.ssp_interstitial_dialog);
        setCancelable(false);
    }

    public final void setOnICloseListener$ssplib_1_6_6_glide4xRelease(IDialogEventListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = findViewById(R.id.interstitial_main_image);
        try {
            Glide.with(getContext()).load(mImageUrl).into(image);
        } catch (Exception ignored) {
            // the ad stays clickable without its image
        }
        image.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onAdClick();
            }
        });
        View close = findViewById(R.id.interstitial_close);
        close.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onAdClose();
            } else {
                dismiss();
            }
        });
    }
}
