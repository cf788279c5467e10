/*
 * Supplies the home pager's fragments by tab key and keeps the first tab's icon, label and colour
 * in step with a newcomer state. Keys "mine" and "discovery" map to fixed fragment types. Any
 * other key gets a HomeTabFragment whose listener passes its newcomer flag to updateTabs, which
 * stores the flag on MainFragment and then redraws tab 1.
 */
package app.splash2

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.card.HomeTabFragment
import app.feed.template.PurchaseRecordFragment
import app.feed.template.TabFragment
import app.widget.NoScrollViewPager
import ads.feed.adapter.TabPagerAdapter
import app.cache.util.AppFacade
import com.filter.camera.lite.R.id
import com.mmxjandroid.txcameracts.R

/**
 * Tab 栏适配器 — 按 key 创建 Tab 的 Fragment，
 * 以及 Tab 文字/颜色动态更新。
 */
class HomePagerAdapter(
    private val fragment: MainFragment,
    list: ArrayList<String?>?,
    fm: FragmentManager
) : TabPagerAdapter(list, fm) {

    override fun getItem(key: String): Fragment {
        // Each call builds a new fragment. Any key other than the two literals, such as "x", falls
        // through to createAdLoader.
        return when (key) {
            "mine" -> PurchaseRecordFragment()
            "discovery" -> TabFragment()
            else -> createAdLoader()
        }
    }

    /** 创建带新用户状态监听的广告加载器 */
    private fun createAdLoader(): HomeTabFragment {
        return HomeTabFragment().apply {
            // The listener captures the adapter's MainFragment, so each newcomer report from this
            // tab reruns updateTabs on that same fragment.
            setListener { isNewcomer ->
                updateTabs(fragment, isNewcomer)
            }
        }
    }

    companion object {
        /**
         * 根据状态更新第一个 Tab 的图标和文字，
         * 并按当前页是否为第一页设置其文字颜色。
         */
        @JvmStatic
        fun updateTabs(fragment: MainFragment, isNewcomer: Boolean) {
            fragment.setNewcomerState(isNewcomer)

            // Branches on the value read back from the fragment, not on the argument, after
            // setNewcomerState has stored it.
            if (fragment.isNewcomer()) {
                fragment.getView()?.findViewById<ImageView>(id.iv_tab_1)!!.setImageResource(R.drawable.a4w)
                fragment.getView()?.findViewById<TextView>(id.tv_tab_1)!!.setText(R.string.co)
            } else {
                fragment.getView()?.findViewById<ImageView>(id.iv_tab_1)!!.setImageResource(R.drawable.hs)
                fragment.getView()?.findViewById<TextView>(id.tv_tab_1)!!.setText(R.string.z_)
            }

            // The colour comes from the pager position at the moment of the call. Item 0 selects
            // colour g5, and any other index, such as 2, selects g6.
            val pager = fragment.getView()?.findViewById<NoScrollViewPager>(id.main_view_pager)
            if (pager!!.currentItem == 0) {
                fragment.getView()?.findViewById<TextView>(id.tv_tab_1)!!
                    .setTextColor(ContextCompat.getColor(AppFacade.getContext(), R.color.g5))
            } else {
                fragment.getView()?.findViewById<TextView>(id.tv_tab_1)!!
                    .setTextColor(ContextCompat.getColor(AppFacade.getContext(), R.color.g6))
            }
        }
    }
}
