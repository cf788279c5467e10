package app.ads.camera.module.ad.reward;

import android.content.Context;

import com.mmxjandroid.txcameracts.R;

import app.cache.util.AppFacade;

/** Texts of the reward offers shown in the unlock dialogs. */
public enum RewardTexts {
    /** One video unlocks ten uses. */
    tenTimesReward(R.string.reward_ten_times);

    public final int resId;

    RewardTexts(int resId) {
        this.resId = resId;
    }

    public String text() {
        Context context = AppFacade.getContext();
        return context == null ? "" : context.getString(resId);
    }
}
