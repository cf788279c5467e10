package app.splash2

import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.splash2.AttributionManager.AttributionType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.gyf.immersionbar.NotchUtils
import com.mmxjandroid.txcameracts.R
import app.common.core.feature.device.NotchState
import app.config4.FlagConfig
import app.cutout.dialog.PrivacyHelper
import app.ads.camera.module.bridge.EventTrackerKt
import common.download.util.util.util.PausedDownloadQueue
import common.download.util.util.util.report.AttributionReporter
import common.init.util.util.SourceInitializer
import app.splash.SplashViewModel
import splash.flow.AdStrategySelector
import app.ui.PrivacyDialog
import ad.mediation.core.loader.common.LoadedMediationAd
import ad.mediation.core.splash.network.MediationAdConfig
import app.cache.util.AppFacade
import app.cache.util.common.BundleSender
import lib.ui.launch.LaunchHelper
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Splash screen that runs a progress bar while attribution and, for non-natural installs, a splash
 * ad are resolved. The attribution callback and the ad callbacks can end the bar early, and
 * reaching 100 dispatches on the recorded attribution and ad state. That shared state lives in
 * progressFinished, attributionResult and adStateRef, which those callbacks read and write.
 */
class SplashFragment : Fragment() {
    private var splashContainer: FrameLayout? = null
    private var adContainer: ViewGroup? = null
    private var progressBarInternal: ProgressBar? = null
    private var progressText: TextView? = null
    private var title: TextView? = null
    private var subtitle: TextView? = null
    private var progressAnimator: ValueAnimator? = null
    private var splashViewModel: SplashViewModel? = null

    /**
     * Set when the animator first reports 100; endLoading uses it to tell the final pass from an
     * early attribution result.
     */
    private val progressFinished = AtomicBoolean(false) // 进度条是否已走到100

    /**
     * Created on first access to rewardInfo, so startProgressAnimation, requestAd, show and cancel
     * all use the same controller instance.
     */
    private val rewardInfoLazy: Lazy<SplashAdController> = lazy { MediationSplashAd() }
    private val rewardInfo: SplashAdController
        get() = rewardInfoLazy.value

    /**
     * Null until requestAd runs, and it stays null on the natural path, where no ad is requested.
     */
    private val adStateRef = AtomicReference<AdState>()

    /**
     * Outcome of the splash ad request: Ready holds the loaded ad, Timeout means it was requested
     * with no answer yet, and LoadFailed means the error callback fired.
     */
    private interface AdState
    private data class Ready(val ad: LoadedMediationAd<MediationAdConfig>) : AdState

    private object Timeout : AdState
    private object LoadFailed : AdState

