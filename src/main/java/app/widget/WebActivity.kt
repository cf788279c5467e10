/*
 * Shows one web page in a full-screen activity that the companion start method launches, passing
 * the address under the "url" extra. onBindingCreated builds a toolbar with a close button,
 * configures the WebView, and attaches two clients. The view client shows a loading overlay while
 * a page loads. The chrome client sends pages that ask for a new window back into the same view.
 * Back presses walk the page history before leaving, and onDestroy detaches and tears down the
 * view before the base class finishes.
 */
package app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.base.BaseBindingActivity
import app.base.DrawableIds
import app.base.StringIds
import app.base.BaseColorIds
import app.web.binding.WebBinding
import ui.common.core.view.ImageResources
import ui.common.core.view.ViewClickListener
import ui.common.core.view.sp
import ui.kit.core.util.StatusBar
import ui.kit.core.widget.webview.BaseCachedWebViewClient

class WebActivity : BaseBindingActivity<WebBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): WebBinding {
        return WebBinding.inflate(inflater)
    }

    @SuppressLint("SetJavaScriptEnabled", "ObsoleteSdkInt")
    override fun onBindingCreated(binding: WebBinding, savedInstanceState: Bundle?) {
        StatusBar.applyStatusBar(this)
        StatusBar.applyLightStatusBar(this)
        val topBar = binding.toolbar
        val closeTextButton = topBar.setTitle(ImageResources.cancel())
        closeTextButton.setTextColor(ContextCompat.getColor(this, BaseColorIds.nc_base_color_black))
        closeTextButton.setTextSize(sp(19f))
        topBar.setTitleGravity(Gravity.CENTER_VERTICAL)
        val closeImageButton = topBar.addLeftBackImageButton()
        closeImageButton.setImageResource(DrawableIds.nc_base_ic_close_black)
        // The close button ends the activity at once, unlike the system back key in onBackPressed,
        // which steps through web history first.
        closeImageButton.setOnClickListener(object : ViewClickListener() {
            override fun onViewClick(view: View?) {
                finish()
            }
        })
        val webView = binding.webView
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        settings.setGeolocationEnabled(false)
        settings.setSupportZoom(false)
        settings.setLoadWithOverviewMode(true)
        settings.builtInZoomControls = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        settings.useWideViewPort = true
        settings.setSupportMultipleWindows(true)
        settings.supportMultipleWindows()
        settings.allowFileAccess = false
        settings.pluginState = WebSettings.PluginState.ON
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.allowContentAccess = false
        settings.textZoom = 100
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.databaseEnabled = true
        settings.domStorageEnabled = true
        settings.setAppCacheEnabled(true)
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.mediaPlaybackRequiresUserGesture = true
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        webView.setWebViewClient(object : BaseCachedWebViewClient(true, true) {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Hiding waits 600 ms after the load finishes rather than happening immediately.
                binding.emptyView.postDelayed({ binding.emptyView.hide() }, 600)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // This runs on every page start, including redirects and history navigation, so
                // the overlay reappears for each of them.
                binding.emptyView.show(true, getString(StringIds.nc_base_loading), null, null, null)
            }
        })
        webView.setWebChromeClient(object : WebChromeClient() {
            // The new WebView is never added to a layout; it only catches the first URL the new
            // window requests and loads it into the main webView, so the popup replaces the
            // current page instead of opening beside it.
            override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
                val newWebView = WebView(view.context)
                newWebView.setWebViewClient(object : WebViewClient() { // 拦截新页面url
                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                        // Returning true stops the hidden view from loading the URL itself.
                        webView.loadUrl(request.url.toString())
                        return true
                    }
                })
                // 将WebView与Msg绑定
                val webViewTransport = resultMsg.obj as WebView.WebViewTransport
                webViewTransport.webView = newWebView

                // Msg发送给指定对象
                resultMsg.sendToTarget()
                // Returning true tells the WebView that a window was supplied through the
                // transport message.
                return true
            }
        })
        // With a missing or empty extra nothing is loaded, so the page stays blank and the loading
        // overlay is never shown.
        val url = intent.extras?.getString("url")
        if (!url.isNullOrEmpty()) {
            webView.loadUrl(url)
        }
    }

    override fun onDestroy() {
        // The next line casts the parent to ViewGroup, so the view must still be attached here;
        // removing it first detaches it from the window before teardown.
        val webView = requireBinding().webView
        (webView.parent as ViewGroup).removeView(webView)
        // Loading is stopped and state cleared before destroy, which comes last because the view
        // cannot be used after it; super.onDestroy runs only afterwards.
        webView.stopLoading()
        webView.settings.javaScriptEnabled = false
        webView.clearHistory()
        webView.clearView()
        webView.removeAllViews()
        webView.destroy()
        super.onDestroy()
    }

    override fun onBackPressed() {
        val webView = requireBinding().webView
        // Back goes one step back in web history when there is any, and closes the activity only
        // from the first page.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * The "url" key written here must match the key read in onBindingCreated.
         */
        fun start(context: Context, url: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtras(bundleOf(
                    "url" to url
            ))
            context.startActivity(intent)
        }
    }
}
