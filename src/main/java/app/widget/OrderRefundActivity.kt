/*
 * Hosts a refund web page in an embedded web view and relays order data between a native order
 * callback and the page's script through a WebViewBridge. onCreate binds the views, wires the
 * bridge and browser client, sets the presenter as orderCallback, then loads the refund URL. From
 * then on the page drives the flow with bridge actions such as init_success_task, on_loadmore,
 * js_submit and copywrite. Results come back through onOrderList and onRefundState, which push
 * JSON to the page with callCustomAction. orderList is the shared state: it gathers pages of
 * orders, is searched when a refund is submitted, and is cleared on init, on back and after a
 * successful refund.
 */
package app.widget

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.RelativeLayout
import android.widget.TextView
import sdk.internal.data.net.api.InstagramLinks
import app.config2.HostConfig
import app.ui.immersive.BaseImmersiveActivity
import app.ads.camera.module.toast.ToastUtils as ToastUtil
import com.bramerel.edit.free.vip.presenter.ToastUtil as OrderCallbackImpl
import app.vip.cyclepay.order.refund.view.Layer2
import vip.cyclepay.view.VipOrderCallback
import app.bridge.plugin.PluginResult
import app.webbridge.script.webview.WebViewBridge
import com.filter.camera.lite.utils.VipOrder
import com.google.gson.Gson
import com.mmxjandroid.txcameracts.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.alex.alexplugin.AlexChaosPlugin
import org.json.JSONObject
import org.tercel.libexportedwebview.webview.TercelWebView
import app.search.web.DefaultWebClientCallbacks
import app.ui.base.common.router.ActivityRouter

class OrderRefundActivity : BaseImmersiveActivity(), Layer2 {
    private var webView: TercelWebView? = null
    private var titleView: TextView? = null
    private var rootView: RelativeLayout? = null
    private var progressView: LoadingView2? = null
    private var tipView: TextView? = null
    private var orderCallback: VipOrderCallback? = null
    private var webBridge: WebViewBridge? = null
    /**
     * MainScope is created lazily on first access of chaosPlugin; onDestroy reads it to cancel, so
     * the scope is created there if nothing touched it earlier.
     */
    private val pluginLazy = lazy { MainScope() }
    private val chaosPlugin: CoroutineScope
        get() = pluginLazy.value
    private val url = HostConfig.getRefundUrl()
    /**
     * Holds every VipOrder page received since the last clear; js_submit finds orders here by
     * orderId, so a submit for an order missing from this list shows the network toast instead of
     * calling onOrder.
     */
    private val orderList: MutableList<VipOrder> by lazy { mutableListOf() }

