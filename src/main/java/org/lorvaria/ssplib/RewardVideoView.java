package org.lorvaria.ssplib;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import java.util.HashMap;

import org.lorvaria.ssplib.util.Util;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TypeCastException;


/**
 * 激励视频业务View, 显示底层View-进度条
 */
public final class RewardVideoView extends FrameLayout {
    public static final String TAG = StringDecryptor.decrypt("");
    public static final int CHECK_VIDEO_STATUS_MILLS = 500;

    public View mainView;
    public OnVideoListener videoListener;

    public static final int MSG_CHECK_VIDEO_STATUS = 1;
    public static final int UPDATE_PLAY_TIME = 0;

    public MediaPlayer mediaPlayer;

    public boolean isComplete;
    public boolean isVideoStartPlayed;
    public boolean isVideoPrepared;
    public boolean video25ProgressPlayed;
    public boolean video50ProgressPlayed;
    public boolean video75ProgressPlayed;
    public boolean video100ProgressPlayed;
    public boolean videoPausePlayed;

    public SspAdOffer mAdOffer;

    public RewardVideoView(Context context) {
        this(context, null, 0, 6, null);
    }

    public RewardVideoView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (SspSdkKt.DEBUG) {
            Log.d(TAG, StringDecryptor.decrypt("") + hasWindowFocus);
        }
        if (hasWindowFocus) {
            placeHolderImpress();
            // a start still preparing has its progress loop queued: it is not started again
            if (!isComplete && !((VideoView) findViewById(R.id.video_view)).isPlaying() && !mHandler.hasMessages(UPDATE_PLAY_TIME)) {
                startPlay();

                if (SspSdkKt.DEBUG) {
                    Log.d(TAG, StringDecryptor.decrypt(""));
                }
            }
        } else {
            if (((VideoView)findViewById(R.id.video_view)).isPlaying()) {
                pausePlay();
            }
            if (SspSdkKt.DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt(""));
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacksAndMessages(null);
    }

    private void pausePlay() {
        ((VideoView)findViewById(R.id.video_view)).pause();
        if (videoListener != null) {
            videoListener.onVideoPause();
        }

        if (!videoPausePlayed) {
            videoPausePlayed = true;
            SspAdTrack.INSTANCE.doTrackVideoPlayProgress(mAdOffer, mAdOffer.getUrlVTPause$ssplib_1_6_6_glide4xRelease());
        }

        if (mHandler.hasMessages(UPDATE_PLAY_TIME)) {
            mHandler.removeMessages(UPDATE_PLAY_TIME);
        }
    }

    private void initUI() {
        mainView = LayoutInflater.from(getContext()).inflate(R.layout.reward_video_view, this);

        ImageView playBtn = findViewById(R.id.center_play_button);
        playBtn.setVisibility(GONE);

        FrameLayout mainLayout = findViewById(R.id.video_main);

        mainLayout.setOnTouchListener((v, event)-> {
            if (SspSdkKt.DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt(""));
            }

            Integer action = event!=null? event.getAction():null;
            if (action!=null && action == MotionEvent.ACTION_DOWN) {
                if (SspSdkKt.DEBUG) {
                    Log.d(StringDecryptor.decrypt(""), new StringBuilder(StringDecryptor.decrypt("")).append((int)event.getRawX()).toString());
                    Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")+(int)event.getRawY());
                }
                downEventMacro(event);
            } else if (action!=null && action == MotionEvent.ACTION_UP) {
                if (SspSdkKt.DEBUG) {
                    Log.d(StringDecryptor.decrypt(""), new StringBuilder(StringDecryptor.decrypt("")).append((int)event.getRawX()).toString());
                    Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")+(int)event.getRawY());
                }
                upEventMacro(event);
            }

            return false;
        });
        VideoView videoView = findViewById(R.id.video_view);

