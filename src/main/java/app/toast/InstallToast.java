/*
 * Builds a long-duration custom toast from its own inflated layout, with a title and content text
 * both formatted with the app's label. ToastBase.show calls it, and ToastBase cancels the previous
 * toast first.
 */
package app.toast;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.common.AppInfoUtils;
import app.update.StringRes2;
import app.update.UpdateLayoutIds;
import app.update.ViewIds2;
import app.install.model.InstallInfo;

public class InstallToast extends ToastBase {

    @Override
    public Toast createToast(Context context, InstallInfo installInfo) {
        Toast toast = new Toast(context);

        View view = View.inflate(context, UpdateLayoutIds.nox_az_toast, null);

        TextView title = (TextView) view.findViewById(ViewIds2.az_toast_title);
        TextView content = (TextView) view.findViewById(ViewIds2.az_toast_content);

        // The label is looked up for installInfo's package name and fills the argument in both
        // format strings below.
        CharSequence appLabel = AppInfoUtils.getAppName(context, installInfo.packageName, installInfo);

        title.setText(context.getString(StringRes2.app_update_normal_install_title, appLabel));
        content.setText(context.getString(StringRes2.app_update_normal_install_content, appLabel));
        toast.setView(view);

        toast.setDuration(Toast.LENGTH_LONG);

        return toast;
    }
}
