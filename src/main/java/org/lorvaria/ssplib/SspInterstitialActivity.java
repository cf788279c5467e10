package org.lorvaria.ssplib;

import kotlin.text.StringsKt;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.lorvaria.ssplib.util.Util;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

public final class SspInterstitialActivity extends Activity implements TrackView.ImpressMonitor {
    public SspInterstitialAd sspInterstitialAd;
    public InterstitialVideoDialog videoDialog;
    public View mDialogImageView;
    public SspAdOffer mSspAdOffer;
    public TrackView mTrackView;
    public ViewGroup mainDialogView;
    public Context mContext;

    private void initData() {
        String adRequestId = getIntent().getStringExtra(StringDecryptor.decode(""));
        if (adRequestId == null || StringsKt.isBlank(adRequestId)) {
            if (SspSdkKt.DEBUG) {
                String decode = StringDecryptor.decode("");
                Log.d(decode, StringDecryptor.decode(""));
            }
            finish();
            return;
        }
        this.sspInterstitialAd = SspInterstitialAdCacheHelper.INSTANCE.getAd(adRequestId);
        try {
            SspInterstitialAd sspInterstitialAd = this.sspInterstitialAd;
            SspAdOffer offer = sspInterstitialAd != null ? sspInterstitialAd.getMSspAdOffer() : null;
            if (offer == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            this.mSspAdOffer = offer;
        } catch (Exception unused) {
            finish();
            return;
        }
        renderAdWithType();
    }

    private final void renderAdWithType() {
        ViewGroup dialogRootView;
        SspAdOffer sspAdOffer = this.mSspAdOffer;
        if (sspAdOffer != null) {
            if (sspAdOffer.getAdType$ssplib_1_6_6_glide4xRelease() == SspAdConstants.AD_TYPE.INTERSTITIAL_VIDEO) {
                InterstitialVideoDialog interstitialVideoDialog = new InterstitialVideoDialog(R.style.interstitial_video_dialog, this, sspAdOffer);
                this.videoDialog = interstitialVideoDialog;
                ViewGroup videoRootView = interstitialVideoDialog != null ? (ViewGroup) interstitialVideoDialog.findViewById(R.id.video_root_view) : null;
                if (videoRootView == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                this.mainDialogView = videoRootView;
                InterstitialVideoDialog interstitialVideoDialog2 = this.videoDialog;
                if (interstitialVideoDialog2 != null) {
                    interstitialVideoDialog2.setOnIEventListener$ssplib_1_6_6_glide4xRelease(new InterstitialDialog.IDialogEventListener() {
                        @Override
                        public void onAdClick() {
                            IInterstitialAdEventListener eventListener;
                            if (SspSdkKt.DEBUG) {
                                String decode = StringDecryptor.decode("");
                                Log.d(decode, StringDecryptor.decode(""));
                            }
                            SspInterstitialAd sspInterstitialAd = SspInterstitialActivity.this.sspInterstitialAd;
                            if (sspInterstitialAd != null && (eventListener = sspInterstitialAd.getMEventListener()) != null) {
                                eventListener.onClick();
                            }
                        }

                        @Override
                        public void onAdClose() {
                            IInterstitialAdEventListener eventListener;
                            if (SspSdkKt.DEBUG) {
                                String decode = StringDecryptor.decode("");
                                Log.d(decode, StringDecryptor.decode(""));
                            }
                            Dialog dialog = videoDialog;
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            SspInterstitialAd sspInterstitialAd = SspInterstitialActivity.this.sspInterstitialAd;
                            if (sspInterstitialAd != null && (eventListener = sspInterstitialAd.getMEventListener()) != null) {
                                eventListener.onClose();
                            }
                            SspAdOffer sspAdOffer = SspInterstitialActivity.this.mSspAdOffer;
                            if (sspAdOffer != null) {
                                sspAdOffer.onCloseTracked$ssplib_1_6_6_glide4xRelease(true);
                            }
                            SspInterstitialAd sspInterstitialAd2 = SspInterstitialActivity.this.sspInterstitialAd;
                            if (sspInterstitialAd2 != null) {
                                sspInterstitialAd2.destroy();
                            }
                            finish();
                        }
                    });
                }
                InterstitialVideoDialog interstitialVideoDialog3 = this.videoDialog;
                if (interstitialVideoDialog3 != null) {
                    interstitialVideoDialog3.show();
                }
            } else {
                String adMainImageUrl = sspAdOffer.getAdMainImageUrl();
                final InterstitialDialog dialog = new InterstitialDialog(this, R.style.interstitial_dialog, adMainImageUrl);
                dialog.setOnICloseListener$ssplib_1_6_6_glide4xRelease(new InterstitialDialog.IDialogEventListener() {
                    @Override
                    public void onAdClick() {
                        SspAdClickHelper.INSTANCE.onClick(mContext, mSspAdOffer);
                        SspAdOffer sspAdOffer = mSspAdOffer;
                        String valueOf = String.valueOf(System.currentTimeMillis());
                        String ip = Util.getIp();
                        Intrinsics.checkNotNullExpressionValue(ip, StringDecryptor.decode(""));
                        sspAdOffer.setMacroVideo(valueOf, ip, StringDecryptor.decode(""));
                        if (mSspAdOffer.setClicked()) {
                            IInterstitialAdEventListener eventListener;
                            SspInterstitialAd sspInterstitialAd = SspInterstitialActivity.this.sspInterstitialAd;
                            if (sspInterstitialAd != null && (eventListener = sspInterstitialAd.getMEventListener()) != null) {
                                eventListener.onClick();
                            }
                        }
                    }

                    @Override
                    public void onAdClose() {
                        IInterstitialAdEventListener eventListener;
                        if (SspSdkKt.DEBUG) {
                            String decode = StringDecryptor.decode("");
                            Log.d(decode, StringDecryptor.decode(""));
                        }
                        dialog.dismiss();
                        SspInterstitialAd sspInterstitialAd = SspInterstitialActivity.this.sspInterstitialAd;
                        if (sspInterstitialAd != null && (eventListener = sspInterstitialAd.getMEventListener()) != null) {
                            eventListener.onClose();
                        }
                        SspAdOffer sspAdOffer = mSspAdOffer;
                        if (sspAdOffer != null) {
                            sspAdOffer.onCloseTracked$ssplib_1_6_6_glide4xRelease(true);
                        }
                        SspInterstitialAd sspInterstitialAd2 = SspInterstitialActivity.this.sspInterstitialAd;
                        if (sspInterstitialAd2 != null) {
                            sspInterstitialAd2.destroy();
                        }
                        finish();
                    }
                });
                dialog.show();
                View findViewById = dialog.findViewById(R.id.main_dialog);
                Intrinsics.checkNotNullExpressionValue(findViewById, StringDecryptor.decode(""));
                this.mainDialogView = (ViewGroup) findViewById;
                View findViewById2 = dialog.findViewById(R.id.interstitial_main_image);
                Intrinsics.checkNotNullExpressionValue(findViewById2, StringDecryptor.decode(""));
                this.mDialogImageView = findViewById2;
                View mDialogImageView = this.mDialogImageView;
                if (mDialogImageView != null) {
                    mDialogImageView.setOnTouchListener(new View.OnTouchListener() {
                        public final boolean onTouch(View view, MotionEvent motionEvent) {
                            // 0 is ACTION_DOWN, 1 is ACTION_UP
                            Integer valueOf = motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null;
                            if (valueOf == null || valueOf.intValue() != 0) {
                                if (valueOf != null && valueOf.intValue() == 1) {
                                    if (SspSdkKt.DEBUG) {
                                        String decode = StringDecryptor.decode("");
                                        String str = StringDecryptor.decode("");
                                        int rawX = (int) motionEvent.getRawX();
                                        String rawXText = String.valueOf(rawX);
                                        String s = str + rawXText;
                                        Log.d(decode, s);
                                        String decode2 = StringDecryptor.decode("");
                                        int rawY = (int) motionEvent.getRawY();
                                        String rawYText = String.valueOf(rawY);
                                        String s2 = StringDecryptor.decode("") + rawYText;
                                        Log.d(decode2, s2);
                                    }
                                    upEventMacro(motionEvent);
                                }
                            } else {
                                if (SspSdkKt.DEBUG) {
                                    String decode3 = StringDecryptor.decode("");
                                    String str2 = StringDecryptor.decode("");
                                    int rawX2 = (int) motionEvent.getRawX();
                                    String rawXText2 = String.valueOf(rawX2);
                                    String s3 = str2 + rawXText2;
                                    Log.d(decode3, s3);
                                    String decode4 = StringDecryptor.decode("");
                                    int rawY2 = (int) motionEvent.getRawY();
                                    String rawYText2 = String.valueOf(rawY2);
                                    String s4 = StringDecryptor.decode("") + rawYText2;
                                    Log.d(decode4, s4);
                                }
                                downEventMacro(motionEvent);
                            }
                            return false;
                        }
                    });
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decode(""));
                    throw null;
                }
            }
            SspAdOffer sspAdOffer2 = this.mSspAdOffer;
            if (sspAdOffer2 != null && this.mTrackView == null && (dialogRootView = this.mainDialogView) != null) {
                this.mTrackView = new TrackView(this, dialogRootView, sspAdOffer2);
                TrackView trackView = this.mTrackView;
                if (trackView != null) {
                    trackView.setImpressMonitor(this);
                }
                ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
                decorView.addView(this.mTrackView);
            }

        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decode(""));
            throw null;
        }
    }

