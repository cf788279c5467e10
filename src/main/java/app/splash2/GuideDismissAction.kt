/*
 * Invoking this function object opens the unlock guide screen from the held activity, then marks
 * the guide as shown on BaseContentFragment.
 */
package app.splash2

import androidx.fragment.app.FragmentActivity
import app.ui.immersive.BaseContentFragment
import app.widget.UnlockGuideActivity

/** 引导回调 — 打开 UnlockGuideActivity 页面并标记引导已展示 */
internal class GuideDismissAction(
    private val activity: FragmentActivity
) : () -> Unit {
    override fun invoke() {
        UnlockGuideActivity.show(activity)
        BaseContentFragment.setGuideShown(true)
    }
}
