/*
 * Decides whether to offer an app-store rating dialog and shows it. Each construction bumps a
 * persisted counter. shouldShow checks that counter against the trigger list from ScoreConfig, and
 * also requires an installed market, the enable flag and no saved already-rated flag. It fills
 * marketName, which show hands to the dialog, so shouldShow must run before show.
 */
package app.score;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.rateus.prefs.RatePrefs;
import app.ratedialog.ui.RateDialogFragment;

import app.ui.preview.market.JumpAppMarket;

import kotlin.jvm.internal.Intrinsics;

/**
 * enable == 1 才加载评分，且只展示一次
 * 配置文件见 app_market_score_config.json
 */
public final class AppMarketScoreManager {
    public final String TAG = "AppMarketScoreManager";
    public boolean debug;
    public Context context;
    public boolean canShow = true;
    public String marketName = "";

    public AppMarketScoreManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // The counter grows by one per instance, so with triggers [3, 10] only the third and tenth
        // managers can pass the count check.
        RatePrefs.putInt(context, "KEY_SAVE_NUMBER", RatePrefs.getInt(context, "KEY_SAVE_NUMBER", 0) + 1);
    }


    public boolean shouldShow() {
        marketName = JumpAppMarket.Companion.getMarketName(context) ;
        if (!canShow) {
            if (debug)
                Log.d(TAG, "已经显示过弹窗");
            return false;
        }
        if (TextUtils.isEmpty(marketName)) {
            if (debug)
                Log.d(TAG, "未获取到手机安装的应用市场");
            return false;
        }
        if (!ScoreConfig.Companion.getInstance().isEnabled()) {
            if (debug)
                Log.d(TAG, "用户属性--云控未开启");
            return false;
        }
        // This tests exact membership, not a threshold, so a count past the last trigger never
        // matches again.
        if (!ScoreConfig.Companion.getInstance().getTriggers().contains(RatePrefs.getInt(context, "KEY_SAVE_NUMBER", 0))) {
            if (debug)
                Log.d(TAG, Intrinsics.stringPlus("未达到触发条件--次数限制 当前保存次数=", RatePrefs.getInt(context, "KEY_SAVE_NUMBER", 0)));
            return false;
        }
        if (RatePrefs.getBoolean2(context, "KEY_IS_SCORE", false)) {
            if (debug)
                Log.d(TAG, "已经完成评分");
            return false;
        }
        // Cleared only after every check passes, so one instance returns true at most once.
        canShow = false;

        return true;
    }

    public void show(@NonNull FragmentActivity activity, @Nullable String from) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "activity.supportFragmentManager");
        // The "score" tag stops a second dialog from being added while one is already attached.
        Fragment fragmentByTag = fragmentManager.findFragmentByTag("score");
        if (fragmentByTag == null) {
            RateDialogFragment fragment = new RateDialogFragment();
            fragment.setMarketPackage(marketName);
            fragment.show(fragmentManager, "score");
        }
    }
}
