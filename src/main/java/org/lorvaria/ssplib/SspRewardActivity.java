package org.lorvaria.ssplib;

import android.text.TextUtils;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import org.lorvaria.ssplib.util.Util;

import app.ads.camera.module.StringDecryptor;

import kotlin.TypeCastException;
import kotlin.jvm.internal.Intrinsics;

public final class SspRewardActivity extends Activity implements TrackView.ImpressMonitor {

    public Context mContext;

    public TrackView mTrackView;
    public SspRewardAd sspRewardAd;
    public SspAdOffer sspAdOffer;

    public boolean canBackStatus;

    private void initData() {
        String placementId = getIntent().getStringExtra(SspRewardAd.SSP_REWARD_PLACEMENT_ID_KEY);
        if (placementId == null || TextUtils.isEmpty(placementId)) {
            if (SspSdkKt.DEBUG) {
                Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            }
            finish();
            return;
        }
        sspRewardAd = SspRewardAdCacheHelper.INSTANCE.getAd(placementId);
        try {
            SspAdOffer offer1 = sspRewardAd == null ? null : sspRewardAd.getMSspAdOffer();
            if (offer1 != null) {
                sspAdOffer = offer1;
            } else {
                Intrinsics.throwNpe();
            }
        } catch (Exception e) {
            finish();
            return;
        }
        setContentView(R.layout.activity_reward);
        RewardVideoView rewardVideoView = (RewardVideoView) findViewById(R.id.reward_video_view);
        SspAdOffer initOffer = sspAdOffer;
        if (initOffer == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(""));
            throw null;
        }
        rewardVideoView.initData(initOffer);
        RewardVideoView rewardVideoView2 = (RewardVideoView) findViewById(R.id.reward_video_view);
        rewardVideoView2.setOnVideoPlayListener(new RewardVideoView.IRewardVideoListener() {

            @Override
            public void onAdVideoClicked() {
                if (sspRewardAd != null) {
                    IRewardAdEventListener eventListener = sspRewardAd.getIRewardAdEventListener();
                    if (eventListener != null) eventListener.onAdClick();
                }
            }

            @Override
            public void onAdVideoReady() {
                setVideoImpressed();
            }

            @Override
            public void onVideoComplete() {
                canBackStatus = true;
                if (sspRewardAd != null) {
                    IRewardAdEventListener eventListener = sspRewardAd.getIRewardAdEventListener();
                    if (eventListener != null) eventListener.onAdReward();
                }
                String videoEndCoverUrl;
                SspAdOffer sspAdOffer3 = sspAdOffer;
                if (sspAdOffer3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(""));
                    throw null;
                }
                if (TextUtils.isEmpty(sspAdOffer3.getVideo_endcover$ssplib_1_6_6_glide4xRelease())) {
                    videoEndCoverUrl = sspAdOffer3.getVideoCoverImageUrl();
                } else {
                    videoEndCoverUrl = sspAdOffer3.getVideo_endcover$ssplib_1_6_6_glide4xRelease();
                }
                if (TextUtils.isEmpty(videoEndCoverUrl)) {
                    if (SspSdkKt.DEBUG) {
                        throw new NullPointerException(StringDecryptor.decrypt(""));
                    }
                    finish();
                    return;
                }
                RewardImageView rewardImgView = (RewardImageView) findViewById(R.id.reward_image_view);
                rewardImgView.setVideoEndCover(videoEndCoverUrl);
                rewardImgView.setIRewardImageListener(new RewardImageView.IRewardImageListener() {

                    @Override
                    public void onAdImageClicked() {
                        SspAdOffer sspAdOffer2 = sspAdOffer;
                        if (sspAdOffer2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(""));
                            throw null;
                        }
                        String time = String.valueOf(System.currentTimeMillis());
                        String ip = Util.getIp();
                        Intrinsics.checkNotNull(ip, StringDecryptor.decrypt(""));
                        sspAdOffer2.setMacroVideo(time, ip, StringDecryptor.decrypt(""));
                        Context context = mContext;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(""));
                            throw null;
                        }
                        SspAdOffer clickOffer = sspAdOffer;
                        if (clickOffer == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(""));
                            throw null;
                        }
                        SspAdClickHelper.INSTANCE.onClick(context, clickOffer);
                        SspAdOffer clickOffer1 = sspAdOffer;
                        if (clickOffer1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(""));
                            throw null;
                        }
                        clickOffer1.setClicked();
                        if (sspRewardAd != null) {
                            IRewardAdEventListener eventListener2 = sspRewardAd.getIRewardAdEventListener();
                            if (eventListener2 != null) eventListener2.onAdClick();
                        }
                    }

                    @Override
                    public void onAdPageClose() {
                        if (sspRewardAd != null) {
                            IRewardAdEventListener eventListener = sspRewardAd.getIRewardAdEventListener();
                            if (eventListener != null) eventListener.onAdClose();
                        }
                        finish();
                    }
                });
                rewardImgView.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public final boolean onTouch(View view, MotionEvent motionEvent) {
                        Intrinsics.checkNotNull(motionEvent, StringDecryptor.decrypt(""));
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            SspAdOffer clickOffer = sspAdOffer;
                            if (clickOffer == null) {
                                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(""));
                                throw null;
                            }
                            clickOffer.setUrlMacroMap(StringDecryptor.decrypt(""), String.valueOf(motionEvent.getX()));
                            SspAdOffer clickOffer1 = sspAdOffer;
                            if (clickOffer1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(""));
                                throw null;
                            }
                            clickOffer1.setUrlMacroMap(StringDecryptor.decrypt(""), String.valueOf(motionEvent.getY()));
                        }
                        return false;
                    }
                });
                setImageImpressed();
            }
        });

        if (mTrackView == null) {
            RewardVideoView rewardVideoView3 = (RewardVideoView) findViewById(R.id.reward_video_view);
            Intrinsics.checkNotNull(rewardVideoView3, StringDecryptor.decrypt(""));
            SspAdOffer adOffer = sspAdOffer;
            if (adOffer == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(""));
                throw null;
            }
            mTrackView = new TrackView(this, rewardVideoView3, adOffer);
            if (mTrackView == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            mTrackView.setImpressMonitor(this);
            Window window = getWindow();
            Intrinsics.checkNotNull(window, StringDecryptor.decrypt(""));
            View decorView = window.getDecorView();
            if (decorView != null) {
                ((ViewGroup) decorView).addView(mTrackView);
            } else {
                throw new TypeCastException(StringDecryptor.decrypt(""));
            }
        }
        ((RewardVideoView) findViewById(R.id.reward_video_view)).startVideo();
    }

    void setImageImpressed() {
        RewardVideoView rewardVideoView = (RewardVideoView) findViewById(R.id.reward_video_view);
        Intrinsics.checkNotNull(rewardVideoView, StringDecryptor.decrypt(""));
        rewardVideoView.setVisibility(View.GONE);
        RewardImageView rewardImageView = (RewardImageView) findViewById(R.id.reward_image_view);
        Intrinsics.checkNotNull(rewardImageView, StringDecryptor.decrypt(""));
        rewardImageView.setVisibility(View.VISIBLE);
    }

    void setVideoImpressed() {
        RewardVideoView rewardVideoView = (RewardVideoView) findViewById(R.id.reward_video_view);
        Intrinsics.checkNotNull(rewardVideoView, StringDecryptor.decrypt(""));
        rewardVideoView.setVisibility(View.VISIBLE);
        RewardImageView rewardImageView = (RewardImageView) findViewById(R.id.reward_image_view);
        Intrinsics.checkNotNull(rewardImageView, StringDecryptor.decrypt(""));
        rewardImageView.setVisibility(View.GONE);
        ImageView image = (ImageView) findViewById(R.id.reward_place_holder);
        Intrinsics.checkNotNull(image, StringDecryptor.decrypt(""));
        image.setVisibility(View.GONE);
    }

    @Override
    public int getVideoDisplayProgressMills() {
        return ((RewardVideoView) findViewById(R.id.reward_video_view)).getVideoDisplayProgressMills();
    }

    @Override
    public void onBackPressed() {
        if (this.canBackStatus) {
            super.onBackPressed();
            if (sspRewardAd != null) {
                IRewardAdEventListener eventListener = sspRewardAd.getIRewardAdEventListener();
                if (eventListener != null) eventListener.onAdClose();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNull(applicationContext, StringDecryptor.decrypt(""));
        mContext = applicationContext;
        initData();
    }

    @Override
    public void reportImpress() {
        SspAdOffer impressAdOffer = this.sspAdOffer;
        if (impressAdOffer == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(""));
            throw null;
        }
        RewardVideoView rewardVideoView = (RewardVideoView) findViewById(R.id.reward_video_view);
        if (rewardVideoView == null) {
            throw new TypeCastException(StringDecryptor.decrypt(""));
        }
        if (impressAdOffer.setImpressioned(rewardVideoView, false)) {
            if (sspRewardAd != null) {
                IRewardAdEventListener eventListener = sspRewardAd.getIRewardAdEventListener();
                if (eventListener != null) eventListener.onAdDisplay();
            }
            if (SspSdkKt.DEBUG) {
                Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            }
        }
    }
}
