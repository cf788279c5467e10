/*
 * Limits how often a cropped image may be saved, using a daily count cap and a cooldown, both kept
 * in the cut_save_sp preferences. canSave checks the cap against getSaveCount, then checks the
 * time since the last save. On success it calls markSaved, which raises the count through
 * recordSave and stamps the save time.
 */
package app.ads.camera.module

import android.content.Context
import android.text.TextUtils
import app.ads.camera.api.DeviceChecker
import app.ad.core.DateUtils2
import com.filter.camera.common.pref.CommonSharedPrefs
import app.cache7.CacheSync

/** 裁剪保存频率控制：每天次数上限 + 冷却时间 */
object CutSaveLimiter {
    /** 是否允许保存裁剪图，允许时立即记录一次保存 */
    fun canSave(context: Context): Boolean {
        // Refuses until DeviceChecker reports loaded, before any stored state is read or written.
        if (!DeviceChecker.isLoaded()) return false

        // 检查具体每天次数上限,0代表不能裁剪保存
        val maxSaveCount = CacheSync.getInt("mHNgzn8", 2)
        if (maxSaveCount == 0) return false
        if (getSaveCount(context) >= maxSaveCount) return false
        // 检查冷却时间（默认10分钟）
        val lastTime = CommonSharedPrefs.getLong("cut_save_sp", context, "cut_save_lasttime", 0L)
        val cooldownMin = CacheSync.getInt("zGi2dkz", 10)
        // With the default of 10 minutes this is 600000 ms.
        val cooldownMs = cooldownMin * 60 * 1000

        // Because of abs, a stored time later than now also blocks saving.
        if (Math.abs(System.currentTimeMillis() - lastTime) < cooldownMs) return false
        // 所有条件达成，立即标记一次
        markSaved(context)
        return true
    }

    /** 仅记录保存次数，不更新冷却时间戳 */
    fun recordSave(context: Context) {
        val now = System.currentTimeMillis()
        val countStr = CommonSharedPrefs.getString("cut_save_sp", context, "cut_save_count", null)
        // The count restarts from 0 when nothing is stored, the string is not a single
        // "time,count" pair, or its time is not today, so the first save of a day writes 1.
        var count = 0
        if (!TextUtils.isEmpty(countStr)) {
            val split = countStr!!.split(",").toTypedArray()
            if (split.size == 2) {
                val lastTime = try { split[0].toLong() } catch (e: NumberFormatException) { 0L }
                if (DateUtils2.isSameDay(now, lastTime)) {
                    count = split[1].toInt()
                }
            }
        }
        CommonSharedPrefs.putString("cut_save_sp", context, "cut_save_count", "$now,${count + 1}")
    }

    /** 记录当次保存时间（冷却）并写入次数（计数） */
    fun markSaved(context: Context) {
        val now = System.currentTimeMillis()
        recordSave(context)
        // 写入冷却时间戳
        CommonSharedPrefs.putLong("cut_save_sp", context, "cut_save_lasttime", now)
    }

    /**
     * Returns 0 when the count is missing, malformed or from another day.
     */
    fun getSaveCount(context: Context): Int {
        val countStr = CommonSharedPrefs.getString("cut_save_sp", context, "cut_save_count", null)
        if (TextUtils.isEmpty(countStr)) return 0
        val split = countStr!!.split(",").toTypedArray()
        if (split.size != 2) return 0
        val lastTime = split[0].toLong()
        if (!DateUtils2.isSameDay(lastTime, System.currentTimeMillis())) return 0 // 跨天清零
        return split[1].toIntOrNull() ?: 0
    }

}
