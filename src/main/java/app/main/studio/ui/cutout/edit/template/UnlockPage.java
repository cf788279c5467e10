package app.main.studio.ui.cutout.edit.template;

import android.app.Activity;

import com.bramerel.edit.free.vip.VipBuyActivity;

/** Opens the page that unlocks a paid template (the VIP page). */
public final class UnlockPage {
    private UnlockPage() {
    }

    public static void start(Activity activity) {
        if (activity != null) {
            VipBuyActivity.start(activity, "cutout_edit_page");
        }
    }
}
