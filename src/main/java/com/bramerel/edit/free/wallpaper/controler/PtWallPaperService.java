/*
 * Plays a muted, looping video as a live wallpaper. Each engine owns one MediaPlayer created in
 * onCreate. When the surface appears, the player is bound to it and loadVideo resets it, points it
 * at the path from WallpaperDeActivity.getVideoPath and prepares it asynchronously; the prepared
 * listener then starts playback. The service keeps a weak reference to the most recently created
 * engine, and a broadcast receiver registered in the service's onCreate reloads that engine's
 * video on demand. Destroying the engine releases the player, after which reloads return false.
 */
package com.bramerel.edit.free.wallpaper.controler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.bramerel.edit.free.wallpaper.video.WallpaperDeActivity;

import java.lang.ref.WeakReference;

import app.ads.camera.module.StringDecryptor;

public class PtWallPaperService extends WallpaperService {
    /**
     * Only the most recent engine is held, since onCreateEngine overwrites this field. A weak
     * reference lets the engine be collected once the system drops it, and get() then returns
     * null, which the receiver checks.
     */
    public WeakReference<com.bramerel.edit.free.wallpaper.controler.PtWallPaperService.WallpaperEngine> engineRef = null;

    public class WallpaperEngine extends Engine {
        public MediaPlayer mediaPlayer;

        public WallpaperEngine() {
        }

        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            this.mediaPlayer = new MediaPlayer();
            // Runs after prepareAsync finishes. Mode 2 is the library's
            // scale-to-fit-with-cropping; if setting it throws, mode 1 (scale to fit) is used
            // before starting.
            this.mediaPlayer.setOnPreparedListener(mediaPlayer -> {
                try {
                    this.mediaPlayer.setVideoScalingMode(2);
                    this.mediaPlayer.start();
                } catch (Exception e) {
                    this.mediaPlayer.setVideoScalingMode(1);
                    this.mediaPlayer.start();
                }

            });
            this.mediaPlayer.setOnCompletionListener(mediaPlayer -> {
            });
            // Returning false means the error is not handled here, so MediaPlayer goes on to call
            // the empty completion listener.
            this.mediaPlayer.setOnErrorListener((mediaPlayer, i, i2) -> {
                return false;
            });
            // Both channels at zero keep the wallpaper's audio silent.
            this.mediaPlayer.setVolume(0.0f, 0.0f);
        }

        public void onDestroy() {
            super.onDestroy();
            releasePlayer();
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
            if (mediaPlayer != null) {
                // The surface is attached before loadVideo starts preparing, so decoded frames
                // have a target when playback begins.
                mediaPlayer.setSurface(surfaceHolder.getSurface());
            }
            loadVideo();
        }

        /**
         * Stops playback if it is running, detaches listeners, releases the player and nulls the
         * field, so later loadVideo and onSurfaceCreated calls skip it. Any exception from a
         * player in a bad state is swallowed.
         */
        public final void releasePlayer() {
            try {
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.setOnCompletionListener(null);
                    mediaPlayer.setOnErrorListener(null);
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            } catch (Exception e) {
            }
        }

        /**
         * reset returns the player to its idle state, which setDataSource needs when a source was
         * set before, so this can run again on every reload. True only means preparation has
         * started; playback begins in the prepared listener. Returns false when the player is
         * released or any step throws.
         */
        public final boolean loadVideo() {
            String videoPath = WallpaperDeActivity.getVideoPath();
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.reset();
                    mediaPlayer.setLooping(true);
                    mediaPlayer.setDataSource(videoPath);
                    mediaPlayer.prepareAsync();
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
            return false;
        }

        public static boolean reload(WallpaperEngine wallpaperEngine) {
            return wallpaperEngine.loadVideo();
        }
    }

    public static WeakReference getEngineRef(PtWallPaperService ptWallPaperService) {
        return ptWallPaperService.engineRef;
    }

    public void onCreate() {
        IntentFilter intentFilter = new IntentFilter();
        // The receiver listens for the single action string returned by StringDecryptor.decrypt,
        // and each matching broadcast reloads the current engine.
        intentFilter.addAction(StringDecryptor.decrypt("FBpdNBkENU40AQ01STQdBBg="));
        registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                // Both the reference and its referent are checked, since onDestroy nulls the field
                // and the engine may already have been collected.
                if (getEngineRef(PtWallPaperService.this) != null && getEngineRef(PtWallPaperService.this).get() != null) {
                    WallpaperEngine.reload((WallpaperEngine) getEngineRef(PtWallPaperService.this).get());
                }
            }
        }, intentFilter);
        super.onCreate();
    }

    public Engine onCreateEngine() {
        com.bramerel.edit.free.wallpaper.controler.PtWallPaperService.WallpaperEngine wallpaperEngine = new WallpaperEngine();
        this.engineRef = new WeakReference<>(wallpaperEngine);
        return wallpaperEngine;
    }

    public void onDestroy() {
        super.onDestroy();
        this.engineRef = null;
    }
}
