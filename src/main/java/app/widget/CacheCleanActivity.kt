/*
 * Runs a screen whose buttons each log an "unload_page" click and then open a cleanup shortcut,
 * show a toast, open an uninstall confirmation dialog, launch a cutout picker or close the screen.
 * onCreate adapts the header, binds the buttons and then loads stickers from ExitTemplateStore,
 * split into fixed-size pages shown in a ViewPager with a PageIndicator. setupHeader has to run
 * before loadPages, because it installs the indicator options that showPages later resizes. When
 * no stickers are available a retry button appears; pressing it registers a listener with the
 * store, which reloads the pages on success or re-enables the button on failure.
 */
package app.widget

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.filter.camera.lite.R
import com.bramerel.edit.free.CameraApp
import app.ui.immersive.BaseImmersiveActivity
import app.ads.camera.module.toast.ToastUtils
import app.base.common.util.dialog.UninstallConfirmDialog
import app.ads.camera.module.bridge.PageEvents as EventTrackerKt
import app.cache.storage.ScreenUtils
import app.ui.immersive.DataSource2 as ViewUtils
import app.cutout.core.config.builder.CutoutConfig
import app.cutout.core.ui.ShortcutTarget
import ads.feed.adapter.BannerAdLoader as AdList
import ads.feed.adapter.AdListAdapter
import app.feature.common.module.source.CutoutPickHandler as AdStyle
import app.feature.common.module.source.CutoutSource as StringDecoder
import app.cutout.core.ui.page.SyncState
import app.cutout.core.ui.page.SyncState as DownloadOptions
import app.widget.TemplateAdapter
import app.cutout.core.ui.widget.banner.options.indicator.IndicatorOptions
import app.data.source.remote.api.sticker.ExitTemplateStore
import com.gyf.immersionbar.ImmersionBar as StatusBarHelper

class CacheCleanActivity : BaseImmersiveActivity() {

    override fun getLayoutId(): Int = com.mmxjandroid.txcameracts.R.layout.bm

    /**
     * Casts the platform lookup's result to the caller's type parameter, so calls such as
     * findViewById<TextView> need no cast at the call site.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id) as T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Header setup comes first so the pager listener and the indicator options exist before
        // loadPages sets the adapter and the page count.
        setupHeader()
        bindClickListeners()
        loadPages()
        EventTrackerKt.logShow("unload_page")
    }

    /**
     * Gives the status bar a colored background with light text, and the navigation bar the accent
     * color with light icons; none of it applies until init() is called at the end.
     */
    override fun setupStatusBar() {
        val statusBar = StatusBarHelper.with(this)
        statusBar.statusBarColor(com.mmxjandroid.txcameracts.R.color.sh)
        statusBar.statusBarDarkFont(false)
        statusBar.navigationBarColor(org.lorvaria.mediation.ssp.R.color.colorAccent)
        statusBar.navigationBarDarkIcon(false)
        statusBar.init()
    }

    fun setupHeader() {

        // The show event with action "make" is logged only when the cutout button is visible in
        // the inflated layout.
        if (findViewById<TextView>(R.id.tvCut).visibility == View.VISIBLE) {
            EventTrackerKt.logShow("unload_page", action = "make")
        }

        StatusBarHelper.setStatusBarView(this, findViewById<Space>(R.id.statusBar))
        // 适配全面屏机型
        if (ScreenUtils.getScreenHeight(this) / ScreenUtils.getScreenWidth(this) > 1) {
            findViewById<androidx.legacy.widget.Space>(R.id.space).visibility = View.VISIBLE
            findViewById<androidx.legacy.widget.Space>(R.id.space).layoutParams.height = ViewUtils.dp2px(this, 85f).toInt()
            (findViewById<View>(R.id.view1).layoutParams as ConstraintLayout.LayoutParams).topMargin = ViewUtils.dp2px(this,50f).toInt()
        }
        // 设置tips的颜色
        val ssb = SpannableStringBuilder("预计释放60%占用空间")
        val underlineSpan = ForegroundColorSpan(Color.parseColor("#FF0000"))
        // Colors characters 4 to 6, the "60%" part, red; the end index 7 is exclusive.
        ssb.setSpan(underlineSpan, 4, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tvCleanCacheTips).text = ssb

        val ssb2 = SpannableStringBuilder("屏蔽100%非核心广告")
        val underlineSpan2 = ForegroundColorSpan(Color.parseColor("#FF0000"))
        // Same coloring for characters 2 to 5, the "100%" part.
        ssb2.setSpan(underlineSpan2, 2, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tvAdTips).text = ssb2

        // Only the page listener is attached here; the adapter is set later by showPages.
        setupViewPager(findViewById(R.id.vpPlay))
        val indicator = findViewById<PageIndicator>(R.id.indicatorPlay)
        // The options must be in place before showPages, which calls setCount on them.
        indicator?.setIndicatorOptions(IndicatorOptions.create(this))
    }

