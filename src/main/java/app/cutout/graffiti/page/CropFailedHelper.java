/*
 * Chooses how to react to a failed crop, keeping in the crop_failed_sp preferences whether a
 * failure has already happened. The first failure only runs the given action. Later failures show
 * a toast if the never_show flag is set. Otherwise they show a dialog whose guide action runs the
 * given action.
 */
package app.cutout.graffiti.page;

import androidx.fragment.app.FragmentActivity;

import com.filter.camera.common.pref.CommonSharedPrefs;

public final class CropFailedHelper {
    public static final CropFailedHelper INSTANCE = new CropFailedHelper();

    public final void show(FragmentActivity fragmentActivity, ToastAction toastAction) {
        // A null activity returns before the preferences are read, so the first-failure flag stays
        // set for the next call.
        if (fragmentActivity == null) {
            return;
        }
        // On the first failure only the action runs, without toast or dialog
        if (CommonSharedPrefs.getBoolean("crop_failed_sp", fragmentActivity, "first_failed", true)) {
            CommonSharedPrefs.putBoolean("crop_failed_sp", fragmentActivity, "first_failed", false);
            if (toastAction != null) {
                toastAction.run();
                return;
            }
            return;
        }
        if (CommonSharedPrefs.getBoolean("crop_failed_sp", fragmentActivity, "never_show", false)) {
            new CropFailedToast().showIn(fragmentActivity);
            return;
        }
        CropFailedDialog cropFailedDialog = new CropFailedDialog();
        cropFailedDialog.setGuideAction(new CropFailedHelperCallback(toastAction));
        cropFailedDialog.showIn(fragmentActivity);
    }
}
