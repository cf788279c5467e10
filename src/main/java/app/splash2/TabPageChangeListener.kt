/*
 * Implements ViewPager.OnPageChangeListener with empty handlers, so attaching it reacts to no
 * scroll, scroll-state or page-selection event.
 */
package app.splash2

import androidx.viewpager.widget.ViewPager

/** Tab 页面滑动监听 — 空操作 */
internal class TabPageChangeListener : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
        // no-op
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // no-op
    }

    override fun onPageSelected(position: Int) {
        // no-op
    }

}
