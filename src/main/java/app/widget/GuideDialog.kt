/*
 * Shows a guide screen whose layout depends on whether GuideTracker reports the template unlocked,
 * and pulses the try button on it. Every way of trying (the button, the card, the layout, or a
 * delayed auto try) ends in onTryClicked. That method opens MediaSelectActivity with a cutout
 * GuideConfig and finishes this screen once RewardInfo says the reward is ready. onCreate also
 * applies MainDialogConfig texts, warms MarqueeListConfig, requests goods groups on IO and marks
 * GuideState visible. A back press without a granted reward resets GuideState, and onDestroy
 * clears the handler and the shared pulse animation.
 */
package app.widget

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import app.ui.immersive.BaseImmersiveActivity
import app.ads.camera.module.PackageResolver
import app.ads.camera.module.bridge.Analytics
import app.ads.camera.module.bridge.logGuideEvent
import app.ads.camera.module.bridge.logGuideShow
import app.ads.camera.module.guide.GuideState
import app.album.common.GuideTracker
import app.gallery.guide.item.model.GuideConfig
import app.cache.storage.RewardInfo
import app.cache.storage.VipApi
import app.cache7.CacheSync
import ads.feed.adapter.AdListAdapter
import ads.feed.adapter.DownloadOptions
import ads.feed.adapter.BannerAdLoader
import app.config.loader.model.MainDialogConfig
import app.photo.common.setup.cards.MarqueeListConfig
import com.gyf.immersionbar.BarHide
import app.common.core.StatusBarHelper
import bolts.Task
import com.filter.camera.lite.R.id
import com.mmxjandroid.txcameracts.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GuideDialog: BaseImmersiveActivity() {

    /**
     * Read once in onCreate. It picks the layout and decides whether onResume schedules the auto
     * try.
     */
    private var isUnlocked = false
    /**
     * A single ScaleAnimation created lazily by startPulseAnimation and reused after each shake;
     * it is cancelled in shakeTryButton and onDestroy.
     */
    private var pulseAnimation: ScaleAnimation? = null

    /**
     * 点击 tryView
     */
    fun onTryViewClicked(v: View) {
        // All three hand handlers log the same "hand" click, so the event does not tell the
        // button, card and layout apart.
        Analytics.logClick("guide_fourth",null,null,null,null,null,"hand",null)
        onTryClicked()
    }

    /**
     * 点击卡片图片
     */
    fun onCardImageClicked(v: View) {
        Analytics.logClick("guide_fourth",null,null,null,null,null,"hand",null)
        onTryClicked()
    }

    /**
     * 点击 layout
     */
    fun onLayoutClicked(v: View) {
        Analytics.logClick("guide_fourth",null,null,null,null,null,"hand",null)
        onTryClicked()
    }

    /**
     * 自动点击
     */
    fun onAutoTry() {
        // The "auto" label separates the scheduled try from hand clicks in analytics.
        Analytics.logClick("guide_fourth",null,null,null,null,null,"auto",null)
        onTryClicked()
    }

    fun warmUpPicture() {
        MarqueeListConfig.getInstance()!!.load()
    }

    override fun onBackPressed() {
        logGuideEvent("new_guide",null,null,null,null,null,null,null,null,null,null,null,null,"back",null,null,null)
        // When a reward is granted, the press is consumed and the try button shakes instead of the
        // screen closing.
        if (!RewardInfo.isRewardGranted()) {
            // Set before the screen is destroyed so onDestroy skips the "close" event, since
            // "back" was already logged above.
            isBackExit = true
            GuideState.setGuideVisible(false)
            GuideState.setGuideState(0)
            super.onBackPressed()
        } else {
            shakeTryButton()
        }
    }

    /**
     * Created on the main looper in onCreate; it only carries the auto try callbacks, all of which
     * onDestroy removes.
     */
    private lateinit var mHandler: Handler
    private var isBackExit = false

    override fun getLayoutId(): Int = R.layout.ak

    override fun setupStatusBar() {
        // The hide flag and dark font are set on the helper first and take effect together in
        // apply().
        val statusBar = StatusBarHelper.of(this)
        statusBar.setFlag(BarHide.FLAG_HIDE_BAR)
        statusBar.setDarkFont(true)
        statusBar.apply()
    }

    /**
     * 点击 try
     */
    fun onTryClicked() {
        // Guards against double entry: the hand clicks and the delayed auto try all funnel here,
        // and only the first one that passes the reward check proceeds.
        if (isTryClicked) {
            return
        }
        // The try is recorded whenever unlocked, even if the reward check below then returns
        // early.
        if (GuideTracker.isUnlocked()) {
            GuideTracker.markTried()
        }
        logGuideEvent("new_guide",null,null,null,null,null,null,null,null,null,null,null,null,"try",null,null,null)
        // Returning here leaves isTryClicked false, so a later click or auto try can try again;
        // the "try" event is logged on every attempt.
        if (!RewardInfo.isRewardReady()) {
            return
        } else {
            // Once set it is never reset, which blocks an auto try that fires between finish() and
            // onDestroy.
            isTryClicked = true
            val options = GuideConfig.Factory().apply {
                setShowBack(true)
                setShowClose(true)
                setResultCallback(DownloadOptions("cutout", false))
                setFromSource("new_guide")
                setCameraIcon(true)
                setListener(AdListAdapter())
                setBannerLoader(BannerAdLoader())
                setMode(4)
            }.build()
            MediaSelectActivity.companion.start(this, options)
            // Finishing removes the guide from the back stack, so leaving media selection does not
            // return here.
            finish()
        }
    }

    private var isTryClicked = false

    /**
     * 尝试按钮抖动
     */
    fun shakeTryButton() {
        // The pulse is stopped so the shake can play on tvTry; onAnimationEnd restarts the same
        // pulse instance.
        if (pulseAnimation != null) {
            pulseAnimation!!.cancel()
        }
        val shakeAnim =
            AnimationUtils.loadAnimation(this, R.anim.br)
        shakeAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // If tvTry is not found this passes null, which startPulseAnimation ignores.
                startPulseAnimation(findViewById(id.tvTry))
            }
        })
        val tvTry = findViewById<TextView>(id.tvTry)
        tvTry?.startAnimation(shakeAnim)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mHandler = Handler(mainLooper)

        isUnlocked = GuideTracker.isUnlocked()
        // Locked: shows cardView and baseView, keeps cardView1 invisible but laid out, and plays
        // the lottie view with the vip_i asset folder.
        if (!isUnlocked) {
            (findViewById<View>(id.cardView) as CardView).visibility = View.VISIBLE
            findViewById<View>(id.baseView)!!.visibility = View.VISIBLE
            findViewById<View>(id.cardView1)!!.visibility = View.INVISIBLE
            val lottieView = findViewById<JsonAnimationView>(id.lottie_view)
            if (lottieView != null) {
                lottieView.setImageAssetsFolder("vip_i")

                lottieView.setAnimation(R.raw.u)
                lottieView.setInterruptWaitTime(1500)
                if (!lottieView.isAnimating()) {
                    lottieView.playAnimation()
                }
            }

        } else {
            (findViewById<View>(id.cardView) as CardView).visibility = View.INVISIBLE
            findViewById<View>(id.baseView)!!.visibility = View.INVISIBLE
            // Only the unlocked layout makes cardView1 clickable; the invisible cardView still
            // gets its listener below, but invisible views receive no clicks.
            findViewById<View>(id.cardView1)?.setOnClickListener(this::onCardImageClicked)
            (findViewById<View>(id.tvTry) as TextView).setText(CacheSync.getString("hPMboL0", "模版已解锁！看看效果"))
        }
        logGuideShow("new_guide")
        findViewById<View>(id.tvTry)!!.setOnClickListener(this::onTryViewClicked)
        findViewById<View>(id.cardView)?.setOnClickListener(this::onLayoutClicked)
        val tvTry = findViewById<TextView>(id.tvTry)
        startPulseAnimation(tvTry)

        // The config loads synchronously before getConfig. When a config exists, tvTry text is
        // overwritten, including the unlocked text set above.
        MainDialogConfig.getInstance()!!.loadConfig()

        val mainConfig = MainDialogConfig.getInstance()!!.getConfig()
        if (mainConfig != null) {
            var tryStr: CharSequence? = mainConfig.mainDialogButton
            if (TextUtils.isEmpty(tryStr)) {
                tryStr = PackageResolver.context().getText(R.string.ys)
            }
            // Long labels are cut to 8 UTF-16 chars. For example, a 10-char label "ABCDEFGHIJ"
            // shows as "ABCDEFGH".
            if (tryStr!!.length > 8) {
                tryStr = tryStr.subSequence(0, 8).toString()
            }
            (findViewById<View>(id.tvTry) as TextView).text = tryStr
            // Null or empty tips fall back to R.string.yr.
            val tips: CharSequence? = mainConfig.getTips()
            (findViewById<View>(id.tvTips) as TextView).text =
                if (TextUtils.isEmpty(tips)) PackageResolver.context().getText(R.string.yr) else tips
        }
        // MarqueeListConfig preloading runs off the main thread so it does not delay the first frame.
        Task.callInBackground(this::warmUpPicture)
        preloadGoodsList()
        // GuideState is set last, after the views and loads are started.
        GuideState.setGuideVisible(true)
        GuideState.setGuideState(1)
    }

    override fun onDestroy() {
        super.onDestroy()
        // "close" is logged for every destruction not caused by back, including finish() after a
        // successful try.
        if (!isBackExit) {
            logGuideEvent("new_guide",null,null,null,null,null,null,null,null,null,null,null,null,"close",null,null,null)
        }
        // Clears pending auto tries so none runs on a destroyed activity.
        mHandler.removeCallbacksAndMessages(null)
        if (pulseAnimation != null) {
            pulseAnimation!!.cancel()
            pulseAnimation = null
        }
    }

    override fun onResume() {
        super.onResume()
        if (isUnlocked) {
            Analytics.logShow("guide_fourth", "", "")
            // Each resume posts another auto try, 3000 ms by default unless the config overrides
            // it; repeats are harmless because onTryClicked goes through only once.
            mHandler.postDelayed(this::onAutoTry, CacheSync.getLong("2Gmk18i", 3000))
        }
    }

    /**
     * Scales from 1.0 to 0.9 about the view centre over 600 ms, then reverses without end, so one
     * full pulse takes 1200 ms.
     */
    fun startPulseAnimation(v: View?) {
        if (v == null) {
            return
        }
        if (pulseAnimation == null) {
            pulseAnimation = ScaleAnimation(
                1.0f,
                0.9f,
                1.0f,
                0.9f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            pulseAnimation!!.duration = 600
            pulseAnimation!!.repeatMode = Animation.REVERSE
            pulseAnimation!!.repeatCount = Animation.INFINITE
        }
        v.startAnimation(pulseAnimation)
    }

    fun preloadGoodsList() {
        // 用 lifecycleScope 启动，页面弹出时自动取消请求
        lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // The result is not used here.
                    VipApi.getGoodsGroups()
                }
            } catch (e: Exception) {
                // Failures are printed and swallowed, so the guide keeps working without the goods
                // list.
                e.printStackTrace()
            }
        }
    }
}
