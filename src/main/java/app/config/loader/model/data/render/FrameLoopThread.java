package app.config.loader.model.data.render;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;

import app.ads.camera.module.StringDecryptor;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Background HandlerThread that drives a FrameLoopSource frame loop; all calls into source run on this
 * thread's Looper.
 */
public final class FrameLoopThread extends HandlerThread {

    private static final int MSG_START = 101;

    private static final int MSG_STOP = 102;

    private static final int MSG_UPDATE_PAUSED = 103;

    public final FrameLoopSource source;

    public final Lazy<Handler> handlerLazy;

    private static void start(FrameLoopThread adStyle) {
        adStyle.getHandler().sendEmptyMessage(MSG_START);
    }

    /**
     * 准备
     */
    public boolean ready;

    /**
     * 开启
     */
    public boolean active;


    public FrameLoopThread(FrameLoopSource doFrameScope) {
        super(StringDecryptor.decode("BRhYIjkJGFw0CQ=="), Process.THREAD_PRIORITY_BACKGROUND);

        this.source = doFrameScope;
        this.active = true;

        // 帧循环在本线程的 Looper 上运行
        this.handlerLazy = LazyKt.lazy(() -> new Handler(this.getLooper(), msg -> {
            switch (msg.what) {
                case MSG_START -> {
                    // Retries isEnabled each frame until it first returns true, then stops asking.
                    if (!this.ready) {
                        this.ready = this.source.isEnabled();
                    }

                    this.source.step();

                    if (!this.active) {
                        return true;
                    }

                    // Reschedules itself about every 16 ms while active; falls through to return
                    // true below.
                    this.getHandler().postDelayed(() -> start(this), 16);
                }
                case MSG_STOP -> {
                    this.active = false;
                    this.source.recycle();
                    // Ends the Looper, so after this requestActive returns false once the thread
                    // has died.
                    this.quit();
                }
                case MSG_UPDATE_PAUSED -> {
                    final Object obj = msg.obj;

                    final boolean value = (Boolean) obj;

                    // Repeating the current state does nothing, so duplicate requests leave the
                    // loop untouched.
                    if (value != this.active) {
                        this.active = value;

                        // Clears any pending frame or stop message so an old MSG_START or MSG_STOP
                        // cannot act after the state flips.
                        this.getHandler().removeCallbacksAndMessages(null);

                        if (this.active) {
                            this.getHandler().sendEmptyMessage(MSG_START);
                        } else {
                            final Message obtainMessage = this.getHandler().obtainMessage();

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                                obtainMessage.setAsynchronous(true);
                            }

                            obtainMessage.what = MSG_STOP;

                            // Stop is deferred by source.getDelay(); a resume arriving before then
                            // removes it and the thread keeps running.
                            this.getHandler().sendMessageDelayed(obtainMessage, this.source.getDelay());
                        }
                    }
                    return false;
                }
                default -> {
                    return false;
                }
            }
            return true;
        }));
    }

    @Override
    public void onLooperPrepared() {
        super.onLooperPrepared();

        // Runs on this thread before any message, so the first frame sees a fresh isEnabled value.
        this.ready = this.source.isEnabled();

        this.getHandler().sendEmptyMessage(MSG_START);
    }

    public final Handler getHandler() {
        return (Handler) this.handlerLazy.getValue();
    }

    /**
     * Keeps only the newest pending request by removing queued ones first; returns false if the
     * thread is not running.
     */
    public final synchronized boolean requestActive(boolean value) {
        if (!this.isAlive()) {
            return false;
        }

        if (this.getHandler().hasMessages(MSG_UPDATE_PAUSED)) {
            this.getHandler().removeMessages(MSG_UPDATE_PAUSED);
        }

        final Message obtainMessage = this.getHandler().obtainMessage();

        obtainMessage.what = MSG_UPDATE_PAUSED;
        obtainMessage.obj = value;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            obtainMessage.setAsynchronous(true);
        }

        this.getHandler().sendMessage(obtainMessage);

        return true;
    }
}
