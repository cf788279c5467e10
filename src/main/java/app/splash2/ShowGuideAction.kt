/*
 * Invoking it asks NewcomerGuideAdsManager to show the guide for the held activity, passing a
 * GuideDismissAction bound to that same activity.
 */
package app.splash2

import androidx.fragment.app.FragmentActivity
import com.l.camera.lite.business.newcomer.NewcomerGuideAdsManager

/**
 * 引导弹窗展示 — 通过 NewcomerGuideAdsManager 展示新用户引导广告。
 */
internal class ShowGuideAction(
    private val activity: FragmentActivity
) : () -> Unit {
    override fun invoke() {
        NewcomerGuideAdsManager.showGuide(activity, GuideDismissAction(activity))
    }
}
