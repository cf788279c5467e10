package org.lorvaria.ssplib;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.lorvaria.ssplib.util.Util;

import app.ads.camera.module.StringDecoder;

public final class InterstitialFullVideoView extends FrameLayout {

    public static final String TAG = StringDecoder.decode("");

    public final SspAdOffer mAdOffer;

    public boolean isComplete;
    public boolean isVideoStartPlayed;
    public View mainView;

    public OnVideoPlayListener onVideoProgressVolumeListener;
    public MediaPlayer mediaPlayer;
    public InterstitialDialog.IDialogEventListener iDialogEventListener;
    public OnVideoListener videoListener;

    public boolean oneQuarter, half, threeQuarter;

    public final Handler mHandler;
    public static final int UPDATE_PLAY_TIME = 0;
    public static final int MSG_CHECK_VIDEO_STATUS = 1;
    public static final int CHECK_VIDEO_STATUS_MILLS = 500;

    public InterstitialFullVideoView(Context context,
                                     SspAdOffer mAdOffer) {
        this(context, mAdOffer, null, 0);
    }

    public InterstitialFullVideoView(Context context,
                                     SspAdOffer mAdOffer,
                                     AttributeSet attrs) {
        this(context, mAdOffer, attrs, 0);
    }

    public InterstitialFullVideoView(Context context,
                                     SspAdOffer mAdOffer,
                                     AttributeSet attrs,
                                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mAdOffer = mAdOffer;
        oneQuarter = true;
        half = true;
        threeQuarter = true;

        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    case UPDATE_PLAY_TIME:
                        int currentProgress = getVideoDisplayProgressMills();
                        double per = currentProgress * 1.0D / ((VideoView) findViewById(R.id.video_view)).getDuration();
                        if (onVideoProgressVolumeListener != null) {
                            onVideoProgressVolumeListener.onProgressUpdate(currentProgress);
                        }
                        if (0.25D <= per && per < 0.5D && oneQuarter) {
                            // notify progress to client
                            mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(), String.valueOf(currentProgress / 1000));
                            if (videoListener != null) {
                                videoListener.onVideoOneQuarter();
                            }
                            if (!isComplete) {
                                SspAdTrack.INSTANCE.doTrackVideoPlayProgress(mAdOffer, mAdOffer.getUrlVTPlayOneQuarter$ssplib_1_6_6_glide4xRelease());
                            }
                            oneQuarter = false;
                        } else if (0.5D <= per && per < 0.75D && half) {
                            // notify progress to client
                            if (videoListener != null) {
                                videoListener.onVideoMiddle();
                            }
                            mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(), String.valueOf(currentProgress / 1000));
                            if (!isComplete) {
                                SspAdTrack.INSTANCE.doTrackVideoPlayProgress(mAdOffer, mAdOffer.getUrlVTPlayHalf$ssplib_1_6_6_glide4xRelease());
                            }
                            half = false;
                        } else if (0.75D <= per && per < 1D && threeQuarter) {
                            //notify progress to client
                            mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(), String.valueOf(currentProgress / 1000));
                            if (videoListener != null) {
                                videoListener.onVideoThreeQuarter();
                            }
                            if (!isComplete) {
                                SspAdTrack.INSTANCE.doTrackVideoPlayProgress(mAdOffer, mAdOffer.getUrlVTPlayThreeQuarter$ssplib_1_6_6_glide4xRelease());
                            }
                            threeQuarter = false;
                        }

                        if (SspSdkKt.DEBUG) {
                            Log.d(TAG, StringDecoder.decode("") + per);
                        }
                        message.getTarget().sendEmptyMessageDelayed(UPDATE_PLAY_TIME, 1000);
                        break;

                    case MSG_CHECK_VIDEO_STATUS:
                        boolean isPlaying = ((VideoView) findViewById(R.id.video_view)).isPlaying();
                        if (isPlaying) {
                            delayImageGone();
                        } else {
                            message.getTarget().sendEmptyMessageDelayed(MSG_CHECK_VIDEO_STATUS, CHECK_VIDEO_STATUS_MILLS);
                        }
                        if (SspSdkKt.DEBUG) {
                            Log.d(TAG, StringDecoder.decode(""));
                        }
                        break;
                }
                return false;
            }
        });

        initUI();

    }

    //ad play event monitor
    private void initUI() {
        mainView = inflate(getContext(), R.layout.interstitial_video_player_layout, this);
        ((ImageView) findViewById(R.id.center_play_button)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoView videoView = findViewById(R.id.video_view);
                boolean isPlaying = videoView.isPlaying();
                if (!isPlaying) {
                    startPlay();
                } else {
                    pausePlay();
                }
            }
        });
        ((FrameLayout) findViewById(R.id.video_main)).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (SspSdkKt.DEBUG) {
                    Log.d(TAG, StringDecoder.decode(""));
                }
                if (event != null) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if (SspSdkKt.DEBUG) {
                                String rawEventX = StringDecoder.decode("") + (int)event.getRawX();
                                Log.d(StringDecoder.decode(""), rawEventX);

                                String rawEventY = StringDecoder.decode("") + (int)event.getRawY();
                                Log.d(StringDecoder.decode(""), rawEventY);
                            }
                            downEventMacro(event);
                            break;

                        case MotionEvent.ACTION_UP:
                            if (SspSdkKt.DEBUG) {
                                String rawEventX = StringDecoder.decode("") + (int)event.getRawX();
                                Log.d(StringDecoder.decode(""), rawEventX);

                                String rawEventY = StringDecoder.decode("") + (int)event.getRawY();
                                Log.d(StringDecoder.decode(""), rawEventY);
                            }
                            upEventMacro(event);
                            break;
                    }
                }
                return false;
            }
        });
        ((VideoView) findViewById(R.id.video_view)).setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (SspSdkKt.DEBUG) {
                    Log.d(TAG, StringDecoder.decode(""));
                }
                onComplete();
                if (mHandler.hasMessages(MSG_CHECK_VIDEO_STATUS)) {
                    mHandler.removeMessages(MSG_CHECK_VIDEO_STATUS);
                }
            }
        });
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer = mp;
                setVolumeVoiced();
                if (onVideoProgressVolumeListener != null) {
                    onVideoProgressVolumeListener.onVolumeVoice(true);
                }
                if (onVideoProgressVolumeListener != null) {
                    onVideoProgressVolumeListener.onProgressMax(((VideoView) findViewById(R.id.video_view)).getDuration());
                }
                if (SspSdkKt.DEBUG) {
                    Log.d(TAG, StringDecoder.decode(""));
                }
                if (!isComplete) {
                    delayImageGone();
                }
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (SspSdkKt.DEBUG) {
                    Log.d(TAG, StringDecoder.decode(""));
                }
                // a failed video ends with no completion tracking or callback; its checks stop, focus restarts nothing
                placeHolderImpress();
                mHandler.removeCallbacksAndMessages(null);
                isComplete = true;
                return true;
            }
        });
    }

    private void delayImageGone() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                ImageView imgView = findViewById(R.id.image_view);
                imgView.setVisibility(GONE);
            }
        }, 200);
    }

    public final void setOnVideoPlayListener(OnVideoPlayListener vListener) {
        this.onVideoProgressVolumeListener = vListener;
    }

    public final void setOnIEventListener$ssplib_1_6_6_glide4xRelease(InterstitialDialog.IDialogEventListener iDialogEventListener) {
        this.iDialogEventListener = iDialogEventListener;
    }

    private void placeHolderImpress() {
        ImageView imgView = findViewById(R.id.image_view);
        imgView.setVisibility(VISIBLE);
    }

    private void resetImpressType() {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();

        try {
            Map<String, String> hearders = new HashMap<>();
            mmr.setDataSource(mAdOffer.getAdMainImageUrl(), hearders);
            Bitmap bitmap = mmr.getFrameAtTime();
            post(new Runnable() {
                @Override
                public void run() {
                    ImageView imageView = findViewById(R.id.image_view);
                    imageView.setImageBitmap(bitmap);
                }
            });
        } catch (Exception ex) {
        } finally {
            try { mmr.release(); } catch (java.io.IOException ignored) { }
        }
    }

    private void downEventMacro(MotionEvent event) {
        mAdOffer.setMacroTouchDownEvent(String.valueOf(event == null ? null : event.getX()),
                String.valueOf(event == null ? null : event.getY()),
                String.valueOf(event == null ? null : event.getRawX()),
                String.valueOf(event == null ? null : event.getRawY()));
    }

    // Reads the start-play impression delay configured for this ad's placement, 0 if none
    private long getCloudDelayImpressTrackTime() {
        String impressTimeConfig = SspProp.INSTANCE.getGetMediaViewStartPlayImpressTimeWithId();
        if (TextUtils.equals(impressTimeConfig, StringDecoder.decode(""))) {
            return 0L;
        }
        for (String entry : impressTimeConfig.split(Pattern.quote(StringDecoder.decode("")), -1)) {
            if (entry.startsWith(mAdOffer.getAdPlacementId())) {
                String[] parts = entry.split(Pattern.quote(StringDecoder.decode("")), -1);
                if (parts.length == 2) {
                    return Long.parseLong(parts[1]);
                }
            }
        }
        return 0L;
    }


    public final void startVideo() {
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setVideoPath(mAdOffer.getAdMainImageUrl());
        placeHolderImpress();

        VideoView view = findViewById(R.id.video_view);
        ViewParent frameLayout = view.getParent();
        ViewGroup viewGroup = (ViewGroup)frameLayout;
        view = findViewById(R.id.video_view);
        SurfaceHolder holder = view.getHolder();
        holder.setFixedSize(viewGroup.getWidth(), viewGroup.getHeight());

        // the frame is read over the network, so off the UI thread
        new Thread(this::resetImpressType).start();
        startPlay();

    }

    private void startPlay() {
        mHandler.sendEmptyMessageDelayed(MSG_CHECK_VIDEO_STATUS, CHECK_VIDEO_STATUS_MILLS);

        if (isComplete) {
            if (videoListener != null) {
                videoListener.onVideoReplay();
            }
        } else if (!isVideoStartPlayed) {
            isVideoStartPlayed = true;
            String reqTime = String.valueOf(System.currentTimeMillis());
            String reqIp = Util.getIp();
            mAdOffer.setMacroVideo(reqTime, reqIp, StringDecoder.decode(""));
            SspAdTrack trackService = SspAdTrack.INSTANCE;
            trackService.doTrackVideoPlayProgress(mAdOffer, mAdOffer.getUrlVTPlayStart$ssplib_1_6_6_glide4xRelease());
            mAdOffer.onVideoStart$ssplib_1_6_6_glide4xRelease(StringDecoder.decode(""));
        }

        restartResetViewStatus();

        VideoView videoView = findViewById(R.id.video_view);
        videoView.start();
        mHandler.sendEmptyMessage(UPDATE_PLAY_TIME);
        if (videoListener != null) {
            videoListener.onVideoStart();
        }
    }

    private void restartResetViewStatus() {
        if (onVideoProgressVolumeListener != null) {
            onVideoProgressVolumeListener.onProgressUpdate(0);
        }
        ImageView imageView = findViewById(R.id.center_play_button);
        imageView.setAlpha(0F);
    }

    private void pausePlay() {
        VideoView videoView = findViewById(R.id.video_view);
        videoView.pause();
        if (this.videoListener != null) {
            videoListener.onVideoPause();
        }
        SspAdTrack trackService = SspAdTrack.INSTANCE;
        trackService.doTrackVideoPlayProgress(mAdOffer, mAdOffer.getUrlVTPause$ssplib_1_6_6_glide4xRelease());
        ImageView imageView = findViewById(R.id.center_play_button);
        imageView.setAlpha(1F);
        if (mHandler.hasMessages(UPDATE_PLAY_TIME)) {
            mHandler.removeMessages(UPDATE_PLAY_TIME);
        }
    }

    private void onComplete() {
        ImageView imgView = findViewById(R.id.image_view);
        imgView.setVisibility(VISIBLE);
        if (!isComplete) {
            String reqTime = String.valueOf(System.currentTimeMillis());
            String reqIp = Util.getIp();
            VideoView videoView = findViewById(R.id.video_view);
            mAdOffer.setMacroVideo(reqTime, reqIp, String.valueOf(videoView.getDuration() / 1000));
            SspAdTrack trackService = SspAdTrack.INSTANCE;
            trackService.doTrackVideoPlayProgress(mAdOffer, mAdOffer.getUrlVTPlayComplete$ssplib_1_6_6_glide4xRelease());
        }

        if (this.onVideoProgressVolumeListener != null) {
            this.onVideoProgressVolumeListener.onProgressUpdate(((VideoView) findViewById(R.id.video_view)).getDuration());
        }
        ImageView imageView = findViewById(R.id.center_play_button);
        imageView.setAlpha(1F);
        if (this.videoListener != null) {
            videoListener.onVideoComplete();
        }
        if (mHandler.hasMessages(UPDATE_PLAY_TIME)) {
            mHandler.removeMessages(UPDATE_PLAY_TIME);
        }
        isComplete = true;
    }

    public final int getVideoDisplayProgressMills() {
        VideoView videoView = findViewById(R.id.video_view);
        return videoView.getCurrentPosition();
    }

    public final void dealClickEvent() {
        SspAdClickHelper clickHelper = SspAdClickHelper.INSTANCE;
        Context context = getContext();
        clickHelper.onClick(context, mAdOffer);
        if (mAdOffer.setClicked()) {
            if (this.videoListener != null) {
                videoListener.onVideoClick();
            }
            if (iDialogEventListener != null) {
                iDialogEventListener.onAdClick();
            }
        }
    }

    private void upEventMacro(MotionEvent event) {
        mAdOffer.setMacroTouchUpEvent(String.valueOf(event == null ? null : event.getX()),
                String.valueOf(event == null ? null : event.getY()),
                String.valueOf(event == null ? null : event.getRawX()),
                String.valueOf(event == null ? null : event.getRawY()));
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (SspSdkKt.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + hasWindowFocus);
        }
        if (hasWindowFocus) {
            placeHolderImpress();
            if (!isComplete) {
                VideoView videoView = findViewById(R.id.video_view);
                // a start still preparing has its progress loop queued: it is not started again
                if (!videoView.isPlaying() && !mHandler.hasMessages(UPDATE_PLAY_TIME))  {
                    startPlay();
                    if (SspSdkKt.DEBUG) {
                        Log.d(TAG, StringDecoder.decode(""));
                    }
                }
            }
        } else {
            VideoView videoView = findViewById(R.id.video_view);
            if (videoView.isPlaying()) {
                pausePlay();
            }
            if (SspSdkKt.DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacksAndMessages(null);
    }

    public final void setVolumeVoiced() {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(1f, 1f);
        }
    }

    public final void setVolumeMute() {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(0, 0);
        }
    }

    public interface OnVideoPlayListener {

        void onProgressUpdate(int progress);

        void onProgressMax(int max);

        void onVolumeVoice(boolean isVoice);

    }

}
