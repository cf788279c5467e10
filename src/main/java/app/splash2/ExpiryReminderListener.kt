/*
 * Sets a true flag under a fixed key in a named preference file and logs the position each time
 * the show callback fires. The click and result callbacks do nothing.
 */
package app.splash2

import com.filter.camera.common.pref.CommonSharedPrefs
import app.ads.camera.module.bridge.logPosition
import app.photo.capture.ui.Preconditions2
import app.cache.util.AppFacade

/**
 * 试用到期提醒回调 — 标记试用到期提醒弹窗已展示
 *
 * 当试用到期提醒弹窗展示时，在 SharedPreferences 中记录状态，
 * 同时记录展示日志。
 */
class ExpiryReminderListener : Preconditions2.Callback {
    override fun onShow() {
        CommonSharedPrefs.putBoolean(
            "cycle_pay_data_sp_file_name",
            AppFacade.getContext(),
            "cycle_pay_data_sp_key",
            true
        )
        logPosition("试用到期提醒弹窗展示")
    }

    override fun onClick() {
    }

    override fun onResult(result: Boolean) {
    }
}
