/*
 * Shows a downloading animation while a file is fetched over OkHttp, then forwards the result to a
 * DownloadTask listener. showDownload stores the listener and task, shows the dialog, starts the
 * download and loads the animation. DownloadCallback posts 2 or 3 to the handler, and
 * handleMessage calls the listener and dismisses. Dismissing drops queued messages and the
 * listener, so a result that arrives later reaches nobody.
 */
package app.wallpaper.download;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.widget.JsonAnimationView;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.data.content.wallpaper.core.WallpaperDownloadAnimRes;
import com.mmxjandroid.txcameracts.R;
import app.data.content.wallpaper.core.task.model.WallpaperDownloadFile;
import app.ads.camera.module.StringDecryptor;

public class WallpaperDownloadDialog extends Dialog implements Handler.Callback {

    public JsonAnimationView animationView;
    public WallpaperDownloadFile task;


    /**
     * Once set, later calls resume the animation instead of loading it again.
     */
    public boolean animationLoaded = false;
    /**
     * Cleared on dismiss, so each showDownload must supply a new one.
     */
    public DownloadTask listener;
    public WallpaperDownloadDialog(@NonNull Context context) {
        super(context, R.style.WallpaperDownloadDialog);
        // Touches outside the dialog do not close it while the download runs.
        setCanceledOnTouchOutside(false);
    }

    // Gives the download callback access to the dialog's handler
    public static Handler getHandler(WallpaperDownloadDialog dialog) {
        return dialog.handler;
    }


    /**
     * For each handled result, exactly one of these is called, and then the dialog is dismissed.
     */
    public interface DownloadTask {
        void onSuccess();

        void onFailure();
    }

    @Override
    public void dismiss() {
        // Paused here so that loadAnimation can resume it on the next show.
        animationView.pauseAnimation();
        // Passing null removes every queued message, so a result posted before dismissal is not
        // handled afterwards.
        handler.removeCallbacksAndMessages(null);
        listener = null;
        super.dismiss();
    }

    /**
     * Handler(Callback) binds to the Looper of the thread that builds the dialog, so results are
     * handled on that thread.
     */
    public final Handler handler = new Handler(this);

    // what == 2: download finished, what == 3: download failed
    @Override
    public boolean handleMessage(@NonNull Message message) {
        // Results that arrive while the dialog is hidden are ignored.
        if (isShowing()) {
            switch (message.what) {
                case 2:
                    if (listener != null)
                        listener.onSuccess();
                    dismiss();
                    break;
                case 3:
                    if (listener != null)
                        listener.onFailure();
                    dismiss();
                    break;
            }
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs during the first show(), which is why showDownload calls show before
        // loadAnimation uses animationView.
        setContentView(R.layout.dialog_wp_download);
        animationView = findViewById(R.id.downloading);
    }

    public final void loadAnimation() {


            if (animationLoaded) {
                animationView.resumeAnimation();
            } else {

                int res = WallpaperDownloadAnimRes.Companion.getInstance().getAnimationRes();
                animationView.setImageAssetsFolder(StringDecryptor.decode("AARQOA=="));
                animationView.setAnimation(res);
                animationLoaded = true;

            }

    }

    public void download(WallpaperDownloadFile toast) {
        // enqueue is already asynchronous, and OkHttp runs DownloadCallback on its own dispatcher
        // thread.
        new Thread(
                () -> {
                    // Each download builds a new OkHttpClient.
                    OkHttpClient okHttpClient = new OkHttpClient();
                    Request request = new Request.Builder().url(toast.getUrl()).build();
                    Call call = okHttpClient.newCall(request);
                    call.enqueue(new DownloadCallback(this, toast));
                }
        ).start();
    }


    public boolean showDownload(WallpaperDownloadFile toast, DownloadTask onSuccess) {
        // Returns false without showing when the task is null, its URL is null or empty, or no
        // listener is given.
        if (toast != null && !TextUtils.isEmpty(toast.getUrl()) && onSuccess != null) {
            this.listener = onSuccess;
            this.task = toast;
            show();
            download(task);
            loadAnimation();
            return true;
        } else {
            return false;
        }
    }
}
