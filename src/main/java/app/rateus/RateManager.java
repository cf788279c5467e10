/*
 * Decides whether the rate prompt may appear and, if so, flips a stored state code. The counters
 * come from RatePrefs and the thresholds from FlagConfig. showRate is the entry point and checks
 * shouldShowRate with the global app context.
 */
package app.rateus;

import android.content.Context;
import android.content.res.Configuration;

import com.bramerel.edit.free.CameraApp;

import app.config4.FlagConfig;
import app.rateus.prefs.RatePrefs;

/**
 * 五星功能对外的统一调用Manager
 */
public class RateManager {

    public static RateManager instance;

    public static RateManager getInstance() {
        // 双重检测，提高效率，防止并发下的实例化错误
        if (instance == null) {
            synchronized (RateManager.class) {
                if (instance == null) {
                    instance = new RateManager();
                }
            }
        }
        return instance;
    }


    /**
     * 满足显示条件时，在0和1之间切换保存的状态码
     */
    public void showRate() {
        if (!shouldShowRate(CameraApp.getGlobalContext())) {
            return;
        }

        // Example: stored 0 gives 1 and stored 1 gives 0; any value below 1, such as -2, gives 1,
        // and any above, such as 5, gives 0.
        int stateCode = 0;
        int preCode = RatePrefs.getStateCode(CameraApp.getGlobalContext());
        if (preCode < 1) {
            stateCode = 1;
        }

        RatePrefs.setStateCode(CameraApp.getGlobalContext(), stateCode);
    }

    public boolean shouldShowRate(Context context) {
        if (context == null) {
            return false;
        }

        // 横屏的情况下不显示
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return false;
        }

        // Swapped only after the orientation check, which used the caller's own configuration.
        context = context.getApplicationContext();

        int dismissCount = RatePrefs.getDismissCount(context);
        int dismissLimit = 5;
        // The prompt stays hidden while the stored dismiss count is 5 or more.
        if (dismissCount >= dismissLimit) {
            return false;
        }

        long lastDismissMillis = RatePrefs.getLastDismissMillis(context);
        // Days times 86400000 ms, e.g. 3 days gives 259200000 ms; with no dismissal stored,
        // lastDismissMillis is 0, so this check passes.
        long intervalMillis = FlagConfig.getRateIntervalDays() * 86400000L;
        boolean showRate = System.currentTimeMillis() - lastDismissMillis >= intervalMillis;
        if (!showRate) {
            return false;
        }

        boolean rated = RatePrefs.isRatedAlready(context);
        int rateVersion = RatePrefs.getRateVersion(context);
        int rateMinVersion = FlagConfig.getRateMinVersion();


        // Shown if never rated, or if the stored rate version is at least the configured minimum,
        // e.g. version 5 against minimum 3 passes.
        return !rated || rateVersion >= rateMinVersion;
    }




    /** The saved page is gone: nothing of it is kept. */
    public void release() {
    }
}
