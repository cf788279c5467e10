/*
 * Static helpers that each post work to the main thread and first ask the shared update config;
 * when that config check returns true nothing more happens, otherwise a feedback toast is shown.
 * Three of the four show a plain long toast from a string resource. checkInstall shows the custom
 * InstallToast through ToastBase instead, so an earlier one is cancelled. The application context
 * is captured rather than the caller's, so the posted work keeps no reference to an activity that
 * may be gone when it runs.
 */
package app.toast;

import android.content.Context;
import android.widget.Toast;

import java.util.concurrent.Callable;

import app.common.MainThreadUtils;
import app.update.StringRes2;
import app.lifecycle.UpdateReceiver;
import app.install.model.InstallInfo;

public class ManualUpdateHelper {
    public static void checkManually(Context context) {
        final Context appContext = context.getApplicationContext();
        MainThreadUtils.runOnMainThread(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The config handled it; otherwise fall back to a plain toast
                if (UpdateReceiver.getInstance().getConfig().isDownloading(appContext)) {
                    return null;
                }
                showToast(appContext, appContext.getString(StringRes2.nox_manual_check_sj_toast));
                return null;
            }
        });
    }

    /**
     * This does not go through ToastBase, so these plain toasts neither cancel nor get cancelled
     * by the install toast.
     */
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void checkNoUpdate(Context context, final InstallInfo installInfo) {
        final Context appContext = context.getApplicationContext();

        MainThreadUtils.runOnMainThread(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // A true hasUpdate suppresses the toast, so the no-update message appears only
                // when the config reports no update.
                if (UpdateReceiver.getInstance().getConfig().hasUpdate(appContext, installInfo)) {
                    return null;
                }
                showToast(appContext, appContext.getString(StringRes2.app_update_manual_check_no_update_toast));
                return null;
            }
        });
    }

    public static void checkInstall(Context context, final InstallInfo installInfo) {
        final Context appContext = context.getApplicationContext();
        MainThreadUtils.runOnMainThread(new Callable<Void>() {
            @Override
            public Void call() throws Exception {

                if (UpdateReceiver.getInstance().getConfig().canInstall(appContext, installInfo)) {
                    return null;
                }
                ToastBase toastBase = new InstallToast();
                toastBase.show(appContext, installInfo);
                return null;
            }
        });
    }


    public static void checkDownload(Context context, final InstallInfo installInfo) {
        final Context appContext = context.getApplicationContext();
        MainThreadUtils.runOnMainThread(new Callable<Void>() {
            @Override
            public Void call() throws Exception {

                if (UpdateReceiver.getInstance().getConfig().isReady(appContext, installInfo)) {
                    return null;
                }
                showToast(appContext, appContext.getString(StringRes2.nox_start_download_toast));
                return null;
            }
        });
    }
}
