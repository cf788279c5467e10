package app.shared.core.page.vip;

import android.content.Context;

import com.bramerel.edit.free.vip.VipBuyActivity;

/** Opens the VIP page from a feature page, under the page's source. */
public final class VipEquityPresenter {
    private VipEquityPresenter() {
    }

    public static void showPage(Context context, String source) {
        VipBuyActivity.start(context, source);
    }
}
