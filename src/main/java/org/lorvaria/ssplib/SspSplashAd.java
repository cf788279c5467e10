package org.lorvaria.ssplib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import org.lorvaria.ssplib.util.Util;

import app.ads.camera.module.StringDecryptor;


public final class SspSplashAd implements ISspSplashAd, Handler.Callback, TrackView.ImpressMonitor {

    public final SspAdOffer mAdOffer;
    public SplashAdView mView;
    public ISplashImageLoader mImageLoader;
    public View mSplashClickView;
    public TrackView mTrackView;
    public ISplashAdEventListener mAdEventListener;
    public boolean mTimeOver;
    public boolean mSkipClicked;
    public Handler mHandler;
    public int mCountDown;

    public SspSplashAd(SspAdOffer offer) {
        mAdOffer = offer;
        mCountDown = COUNTING_DOWN;
    }

    @Override
    public void destroy() {
        mAdOffer.destroy();
        mAdEventListener = null;
        if (mView != null) {
            if (mImageLoader != null) {
                mImageLoader.cancel(mAdOffer.getAdMainImageUrl(), mView.ivMain);
            }
            mImageLoader = null;
            mView = null;
        }
        cancelCountDown();
    }

    @Override
    public View inflate(Context context, ISplashImageLoader loader) {
        if (mView == null) {
            mHandler = new Handler(Looper.getMainLooper(), this);
            mImageLoader = loader;
            SplashAdView view = new SplashAdView(context, mAdOffer);
            mSplashClickView = view.getClickResponseView();
            mView = view;
            loader.loadImage(mAdOffer.getAdMainImageUrl(), view.ivMain);
            if (mTrackView == null) {
                mTrackView = new TrackView(context, mView, mAdOffer);
                mTrackView.setImpressMonitor(this);
                mView.addView(mTrackView);
            }
            updateCountDownText();

            if (mSplashClickView != null) {
                mSplashClickView.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        int action = event.getAction();
                        // 记录手指触点
                        switch (action) {
                            case MotionEvent.ACTION_DOWN: {
                                if (SspSdkKt.DEBUG) {
                                    Log.d(StringDecryptor.decrypt(""), new StringBuilder(
                                            StringDecryptor.decrypt("")).append(event.getX()).toString());
                                    Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + event.getY());
                                    Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + event.getRawX());
                                    Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + event.getRawY());
                                }
                                // 手指按下 记录当前所触的坐标
                                String viewX = String.valueOf(event.getX());
                                String viewY = String.valueOf(event.getY());
                                String xFirst = String.valueOf(event.getRawX());
                                String yFirst = String.valueOf(event.getRawY());
                                // 记录触点坐标
                                mAdOffer.setUrlMacroMap(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                                mAdOffer.setMacroTouchDownEvent(viewX, viewY, xFirst, yFirst);
                                break;
                            }
                            case MotionEvent.ACTION_UP: {
                                // 手指松开 记录当前所触的坐标
                                if (SspSdkKt.DEBUG) {
                                    Log.d(StringDecryptor.decrypt(""), new StringBuilder(
                                            StringDecryptor.decrypt("")).append(event.getX()).toString());
                                    Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + event.getY());
                                    Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + event.getRawX());
                                    Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + event.getRawY());
                                }
                                String viewX = String.valueOf(event.getX());
                                String viewY = String.valueOf(event.getY());
                                String xFirst = String.valueOf(event.getRawX());
                                String yFirst = String.valueOf(event.getRawY());
                                // 记录触点坐标
                                mAdOffer.setMacroTouchUpEvent(viewX, viewY, xFirst, yFirst);
                                break;
                            }
                        }
                        return false;
                    }
                });
            }

            if (mSplashClickView != null) {
                mSplashClickView.setOnClickListener(v -> {
                    mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()),
                            Util.getIp(), StringDecryptor.decrypt(""));
                    SspAdClickHelper.INSTANCE.onClick(context, mAdOffer);
                    if (mAdOffer.setClicked()) {
                        ISplashAdEventListener listener = mAdEventListener;
                        if (listener != null) {
                            listener.onClick();
                        }
                    }
                });
            }
            view.setSkipListener(v -> {
                cancelCountDown();
                removeCountDownText();
                if (!mSkipClicked) {
                    mSkipClicked = true;
                    ISplashAdEventListener listener = mAdEventListener;
                    if (listener != null) {
                        listener.onSkipClick();
                    }
                }
            });
        }
        return mView;
    }

    @Override
    public void setAdEventListener(ISplashAdEventListener listener) {
        mAdEventListener = listener;
    }

    @Override
    public int getVideoDisplayProgressMills() {
        return 0;
    }

    @Override
    public Integer eCPM() {
        return mAdOffer.getBiddingPrice();
    }

    @Override
    public long getExpireTimeMills() {
        // 过期时间, 毫秒
        return mAdOffer.getExpireTimeSec$ssplib_1_6_6_glide4xRelease() * 1000L;
    }

    @Override
    public String getClickType() {
        return mAdOffer.getClickType$ssplib_1_6_6_glide4xRelease();
    }

    @Override
    public void reportImpress() {
        if (mAdOffer.setImpressioned(mView, false)) {
            rescheduleUpdateCountDown();
            ISplashAdEventListener listener = mAdEventListener;
            if (listener != null) {
                listener.onImpression();
            }
            if (SspSdkKt.DEBUG) {
                Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_COUNT_DOWN:
                mCountDown--;
                if (mCountDown <= 0) {
                    cancelCountDown();
                    removeCountDownText();
                    onTimeOver();
                } else {
                    updateCountDownText();
                    rescheduleUpdateCountDown();
                }
                break;
        }
        return false;
    }

    private void cancelCountDown() {
        mHandler.removeMessages(MSG_COUNT_DOWN);
    }

    private void rescheduleUpdateCountDown() {
        cancelCountDown();
        mHandler.sendEmptyMessageDelayed(MSG_COUNT_DOWN, 1000L);
    }

    private void updateCountDownText() {
        if (mView != null) {
            String skipText = mView.getContext().getString(R.string.ssp_ad_splash_skip_arg1,
                    Integer.valueOf(mCountDown));
            mView.setSkipText(skipText);
        }
    }

    private void removeCountDownText() {
        if (mView != null) {
            mView.setSkipText(mView.getContext().getString(R.string.ssp_ad_splash_skip));
        }
    }

    private void onTimeOver() {
        if (!mTimeOver) {
            mTimeOver = true;
            ISplashAdEventListener listener = mAdEventListener;
            if (listener != null) {
                listener.onTimeOver();
            }
        }
    }

    private static final int COUNTING_DOWN = 5;
    private static final int MSG_COUNT_DOWN = 101;

}