    /**
     * Clears the cached orders before navigating; web history is popped first, and the activity
     * finishes only when webView is null or cannot go back.
     */
    override fun onBackPressed() {
        orderList.clear()
        webView?.takeIf { it.canGoBack() }?.goBack() ?: run {
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.am
    }

    /**
     * Order matters: initViews must find webView before initWebView wires the bridge to it, and
     * orderCallback must be set before the page loads and sends init_success_task.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initWebView()
        val presenter = OrderCallbackImpl()
        addAttachment(presenter)
        orderCallback = presenter
        webView?.loadUrl(url)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the scope and tears down the bridge before the web view itself is destroyed.
        chaosPlugin.cancel()
        webBridge?.destroy()
        webBridge = null
        webView?.destroyWebView()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    /**
     * The connect flag is not read; every call shows the same network toast on the UI thread.
     */
    override fun onNetworkStatus(connect: Boolean) {
        runOnUiThread {
            showNetworkErrorMessage()
        }
    }

    /**
     * Appends rather than replaces, so the JSON sent holds all orders since the last clear; two
     * pages of 10 send 20 orders. Gson turns the list into a string stored under orderList, so the
     * page gets a JSON string nested inside a JSON object. An empty page also shows a toast.
     */
    override fun onOrderList(errors: Boolean, message: Boolean, orders: List<VipOrder>) {
        orderList.addAll(orders)
        val ordersJson = Gson().toJson(orderList)
        webBridge?.callCustomAction(
            "action_to_js_order_list",
            JSONObject().put("orderList", ordersJson),
            { }
        )
        if (orders.isEmpty()) {
            runOnUiThread {
                ToastUtil.show(this, "没有更多记录了", 0)
            }
        }
    }

    /**
     * On success the cache is cleared so the next load starts fresh; both outcomes are reported to
     * the page under the refund key.
     */
    override fun onRefundState(success: Boolean) {
        if (success) {
            ActivityRouter.refundLoading(true)
            runOnUiThread {
                ToastUtil.show(this, "提交成功！", 0)
            }
            orderList.clear()
        } else {
            runOnUiThread {
                showNetworkErrorMessage()
            }
        }
        webBridge?.callCustomAction("action_to_js_refund_state", JSONObject().put("refund", success), { })
    }

    @Suppress("SameParameterValue")
    private fun copyToClipboard(context: Context, content: String) {
        val clipboard = context.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is always "id"; only the content varies.
        val vu = ClipData.newPlainText("id", content)
        clipboard.setPrimaryClip(vu)
        ToastUtil.show(context, "复制成功", 0)
    }

    private fun goBack() {
        onBackPressed()
    }

    private fun initWebView() {
        webView?.setBrowserCallback(RefundBrowserClient(this))
        webView?.settings?.mediaPlaybackRequiresUserGesture = false
        webBridge = WebViewBridge()
        webBridge?.apply {
            setWebView(this@OrderRefundActivity.webView)
            activity = this@OrderRefundActivity
            webViewClient = this@OrderRefundActivity.webView?.tercelWebViewCient
            webChromeClient = this@OrderRefundActivity.webView?.tercelWebChromeClient
            addPlugin("Alex", AlexChaosPlugin::class.java)
            // The handler's last expression is the string returned to JS synchronously. Each
            // branch posts its work with runOnUiThread, and the OK result below is sent for every
            // action, unknown ones included, without waiting for that work when the handler runs
            // off the UI thread.
            setBridgeAction { action, value, callback ->
                when (action) {
                    "on_back" -> {
                        runOnUiThread {
                            goBack()
                        }
                    }

                    "js_submit" -> {
                        runOnUiThread {
                            // getJSONObject throws if params is missing, while the opt reads fall
                            // back to an empty string or 0 for absent fields.
                            val refund = value.getJSONObject("params")
                            val orderId = refund.optString("orderId")
                            val userName = refund.optString("userName")
                            val phone = refund.optString("phone")
                            val reason = refund.optInt("reason")
                            val productName = refund.optString("productName")
                            val suggest = refund.optString("suggest")
                            // Matches the exact orderId string; with duplicates, the first cached
                            // order wins.
                            val order = orderList.firstOrNull {
                                it.orderId == orderId
                            }
                            if (order != null)
                                orderCallback?.onOrder(
                                    order,
                                    userName,
                                    phone,
                                    productName,
                                    reason,
                                    suggest
                                )
                            else {
                                ToastUtil.show(this@OrderRefundActivity, "当前网络不稳定", 0)
                            }
                        }
                    }

                    "init_success_task" -> {
                        runOnUiThread {
                            // Page init resets the cache and starts a fresh load before sending
                            // the app name.
                            orderList.clear()
                            orderCallback?.onLoadStart()
                            sendAppName()
                        }
                    }

                    "copywrite" -> {
                        runOnUiThread {
                            val content = value.getJSONObject("params")
                                .optString("orderId")
                            copyToClipboard(this@OrderRefundActivity, content)
                        }
                    }

                    "on_loadmore" -> {
                        runOnUiThread {
                            loadMore()
                        }
                    }

                    else -> {}
                }
                callback?.sendResult(PluginResult(PluginResult.Status.OK, "callback result"))
                "sync result js use promise read"
            }
            // init runs last so the clients, plugin and action handler are all set first.
            init()
        }
    }

    private fun initViews() {
        webView = findViewById(R.id.a5p)
        titleView = findViewById(R.id.ata)
        rootView = findViewById(R.id.at1)
        progressView = findViewById(R.id.id)
        tipView = findViewById(R.id.azq)
        findViewById<View>(R.id.at_)?.setOnClickListener {
            goBack()
        }
        rootView?.visibility = View.GONE
    }

    private fun sendAppName() {
        val jsonData = JSONObject().put("app_name", resources.getString(R.string.app_name))
        webBridge?.callCustomAction("action_to_js_app_name", jsonData, { })
    }

    private fun showNetworkErrorMessage() {
        ToastUtil.show(this, "当前网络不稳定", 0)
    }

    private fun loadMore() {
        orderCallback?.onLoadEnd()
    }

    private fun hideProgressAndTip() {
        val mProgress = progressView
        val mTip = tipView
        mProgress?.hide()
        mTip?.visibility = View.GONE
    }


    internal inner class RefundBrowserClient(
            val context: Context
    ) : DefaultWebClientCallbacks() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Waits one second after the page finishes before hiding progress and tip.
            progressView?.postDelayed({ hideProgressAndTip() }, 1000)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // When InstagramLinks yields a non-empty username, the profile opens and returning
            // true keeps the web view from loading the URL; otherwise default handling applies.
            val jumpUrl = InstagramLinks.parseUsername(url)
            if (!TextUtils.isEmpty(jumpUrl)) {
                InstagramLinks.openProfile(context, jumpUrl)
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }

        /**
         * Shows progress and tip each time a page starts; onPageFinished hides them again.
         */
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            progressView?.show()
            tipView?.visibility = View.VISIBLE
        }
    }
}
