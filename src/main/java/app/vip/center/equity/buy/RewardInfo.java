package app.vip.center.equity.buy;

import android.content.Context;

import com.filter.camera.common.pref.CommonSharedPrefs;

/**
 * The trial a renewing article offers: it can be taken once per device. A trial order that went
 * through is recorded here, and from then on the trial is no longer valid for any article.
 */
public final class RewardInfo {
    public static final RewardInfo INSTANCE = new RewardInfo();

    static final String PREFS = "vip_trial";
    static final String KEY_ORDER = "trial_order_id";

    private RewardInfo() {
    }

    /** True while no trial order has been recorded, so {@code goodsId}'s trial may still be taken. */
    public boolean isRewardValid(Context context, String goodsId) {
        return CommonSharedPrefs.getString(PREFS, context, KEY_ORDER, null) == null;
    }

    /** Records the trial order that went through. */
    public void recordReward(Context context, String orderId) {
        CommonSharedPrefs.putString(PREFS, context, KEY_ORDER, orderId == null ? "" : orderId);
    }
}
