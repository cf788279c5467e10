package core.purchase.camera.launch.page;

import android.content.Context;

import com.bramerel.edit.free.vip.VipBuyActivity;

/**
 * Opens the VIP purchase page, telling it which entry point the user came from.
 */
public final class VipPageLauncher {
    private VipPageLauncher() {
    }

    public static void open(Context context, String source) {
        VipBuyActivity.start(context, source);
    }
}
