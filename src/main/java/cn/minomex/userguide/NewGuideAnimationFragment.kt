/*
 * Shows a two-page horizontal onboarding guide whose pages move only through a next button, then
 * asks the host VipBuyActivity to attach its content fragment. onSetup picks the layout, and
 * onViewCreated calls initView. initView builds the page list, wires the skip button, sets up the
 * RecyclerView with a slower smooth scroller and blocked touches, and wires the next button. The
 * next handler and currentPosition keep the adapter, the list scroll and the PointIndicator on the
 * same page index.
 */
package cn.minomex.userguide

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.ads.camera.immersive.LayoutResFragment
import app.ads.camera.module.bridge.logDetail
import app.ads.camera.module.bridge.logDetailFull
import ui.common.core.view.ViewClickListener as AdStyle
import com.l.camera.lite.business.newcomer.NewcomerGuideAdsManager
import com.mmxjandroid.txcameracts.R
import com.bramerel.edit.free.vip.VipBuyActivity
import guide.anim.adapter.GuideAnimAdapter
import guide.anim.model.LottieSource
import app.widget.PointIndicator

class NewGuideAnimationFragment : LayoutResFragment() {
    companion object {
        private const val TAG = "NewGA->"
        /**
         * The Log.e calls below run only when this flag is true.
         */
        private const val DEBUG = false
    }

    /**
     * Index of the page on screen. It starts at 0, only the next button raises it, and it is not
     * saved, so a recreated fragment starts again at page 0.
     */
    private var currentPosition = 0
    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to this screen logs again.
        logDetail("AI换脸动画引导1")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initView() {
        NewcomerGuideAdsManager.prepare()
        // List order sets the page indexes. The next logic compares currentPosition with
        // sources.size - 1, so with two entries the first press moves to page 1 and the second
        // press ends the guide.
        val sources: List<LottieSource> = listOf(
            LottieSource(
                "vip_i",
                R.raw.u,
                R.drawable.aoq,
                R.string.a8m,
                R.string.a8l
            ),
            LottieSource(
                "vip_i",
                R.raw.u,
                R.drawable.aos,
                R.string.a8q,
                R.string.a8p
            )
        )
        view?.findViewById<TextView>(R.id.mBtnSkip)?.setOnClickListener {
            if (DEBUG) {
                Log.e(TAG, "initView: 点击跳过")
            }
            logDetailFull(level = "跳过", action = "跳过")
            // Skip leaves the guide only when the host is VipBuyActivity; in any other host the
            // click just logs.
            if (activity != null && activity != null && activity is VipBuyActivity) {
                (activity as VipBuyActivity).attachContentFragment()
            }
        }
        view?.findViewById<RecyclerView>(R.id.guide_recycle)?.apply {
            adapter = GuideAnimAdapter(sources)
            layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                override fun smoothScrollToPosition(
                    recyclerView: RecyclerView?,
                    state: RecyclerView.State?,
                    position: Int
                ) {
                    val linearSmoothScroller = object : LinearSmoothScroller(this@apply.context) {
                        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                            // Milliseconds per pixel. At 480 dpi this gives 0.25 ms, so a 1080 px
                            // page takes about 270 ms, which is slower than the library default of
                            // 25f per densityDpi.
                            return 120f / displayMetrics.densityDpi
                        }
                    }
                    linearSmoothScroller.targetPosition = position
                    startSmoothScroll(linearSmoothScroller)
                }

                override fun canScrollHorizontally(): Boolean {
                    return true
                }
            }
            // Swallow all touches so the pages only move through the next button
            setOnTouchListener { _, _ ->
                if (DEBUG) {
                    Log.e(TAG, "onTouch: 屏蔽")
                }
                true
            }
        }
        view?.findViewById<TextView>(R.id.next)?.let {
            it.setOnClickListener(object : AdStyle() {
                override fun onViewClick(v: View?) {
                    // With two sources this branch runs only on page 0; on the last page the else
                    // branch ends the guide.
                    if (currentPosition < sources.size - 1) {
                        if (DEBUG) {
                            Log.e(TAG, "initView: 当前动画为 $currentPosition")
                        }
                        when (currentPosition) {
                            0 -> logDetailFull(level = "AI换脸动画引导1", action = "下一步")
                            1 -> logDetailFull(level = "唱歌照片引导2", action = "下一步")
                        }
                        (view?.findViewById<RecyclerView>(R.id.guide_recycle)?.adapter as GuideAnimAdapter).setCurrentPosition(++currentPosition)
                        // This goes through the overridden smoothScrollToPosition, so the page
                        // slides with the slower scroller.
                        view?.findViewById<RecyclerView>(R.id.guide_recycle)
                            ?.smoothScrollToPosition(currentPosition)
                        view?.findViewById<PointIndicator>(R.id.points)
                            ?.setSelectPoint(currentPosition)
                    } else {
                        if (DEBUG) {
                            Log.e(TAG, "initView: 动画引导结束，打开vip页")
                        }
                        // On the last page, the host attaches its content only if it is
                        // VipBuyActivity. Otherwise the click only logs, and currentPosition stays
                        // on the last page.
                        logDetailFull(level = "时光相机引导3", action = "下一步")
                        if (activity != null) {
                            if (activity != null && activity is VipBuyActivity) {
                                (activity as VipBuyActivity).attachContentFragment()
                            }
                        }
                    }
                }
            })
        }
    }

    override fun onSetup(savedInstanceState: Bundle?) {
        super.onSetup(savedInstanceState)
        // The layout must contain mBtnSkip, guide_recycle, next and points, which initView looks
        // up. Apart from the adapter cast, a missing view just leaves its step undone.
        setLayout(R.layout.b0)
    }
}
