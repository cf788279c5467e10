/*
 * Callbacks for the update UI: building the update dialog for an activity, a show interval, and
 * reactions to no-update, init, progress and update states of a DownloadTask.
 */
package app.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import app.install.model.InstallInfo;

public interface UpdateUiCallback {
    Dialog createDialog(Activity activity, final InstallInfo info);

    long getShowInterval();

    void showNoUpdate(DownloadTask<Context> context);

    void init(DownloadTask<Context> context);

    void showProgress(DownloadTask<Context> context);

    void showUpdate(DownloadTask<Context> context);
}