    private void downEventMacro(MotionEvent motionEvent) {
        SspAdOffer sspAdOffer = this.mSspAdOffer;
        if (sspAdOffer != null) {
            sspAdOffer.setMacroTouchDownEvent(String.valueOf(motionEvent != null ? Float.valueOf(motionEvent.getX()) : null), String.valueOf(motionEvent != null ? Float.valueOf(motionEvent.getY()) : null), String.valueOf(motionEvent != null ? Float.valueOf(motionEvent.getRawX()) : null), String.valueOf(motionEvent != null ? Float.valueOf(motionEvent.getRawY()) : null));
        }
    }

    private void upEventMacro(MotionEvent motionEvent) {
        SspAdOffer sspAdOffer = this.mSspAdOffer;
        if (sspAdOffer != null) {
            sspAdOffer.setMacroTouchUpEvent(String.valueOf(motionEvent != null ? Float.valueOf(motionEvent.getX()) : null), String.valueOf(motionEvent != null ? Float.valueOf(motionEvent.getY()) : null), String.valueOf(motionEvent != null ? Float.valueOf(motionEvent.getRawX()) : null), String.valueOf(motionEvent != null ? Float.valueOf(motionEvent.getRawY()) : null));
        }
    }

    @Override
    public int getVideoDisplayProgressMills() {
        InterstitialVideoDialog interstitialVideoDialog = this.videoDialog;
        if (interstitialVideoDialog != null) {
            return interstitialVideoDialog.getVideoProgressMills$ssplib_1_6_6_glide4xRelease();
        }
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context applicationContext = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, StringDecryptor.decode(""));
        this.mContext = applicationContext;
        initData();
    }

    @Override
    public void reportImpress() {
        SspAdOffer sspAdOffer = this.mSspAdOffer;
        if (sspAdOffer != null) {
            ViewGroup viewGroup = this.mainDialogView;
            if (viewGroup != null) {
                if (sspAdOffer.setImpressioned(viewGroup, false)) {
                    IInterstitialAdEventListener eventListener;
                    SspInterstitialAd sspInterstitialAd = this.sspInterstitialAd;
                    if (!(sspInterstitialAd == null || (eventListener = sspInterstitialAd.getMEventListener()) == null)) {
                        eventListener.onImpression();
                    }
                    if (SspSdkKt.DEBUG) {
                        String decode2 = StringDecryptor.decode("");
                        Log.d(decode2, StringDecryptor.decode(""));
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decode(""));
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decode(""));
            throw null;
        }
    }
}