    /**
     * Built on first use and then reused, so repeated showPrivacyDialog calls share one dialog;
     * requireActivity throws if the fragment is detached at that moment.
     */
    private val privacyDialog: PrivacyDialog by lazy {
        PrivacyDialog(
            requireActivity(),
            {
                // Agreement is stored before loadSplash runs, so the PrivacyHelper.isAgreed check
                // there passes and the splash image can be preloaded.
                PrivacyHelper.setAgreed(AppFacade.getContext())
                SourceInitializer.initSource(AppFacade.getContext())
                BundleSender.release()

                loadSplash()
                // 埋点：隐私权弹窗
                EventTrackerKt.logEventShort("privacy_dialog", null, null, "first", null, null, "dialog", null, null, "agree")
            },
            {
                BundleSender.refuse()

                // Refusing closes the host activity, so no splash or attribution work starts.
                requireActivity().finish()
                // 埋点：隐私权弹窗
                EventTrackerKt.logEventShort("privacy_dialog", null, null, "second", null, null, "dialog", null, null, "refuse2")
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(
        R.layout.ar, container, false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment's ViewModelStore, so the same model is returned across the
        // fragment's configuration changes.
        splashViewModel = ViewModelProvider(this).get(SplashViewModel::class.java)

        splashContainer = view.findViewById(R.id.apz)
        adContainer = view.findViewById(R.id.akr)
        progressBarInternal = view.findViewById(R.id.ad7)
        progressText = view.findViewById(R.id.afh)
        observeViewModel(view)

        // 埋点：闪屏页
        EventTrackerKt.logNameOnly("splash_screen")
    }

    override fun onResume() {
        super.onResume()
        PausedDownloadQueue.onResume()
    }

    override fun onDestroyView() {
        // Unregistering first keeps a late attribution result from calling endLoading after the
        // views below are gone.
        AttributionManager.INSTANCE.unregister(onAttributionCallback)

        rewardInfo.cancel()
        // Cancelling stops the animator where it is without jumping to 100, so the final branch of
        // onProgressUpdate does not run after teardown.
        progressAnimator?.cancel()
        progressAnimator = null

        super.onDestroyView()
    }

    private fun observeViewModel(view: View) {
        // State 1 goes straight to loading and state 2 asks for privacy consent first; any other
        // value is ignored.
        splashViewModel?.progressState()?.observe(viewLifecycleOwner) { progressState ->
            when (progressState) {
                1 -> loadSplash()
                2 -> showPrivacyDialog()
            }
        }
        activity?.let { splashViewModel?.start(it) }
    }

    private fun showPrivacyDialog() {
        // Keeps a second show call from being made on the same lazily built dialog.
        if (privacyDialog.isShowing) {
            return
        }

        privacyDialog.setOnCancelListener(::onPrivacyDialogCancel)
        privacyDialog.show()
    }

    private fun loadSplash() {
        LaunchHelper.prepare()
        if (activity != null) {
            val activity: FragmentActivity = activity as FragmentActivity
            // Posted to the container's queue, so the notch check runs on the UI thread once the
            // view is attached.
            adContainer?.post {
                NotchState.INSTANCE.setNotch(NotchUtils.hasNotchScreen(activity))
            }

            // This only preloads into Glide's disk cache and nothing is displayed here; an empty
            // URL skips the request.
            if (PrivacyHelper.isAgreed(activity) && FlagConfig.isSplashEnabled()) {
                val splashUrl = FlagConfig.getSplashUrl()
                if (splashUrl.isNotEmpty()) {
                    Glide.with(activity.application)
                        .load(splashUrl)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .preload()
                }
            }
        }

        // The progress animation starts before the attribution query, so progressAnimator is set
        // by the time the callback can call endLoading.
        fadeInTexts()

        // 开始归因
        AttributionManager.INSTANCE.query(AppFacade.getApplication(), onAttributionCallback)

        reportAttributionResult()

    }

    /**
     * Null until the attribution callback fires; it holds NATURAL or UNNATURAL afterwards.
     */
    private val attributionResult = AtomicReference<AttributionType?>()

    // 是否归因&广告加载&开屏展示
    private fun endLoading(from: String) {
        // There are two passes: an early one while the bar is still running, when attribution
        // arrives, and a final one once the bar has reached 100 and onProgressUpdate calls here.
        if (progressFinished.get()) {
            // 进度条已走完，按归因结果处理
            when (attributionResult.get()) {
                AttributionType.NATURAL -> {
                    // 归因自然量的投放策略
                    AttributionManager.INSTANCE.applyAttribution(
                        AppFacade.getContext(),
                        AttributionManager.AttributionType.NATURAL,
                    )
                    // 通知归因结果已就绪
                    postAttributionReady()
                }
                AttributionType.UNNATURAL -> {
                    // 归因非自然量的投放策略
                    AttributionManager.INSTANCE.applyAttribution(
                        AppFacade.getContext(),
                        AttributionManager.AttributionType.UNNATURAL,
                    )
                    rewardInfo.show(LaunchType.HOT)
                    // 通知归因结果已就绪
                    postAttributionReady()
                }
                // The bar finished before attribution did, so the callback is removed to keep a
                // late result from running endLoading again, and the launch continues as natural.
                null -> {
                    // 归因未结束，按自然量处理
                    AttributionManager.INSTANCE.unregister(onAttributionCallback)
                    AttributionManager.INSTANCE.applyAttribution(
                        AppFacade.getContext(),
                        AttributionManager.AttributionType.NATURAL,
                    )
                    postAttributionReady()
                }
            }
        } else {
            // 未到点情况
            when (attributionResult.get()) {
                // An early pass with no attribution yet does nothing; the bar reaching 100 will
                // call back here.
                null -> {
                }
                // A natural install requests no ad, so the bar is ended at once; end() jumps to
                // 100, and that update runs the final pass in onProgressUpdate.
                AttributionType.NATURAL -> {
                    // 归因自然量的投放策略
                    AttributionManager.INSTANCE.applyAttribution(AppFacade.getContext(), AttributionManager.AttributionType.NATURAL)
                    // 直接结束进度条，随后处理开屏广告显示
                    if (progressAnimator == null) {
                        throw IllegalArgumentException("Required value was null.")
                    } else {
                        progressAnimator?.end()
                    }
                }
                // A non-natural install requests an ad while the bar keeps running; the ad
                // callbacks end the bar early if they answer first.
                AttributionType.UNNATURAL -> {
                    // 归因非自然量的投放策略
                    AttributionManager.INSTANCE.applyAttribution(AppFacade.getContext(), AttributionManager.AttributionType.UNNATURAL)
                    // 使用归因结果加载广告
                    requestAd()
                }
            }
        }
    }

    private fun fadeInTexts() {
        startProgressAnimation() // 开始进度条动画
        fadeIn(title, 0f, 1f, 1500)
        fadeIn(subtitle, 0f, 1f, 1500)
    }

    private fun fadeIn(view: View?, fromAlpha: Float, toAlpha: Float, duration: Long) {
        // Runs only for views not already visible, so a repeated call does not restart the fade; a
        // null view passes the check, but each safe call is then skipped.
        if (view?.visibility != View.VISIBLE) { // 视图尚未显示时才淡入
            view?.visibility = View.VISIBLE // 设置为可见但应用透明度动画
            val fadeIn = AlphaAnimation(fromAlpha, toAlpha)
            fadeIn.duration = duration
            view?.startAnimation(fadeIn)
        }
    }

    /**
     * Kept as a property so query and unregister receive the same function reference. The result
     * is stored before endLoading runs, so its when sees it.
     */
    private val onAttributionCallback: (AttributionType) -> Unit = { attributionType ->
        attributionResult.set(attributionType) // 记录归因结果
        AdStrategySelector.INSTANCE.onAttribution(attributionType)

        endLoading("AttributionQueryEnd")
    }

    /**
     * postValue delivers the value on the main thread, so callers need not be on it.
     */
    fun postAttributionReady() {
        splashViewModel?.attributionReady()?.postValue(true)
    }

    private fun reportAttributionResult() {
        val activity = activity ?: return
        AttributionReporter.showAttribution(activity)
    }

    /**
     * Picks the launch type. A connected network gives FIRST. With no network, the first pass
     * gives COLD and marks onReady, and later passes give HOT.
     */
    private fun requestAd() {
        val isNetworkConnected = NetworkUtil.isNetworkAvailable()
        val splashRequestMode: LaunchType
        if (isNetworkConnected) {
            NetworkUtil.prepare()
            NetworkUtil.getOnReady().compareAndSet(false, true)
            splashRequestMode = LaunchType.FIRST
        } else if (!NetworkUtil.getOnReady().get()) {
            NetworkUtil.getOnReady().compareAndSet(false, true)
            splashRequestMode = LaunchType.COLD
        } else {
            splashRequestMode = LaunchType.HOT
        }
        // Timeout is stored before the request, so if the bar reaches 100 before either callback,
        // onProgressUpdate cancels the request and moves on.
        adStateRef.set(Timeout)
        rewardInfo.show(
            splashRequestMode,
            { adLoader ->
                adStateRef.set(Ready(adLoader))
                // Ending the animator jumps the bar to 100, so the Ready state is handled right
                // away instead of waiting for the timeout.
                if (progressAnimator == null) {
                    throw IllegalArgumentException("Required value was null.")
                } else {
                    progressAnimator!!.end()
                }
            },
            {
                // A failure also ends the bar early, and the final pass then skips the ad.
                adStateRef.set(LoadFailed)
                if (progressAnimator == null) {
                    throw IllegalArgumentException("Required value was null.")
                } else {
                    progressAnimator!!.end()
                }
            }
        )
    }

    private fun startProgressAnimation() {
        // The bar's duration equals the ad controller's timeout, so reaching 100 doubles as the ad
        // timeout. For example, a timeoutMillis of 3000 fills the bar in 3 s unless end() is
        // called sooner.
        val duration = rewardInfo.timeoutMillis
        progressBarInternal?.also {
            it.max = 100 // 设置最大进度为100
            it.progress = 0 // 初始进度为0
            it.visibility = View.VISIBLE
        }
        ValueAnimator.ofInt(0, 100).apply {
            // Stored before start, so endLoading and the ad callbacks can end it.
            progressAnimator = this
            this.duration = duration
            addUpdateListener { animation -> onProgressUpdate(animation) }
            start()
        }
    }

    private fun onProgressUpdate(animation: ValueAnimator) {
        // Runs on every animation frame; the int value from 0 to 100 drives both the bar and the
        // label, so 42 shows "42%".
        progressBarInternal?.progress = animation.animatedValue as Int
        progressText?.text = "${animation.animatedValue}%"

        // Only the final frame reaches 100, including the frame produced by end().
        if (animation.animatedValue as Int >= 100) {
            progressFinished.compareAndSet(false, true)

            // 进度条走完后，按归因结果与广告状态处理
            when (attributionResult.get()) {
                // Attribution is still pending at 100, so endLoading's final pass treats the
                // launch as natural.
                null -> {
                    endLoading("LoadingEndDueToTimeoutWithAttrNotEnd")
                }
                AttributionType.NATURAL -> {
                    // On the natural path requestAd is not called, so adState is normally null
                    // here and the fallback branch ends loading.
                    val adState = adStateRef.get()
                    when (adState) {
                        Timeout -> {
                            // 取消广告请求
                            rewardInfo.cancel()
                            // 直接执行后续操作，不继续等待
                            endLoading("LoadingEndDueToTimeoutWithNatural")
                        }
                        LoadFailed -> {
                            // 直接执行后续操作，不继续等待
                            endLoading("LoadingEndDueToFailedToLoadAdWithNatural")
                        }
                        is Ready -> {
                            // The ad is shown in splashContainer, and endLoading runs once the
                            // controller's completion lambda fires, applying attribution and
                            // notifying the view model.
                            adContainer?.visibility = View.GONE
                            splashContainer?.visibility = View.VISIBLE
                            rewardInfo.show(
                                splashContainer ?: throw IllegalArgumentException("mSplashContainer is null."),
                                adState.ad,
                            ) {
                                endLoading("OnPostAdShowWithNatural")
                            }
                        }
                        null -> {
                            // 兜底
                            endLoading("NoSplashAdWithNatural")
                        }
                    }
                }
                AttributionType.UNNATURAL -> {
                    val adState = adStateRef.get()
                    when (adState) {
                        // Timeout here means neither ad callback fired within timeoutMillis, so
                        // the pending request is cancelled before continuing.
                        Timeout -> {
                            // 取消广告请求
                            rewardInfo.cancel()
                            // 直接执行后续操作，不继续等待
                            endLoading("LoadingEndDueToTimeoutWithUnnatural")
                        }
                        LoadFailed -> {
                            // 直接执行后续操作，不继续等待
                            endLoading("LoadingEndDueToFailedToLoadAdWithUnnatural")
                        }
                        is Ready -> {
                            adContainer?.visibility = View.GONE
                            splashContainer?.visibility = View.VISIBLE
                            rewardInfo.show(
                                splashContainer ?: throw IllegalArgumentException("mSplashContainer is null."),
                                adState.ad,
                            ) {
                                endLoading("OnPostAdShowWithUnnatural")
                            }
                        }
                        null -> {
                            // 兜底
                            endLoading("NoSplashAdWithUnnatural")
                        }
                    }
                }
            }
        }
    }

    /**
     * Registered as the dialog's cancel listener; cancelling (for example with back) calls neither
     * the agree nor the refuse action, so loading does not start and the activity stays open.
     */
    private fun onPrivacyDialogCancel(dialog: DialogInterface) {
        BundleSender.cancel()

        // 埋点：首次启动隐私权弹窗-取消
        EventTrackerKt.logNamedEventBasic("privacy_dialog", null, "first", null, null, "dialog")
    }
}