    fun setupViewPager(viewpager: WrapHeightViewPager?) {
        viewpager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Looks the indicator up again on each selection, moves it to the new position and
            // logs a "slide" click for every page change.
            override fun onPageSelected(position: Int) {
                val indicator = findViewById<PageIndicator>(R.id.indicatorPlay)
                indicator?.onPageSelected(position)
                EventTrackerKt.logClick("unload_page", action = "slide")
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Routes each button to its handler; the retry handler relies on the view's enabled flag to
     * ignore repeated presses while a request is pending.
     */
    fun bindClickListeners() {
        findViewById<TextView>(R.id.tvCleanCache).setOnClickListener {
            onCleanClick(it)
        }
        findViewById<TextView>(R.id.tvTry).setOnClickListener {
            onTryClick(it)
        }
        findViewById<TextView>(R.id.tvContinueUnInstall).setOnClickListener {
            onUninstallClick(it)
        }
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackClick(it)
        }
        findViewById<TextView>(R.id.tvCloseAd).setOnClickListener {
            onCloseAdClick(it)
        }

        findViewById<TextView>(R.id.tvCut).setOnClickListener {
            onCutClick(it)
        }
        findViewById<TextView>(R.id.tvRetry).setOnClickListener {
            onRetryClick(it)
        }
    }

    fun loadPages() {
        val stickers = ExitTemplateStore.getStickers(11)
        // A null or empty result shows the enabled retry button and the no-network text, and
        // leaves the pager without an adapter.
        if (stickers.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tvRetry).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvRetry).isEnabled = true
            findViewById<TextView>(R.id.tvNoNetwork).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tvRetry).visibility = View.GONE
            findViewById<TextView>(R.id.tvNoNetwork).visibility = View.GONE
            val infoCount = DownloadOptions.getPageSize()
            val data: MutableList<SyncState> = mutableListOf()
            // 按每页个数分组，不足一页的剩余部分单独成页
            var count = stickers.size / infoCount
            val mode = stickers.size % infoCount
            if (mode != 0 && mode < infoCount) {
                count += 1
            }
            if (count > 0) {
                var i = 0
                var copy = 0
                do {
                    val item = SyncState()
                    // Every page except the last takes exactly infoCount items starting at i; the
                    // last takes whatever remains up to the end. Pages hold subList views of the
                    // stickers list, not copies.
                    if (copy != count - 1) {
                        val templateList = stickers.subList(i, infoCount + i)
                        item.setItems(templateList)
                        i += infoCount
                    } else {
                        val templateList = stickers.subList(i, stickers.size)
                        item.setItems(templateList)
                        i = stickers.size - 1
                    }
                    data.add(item)
                } while (++copy < count)
            }
            showPages(data)
        }
    }

    fun requestPermission() {
        try {
            // The store reports through a Boolean callback: true reloads the pages from the store,
            // and false re-enables the retry button so it can be pressed again.
            ExitTemplateStore.addListener(CameraApp.getInstance(), object : (Boolean) -> Unit {
                override fun invoke(success: Boolean) {
                    if (success) {
                        loadPages();
                    } else {
                        findViewById<TextView>(R.id.tvRetry).isEnabled = true
                    }
                }
            })
        }
        catch (e:Exception){
        }
    }

    fun showPages(data: List<SyncState>?) {
        if (data.isNullOrEmpty()) {
            findViewById<WrapHeightViewPager>(R.id.vpPlay)?.visibility = View.GONE
        }
        findViewById<WrapHeightViewPager>(R.id.vpPlay)?.visibility = View.VISIBLE
        // The adapter's callback closes this activity.
        val adapter = TemplateAdapter(true, data) {
            finish()
        }
        findViewById<WrapHeightViewPager>(R.id.vpPlay)?.adapter = adapter
        // Resizes the indicator to the page count, clears its state and selects page 0 so it
        // matches the pager's first page.
        findViewById<PageIndicator>(R.id.indicatorPlay)?.let {
            it.indicatorOptions.setCount(data!!.size)
            it.reset()
            it.onPageSelected(0)
        }
    }

    private fun onCleanClick(v: View) {
        EventTrackerKt.logClick("unload_page", null, null, "clear")
        // Opens the class returned by ShortcutTarget with the "shortCleanup" tag, then finishes so
        // going back does not return to this screen.
        val cleanIntent = Intent(this@CacheCleanActivity, ShortcutTarget.getTargetClass())
        cleanIntent.putExtra("shortcutTag", "shortCleanup")
        startActivity(cleanIntent)
        finish()
    }

    private fun onTryClick(v: View) {
        EventTrackerKt.logClick("unload_page", null, null, "try")
        ToastUtils.showToast(this, "又上线了一大波新内容，快去发现吧！")
        finish()
    }

    private fun onUninstallClick(v: View) {
        EventTrackerKt.logClick("unload_page", null, null, "unload")
        val uninstallDialog = UninstallConfirmDialog()
        // Unlike the other actions, this one leaves the activity open underneath the dialog.
        uninstallDialog.showIfNotAdded(supportFragmentManager)
    }

    private fun onRetryClick(v: View) {
        EventTrackerKt.logClick("unload_page", action = "retry")
        // 重新尝试获取数据
        if (v.isEnabled) {
            requestPermission()
            v.isEnabled = false
        }
    }

    private fun onCutClick(v: View) {
        EventTrackerKt.logClick("unload_page", action = "make")
        launchCutout()
    }

    fun launchCutout() {
        // Builds a cutout configuration tagged "cutout" with four rows and hands it, together with
        // this activity, to PhotoPickerLauncher.setup.
        PhotoPickerLauncher
            .setup(this,
                CutoutConfig.Builder().apply {
                    isPositiveBtnPal(true)
                    isNegativeBtnPal(true)
                    pos(StringDecoder("cutout"))
                    tag("cutout")
                    isSticker(true)
                    intentTarget(AdStyle())
                    sticker(AdList())
                    intentMerge(AdListAdapter())
                    row(4)
                }.build())
    }

    /**
     * Like onTryClick, this logs its own action, shows a toast and finishes.
     */
    private fun onCloseAdClick(v: View) {
        EventTrackerKt.logClick("unload_page", null, null, "off_ad")
        ToastUtils.showToast(this, "已关闭部分广告，VIP可以关更多广告哦，快去畅玩吧！")
        finish()
    }

    private fun onBackClick(v: View) {
        EventTrackerKt.logClick("unload_page", null, null, "back")
        finish()
    }
}
