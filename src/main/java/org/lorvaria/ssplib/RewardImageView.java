package org.lorvaria.ssplib;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RewardImageView extends FrameLayout {
    public IRewardImageListener mIRewardImageListener;
    public final Context mContext;

    public interface IRewardImageListener {
        void onAdImageClicked();

        void onAdPageClose();
    }

    public RewardImageView(Context context) {
        this(context, null, 0, 6, null);
    }

    public RewardImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    // Bits in the mask select which of the trailing arguments take their defaults
    public RewardImageView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker constructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    public RewardImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, StringDecryptor.decrypt(""));
        this.mContext = context;
        initView();
    }

    private final void initView() {
        inflate(this.mContext, R.layout.reward_image_view, this);
        View findViewById = findViewById(R.id.interstitial_close);
        ((FrameLayout) findViewById).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                IRewardImageListener listener = RewardImageView.this.mIRewardImageListener;
                if (listener != null) {
                    listener.onAdPageClose();
                }
            }
        });
        View findViewById2 = findViewById(R.id.video_cover_end);
        ((ImageView) findViewById2).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                IRewardImageListener listener = RewardImageView.this.mIRewardImageListener;
                if (listener != null) {
                    listener.onAdImageClicked();
                }
            }
        });
    }

    public final void setIRewardImageListener(IRewardImageListener iRewardImageListener) {
        Intrinsics.checkParameterIsNotNull(iRewardImageListener, StringDecryptor.decrypt(""));
        this.mIRewardImageListener = iRewardImageListener;
    }

    public final void setVideoEndCover(String str) {
        Intrinsics.checkParameterIsNotNull(str, StringDecryptor.decrypt(""));
        RequestManager with = Glide.with(this.mContext);
        RequestBuilder<Drawable> load = with.load(str);
        View findViewById = findViewById(R.id.video_cover_end);
        load.into((ImageView) findViewById);
    }
}