        videoView.setOnCompletionListener(mp -> {
            if (SspSdkKt.DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt(""));
            }
            onComplete();
            if (mHandler.hasMessages(MSG_CHECK_VIDEO_STATUS)) {
                mHandler.removeMessages(MSG_CHECK_VIDEO_STATUS);
            }
        });

        videoView.setOnPreparedListener(mp -> {
            mediaPlayer = mp;
            setVolumeVoiced();
            initProgress(((VideoView) findViewById(R.id.video_view)).getDuration());
            if (SspSdkKt.DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt(""));
            }
            isVideoPrepared = true;
            if (!isComplete) {
                delayImageGone();
            }
        });

        videoView.setOnErrorListener((mp, what, extra) -> {
            if (SspSdkKt.DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt(""));
            }
            // a failed video ends with no completion tracking; its page still hears it ended, its only way out
            placeHolderImpress();
            mHandler.removeCallbacksAndMessages(null);
            if (mRewardVideoListener != null) {
                mRewardVideoListener.onVideoComplete();
            }
            isComplete = true;

            return true;
        });

        ImageView soundOff = findViewById(R.id.video_volume_voiced);
        soundOff.setOnClickListener(v -> setVolumeMute());

        ImageView soundOn= findViewById(R.id.video_volume_mute);
        soundOn.setOnClickListener(v -> setVolumeVoiced());
    }

    private void setVolumeMute() {
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(0, 0);
            }
            ImageView voicedOff = findViewById(R.id.video_volume_voiced);
            Intrinsics.checkNotNullExpressionValue(voicedOff, StringDecryptor.decrypt(""));
            voicedOff.setVisibility(View.GONE);
            ImageView voicedOn= findViewById(R.id.video_volume_mute);
            Intrinsics.checkNotNullExpressionValue(voicedOn, StringDecryptor.decrypt(""));
            voicedOn.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // failures while switching the volume are ignored
        }
    }

    private void setVolumeVoiced() {
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(1, 1);
            }

            ImageView voicedOff = findViewById(R.id.video_volume_voiced);
            Intrinsics.checkNotNullExpressionValue(voicedOff, StringDecryptor.decrypt(""));
            voicedOff.setVisibility(View.VISIBLE);
            ImageView voicedOn= findViewById(R.id.video_volume_mute);
            Intrinsics.checkNotNullExpressionValue(voicedOn, StringDecryptor.decrypt(""));
            voicedOn.setVisibility(View.GONE);
        } catch (Exception e) {
            // failures while switching the volume are ignored
        }
    }

    private void downEventMacro(MotionEvent event) {
        mAdOffer.setMacroTouchDownEvent(String.valueOf(event!=null? event.getX():null), String.valueOf(event!=null? event.getY():null),
                String.valueOf(event!=null? event.getRawX():null), String.valueOf(event!=null? event.getRawY():null));
    }

    private void upEventMacro(MotionEvent event) {
        mAdOffer.setMacroTouchUpEvent(String.valueOf(event!=null? event.getX():null), String.valueOf(event!=null? event.getY():null),
                String.valueOf(event!=null? event.getRawX():null), String.valueOf(event!=null? event.getRawY():null));
    }

    private void initProgress(int maxProgress) {
        CircularRingView circularView = findViewById(R.id.video_play_progress);
        circularView.setMaxProgress(maxProgress);
    }

    public boolean oneQuarter = true;
    public boolean half = true;
    public boolean threeQuarter = true;

    /**
     * 监听视频 播放进度
     */
    public final Handler mHandler = new Handler(msg -> {
        if (msg.what == MSG_CHECK_VIDEO_STATUS) {
            if (((VideoView) findViewById(R.id.video_view)).isPlaying()) {
                delayImageGone();
            } else {
                Handler mHandler = msg.getTarget();
                mHandler.sendEmptyMessageDelayed(MSG_CHECK_VIDEO_STATUS, CHECK_VIDEO_STATUS_MILLS);
            }
            if (SspSdkKt.DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt(""));
            }
        } else if (msg.what == UPDATE_PLAY_TIME) {
            VideoView videoView = findViewById(R.id.video_view);
            int currentPosition = videoView.getCurrentPosition();
            double playProgress = (double)currentPosition / ((VideoView) findViewById(R.id.video_view)).getDuration();
            updateProgress(currentPosition);
            if ((playProgress >= 0.25 && playProgress < 0.5) && oneQuarter) {
                oneQuarter = false;

                if (videoListener != null) {
                    videoListener.onVideoOneQuarter();
                }
                if(!video25ProgressPlayed) {
                    video25ProgressPlayed = true;
                    mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(), String.valueOf(currentPosition / 1000));
                    SspAdTrack.INSTANCE.doTrackVideoPlayProgress(mAdOffer, mAdOffer.getUrlVTPlayOneQuarter$ssplib_1_6_6_glide4xRelease());
                }
            } else if ((playProgress >= 0.5 && playProgress < 0.75) && half) {
                half = false;

                if (videoListener != null) {
                    videoListener.onVideoMiddle();
                }
                if(!video50ProgressPlayed) {
                    video50ProgressPlayed = true;
                    mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(), String.valueOf(currentPosition / 1000));
                    SspAdTrack.INSTANCE.doTrackVideoPlayProgress(mAdOffer, mAdOffer.getUrlVTPlayHalf$ssplib_1_6_6_glide4xRelease());
                }
            } else if ((playProgress >= 0.75 && playProgress < 1) && threeQuarter) {
                threeQuarter = false;

                if (videoListener != null) {
                    videoListener.onVideoThreeQuarter();
                }
                if(!video75ProgressPlayed) {
                    video75ProgressPlayed = true;
                    mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(), String.valueOf(currentPosition / 1000));
                    SspAdTrack.INSTANCE.doTrackVideoPlayProgress(mAdOffer, mAdOffer.getUrlVTPlayThreeQuarter$ssplib_1_6_6_glide4xRelease());
                }
            }

            if (SspSdkKt.DEBUG) {
                String msgText = StringDecryptor.decrypt("") + playProgress;
                Log.d(TAG, msgText);
            }

            Handler mHandlerT = msg.getTarget();
            mHandlerT.sendEmptyMessageDelayed(UPDATE_PLAY_TIME, 1000);
        }
        return false;
    });

    private void updateProgress(int currentPosition) {
        CircularRingView circularView1 = findViewById(R.id.video_play_progress);
        circularView1.onProgressUpdate(currentPosition, true);
    }

    /**
     * 取视频的一帧作为占位图
     */
    private void resetImpressType() {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            SspAdOffer mAdOffer = this.mAdOffer;
            if (mAdOffer == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(""));
            }
            media.setDataSource(mAdOffer.getAdMainImageUrl(), new HashMap<>());
            Bitmap frameAtTime = media.getFrameAtTime();
            post(() -> {
                ImageView mainImage = findViewById(R.id.image_view);
                mainImage.setImageBitmap(frameAtTime);
                if (mRewardVideoListener != null) {
                    mRewardVideoListener.onAdVideoReady();
                }
            });
        } catch (Exception e) {
            // the placeholder frame is optional
        } finally {
            try { media.release(); } catch (java.io.IOException ignored) { }
        }
    }

    private void placeHolderImpress() {
        ImageView mainImage = findViewById(R.id.image_view);
        Intrinsics.checkNotNullExpressionValue(mainImage, StringDecryptor.decrypt(""));
        mainImage.setVisibility(View.VISIBLE);
    }

    private void delayImageGone() {
        postDelayed(()-> {
            ImageView mainImage = findViewById(R.id.image_view);
            Intrinsics.checkNotNullExpressionValue(mainImage, StringDecryptor.decrypt(""));
            mainImage.setVisibility(View.GONE);
        }, 200);
    }

    public final void initData(SspAdOffer ad){
        Intrinsics.checkNotNullParameter(ad, StringDecryptor.decrypt(""));
        mAdOffer = ad;
        FrameLayout rootLayout = findViewById(R.id.video_root_view);
        rootLayout.setOnClickListener(v -> {
            if (SspProp.INSTANCE.isRewardClickTrackWithVideo(mAdOffer.getAdPlacementId())){
                dealClickEvent();
            }
        });
        initVideoSize();
    }

    private void dealClickEvent() {
        SspAdClickHelper.INSTANCE.onClick(getContext(), mAdOffer);
        mAdOffer.setClicked();
        if (videoListener != null) {
            videoListener.onVideoClick();
        }
        if (mRewardVideoListener != null) {
            mRewardVideoListener.onAdVideoClicked();
        }
    }

    /**
     * 适配不同机型屏幕
     */
    private void initVideoSize() {
        Util.getDisplayMetrics(getContext());
        int videoWidth = mAdOffer.getVideoWidth();
        int videoHeight = mAdOffer.getVideoHeight();
        int deviceWidth = Util.widthPixels;
        int deviceHeight = Util.heightPixels;
        int mainLaWidth = deviceWidth;
        int mainLaHeight = deviceHeight;
        if ((videoWidth != 0) && (videoHeight != 0)) {
            float videosRate = (float) videoWidth / videoHeight;
            float devicesRate = (float) deviceWidth / deviceHeight;
            if (videosRate > devicesRate) {
                mainLaHeight = (int)(((float)deviceWidth / (float)videoWidth) * (float)videoHeight);
            } else {
                mainLaWidth = (int)(((float)deviceHeight / (float)videoHeight) * (float)videoWidth);
            }
        }
        ViewGroup.LayoutParams vlp = new RelativeLayout.LayoutParams(mainLaWidth, mainLaHeight);
        ((RelativeLayout.LayoutParams)vlp).addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        FrameLayout mainLayout = findViewById(R.id.video_main);
        Intrinsics.checkNotNullExpressionValue(mainLayout, StringDecryptor.decrypt(""));
        mainLayout.setLayoutParams(vlp);
    }

    public final void setOnVideoPlayListener(IRewardVideoListener videoPlayListener) {
        Intrinsics.checkNotNullParameter(videoPlayListener, StringDecryptor.decrypt(""));
        this.mRewardVideoListener = videoPlayListener;
    }

    public IRewardVideoListener mRewardVideoListener;

    public final void startVideo() {
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setVideoPath(mAdOffer.getAdMainImageUrl());

        placeHolderImpress();

        VideoView mainView = findViewById(R.id.video_view);
        Intrinsics.checkNotNullExpressionValue(mainView, StringDecryptor.decrypt(""));
        ViewParent parent = mainView.getParent();
        if (parent == null) {
            throw new TypeCastException(StringDecryptor.decrypt(""));
        }
        ViewGroup parentT = (ViewGroup) parent;
        VideoView mainViewT = findViewById(R.id.video_view);
        Intrinsics.checkNotNullExpressionValue(mainViewT, StringDecryptor.decrypt(""));
        SurfaceHolder holder = mainViewT.getHolder();
        int width = parentT.getWidth();
        int height = parentT.getHeight();
        holder.setFixedSize(width, height);

        // the frame is read over the network, so off the UI thread
        new Thread(this::resetImpressType).start();
        startPlay();
    }

    private void startPlay() {
        Handler mMsgHandler = mHandler;
        mMsgHandler.sendEmptyMessageDelayed(MSG_CHECK_VIDEO_STATUS, CHECK_VIDEO_STATUS_MILLS);

        if (isComplete) {
            if (videoListener != null) {
                videoListener.onVideoReplay();
            }
        } else {
            setVideoStartTrack();
        }

        restartResetViewStatus();

        VideoView videoView = findViewById(R.id.video_view);
        videoView.start();

        mHandler.sendEmptyMessage(UPDATE_PLAY_TIME);

        if (videoListener != null) {
            videoListener.onVideoStart();
        }
    }

    private void setVideoStartTrack() {
        if (!isVideoStartPlayed) {
            isVideoStartPlayed = true;
            mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(), StringDecryptor.decrypt(""));
            SspAdTrack.INSTANCE.doTrackVideoPlayProgress(mAdOffer, mAdOffer.getUrlVTPlayStart$ssplib_1_6_6_glide4xRelease());
            mAdOffer.onVideoStart$ssplib_1_6_6_glide4xRelease(StringDecryptor.decrypt(""));
        }
    }

    private void restartResetViewStatus() {
        updateProgress(0);
    }

    private void onComplete() {
        ImageView mainImage = findViewById(R.id.image_view);
        Intrinsics.checkNotNullExpressionValue(mainImage, StringDecryptor.decrypt(""));
        mainImage.setVisibility(View.VISIBLE);

        if (!video100ProgressPlayed) {
            video100ProgressPlayed = true;
            mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(), String.valueOf(((VideoView) findViewById(R.id.video_view)).getDuration() / 1000));
            SspAdTrack.INSTANCE.doTrackVideoPlayProgress(mAdOffer, mAdOffer.getUrlVTPlayComplete$ssplib_1_6_6_glide4xRelease());
        }
        VideoView videoView = findViewById(R.id.video_view);
        updateProgress(videoView.getDuration());

        if (videoListener != null) {
            videoListener.onVideoComplete();
        }

        if (mHandler.hasMessages(UPDATE_PLAY_TIME)) {
            mHandler.removeMessages(UPDATE_PLAY_TIME);
        }

        if (mRewardVideoListener != null) {
            mRewardVideoListener.onVideoComplete();
        }

        isComplete = true;
    }

    /**View普通属性
     */
    public RewardVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI();
    }

    public final int getVideoDisplayProgressMills(){
        return ((VideoView) this.findViewById(R.id.video_view)).getCurrentPosition();
    }

    /**
     * 激励视频view各个阶段回调
     */
    public static interface IRewardVideoListener {
        void onAdVideoReady();
        void onAdVideoClicked();
        void onVideoComplete();
    }

    /**View普通属性
     */
    public RewardVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {

        }
    }

}
