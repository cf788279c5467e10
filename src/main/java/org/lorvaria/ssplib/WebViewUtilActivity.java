/*
 * Shows a web page in a WebView, with a back button and an optional pop-up button whose clicks go
 * to a listener looked up through DownloadHelper. The page address comes from the launching
 * intent's URL extra or, failing that, from the URL query parameter of the intent's data URI; with
 * neither, the activity finishes. Navigations whose address fails the accepted-scheme pattern are
 * parsed as intents and handed to another app, with a fallback to an intent built from the package
 * name. Back steps through WebView history before leaving, and onDestroy detaches and destroys the
 * WebView.
 */
package org.lorvaria.ssplib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import java.net.URISyntaxException;
import java.util.regex.Pattern;

import app.ads.camera.module.StringDecryptor;


public class WebViewUtilActivity extends Activity implements View.OnClickListener {
    public static final boolean DEBUG = false;
    public static final String TAG = StringDecryptor.decrypt("");
    /**
     * These keys are written by startWebViewActivity and read back in initView; URL also names the
     * query parameter read from a data URI.
     */
    public static final String URL = StringDecryptor.decrypt("");
    public static final String FROM_APP_LIST = StringDecryptor.decrypt("");
    public static final String LISTENER = StringDecryptor.decrypt("");
    public ImageView ivBack;
    /**
     * Looked up in initView and may be null, so onClick checks it before each use.
     */
    public IDownLoadPopListener iDownLoadPopListener;
    public WebView mWebView;
    public String url = "";
    /**
     * Set from the FROM_APP_LIST extra in initView; when true the pop-up button is made visible.
     */
    public boolean fromAppList;

    /**
     * The settings and WebViewClient are installed by initWebview before loadUrl, so the first
     * page load already goes through the scheme filter.
     */
    private void initView() {
        mWebView = findViewById(R.id.webview);

        ivBack = findViewById(R.id.iv_back);
        TextView tvAppListDialog = findViewById(R.id.download_pop_button);

        ivBack.setOnClickListener(this);
        if (tvAppListDialog != null) {
            tvAppListDialog.setOnClickListener(this);
            if (fromAppList) {
                tvAppListDialog.setVisibility(View.VISIBLE);
            }
        }

        // The listener is fetched by the LISTENER key, so it is whatever DownloadHelper holds
        // under that key when the activity starts.
        iDownLoadPopListener = DownloadHelper.getListener(LISTENER);
        initWebview();

        // With a null intent nothing is loaded and the activity stays open on an empty WebView.
        Intent intent = getIntent();
        if (intent != null) {
            String readUrl = intent.getStringExtra(URL);
            fromAppList = intent.getBooleanExtra(FROM_APP_LIST, false);
            if (fromAppList && tvAppListDialog != null) {
                tvAppListDialog.setVisibility(View.VISIBLE);
            }
            // The extra wins when present; only when it is absent is the data URI's query
            // consulted, for a parameter named by the same URL key.
            if (readUrl == null) {
                Uri uri = intent.getData();
                if(uri != null) {
                    readUrl = uri.getQueryParameter(URL);
                }
            }

            // Both a null and an empty address end here, closing the activity instead of showing a
            // blank page.
            if (!TextUtils.isEmpty(readUrl)) {
                mWebView.loadUrl(readUrl);
            } else {
                finish();
            }
        }
    }

    private void initWebview() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setGeolocationEnabled(false);
        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.supportMultipleWindows();
        webSettings.setAllowFileAccess(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setTextZoom(100);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //支持数据库
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        //支持缓存
        webSettings.setAppCacheEnabled(true);
        if (Build.VERSION.SDK_INT > 17) {
            webSettings.setMediaPlaybackRequiresUserGesture(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Every navigation passes through this client, which decides whether the WebView loads it
        // or another app handles it.
        mWebView.setWebViewClient(new WebViewClient() {

            // Compiled once per client; matches() must fit the whole lowercased URL, not just a
            // prefix.
            public final Pattern ACCEPTED_URI_SCHEME =  Pattern.compile(StringDecryptor.decrypt(""));

            private boolean isAcceptedScheme(final String url) {
                // Lowercasing makes the scheme test case-insensitive, so an upper-case scheme is
                // treated the same as its lower-case form.
                final String tmpUrl = url.toLowerCase();// Normalize to lowercase
                return ACCEPTED_URI_SCHEME.matcher(tmpUrl).matches();
            }

            // Returns true when the URL was handled outside the WebView or dropped, false to let
            // the WebView load it. An address matching the pattern returns false at once; an
            // unparseable one returns true, so the navigation is silently swallowed.
            private boolean shouldOverrideUrlLoadingByAppInternal(WebView view, String url) {
                if (isAcceptedScheme(url)) return false;

                Intent intent;
                try {
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                } catch (URISyntaxException e) {
                    Log.e(TAG, new StringBuilder(StringDecryptor.decrypt("")).append(e.getLocalizedMessage()).toString());
                    return true;
                }

                // The browsable category is added and any component or selector named in the URI
                // is cleared, so the target is chosen again by the package manager rather than by
                // the page.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                    intent.setSelector(null);
                }

                // resolveActivity gives null when nothing matches, leaving the component unset;
                // the second lookup then decides whether any app can take the intent.
                ComponentName componentName = intent.resolveActivity(getPackageManager());
                intent.setComponent(componentName);
                boolean validAppInstalled = getPackageManager().resolveActivity(intent, 0) != null;
                // With no matching app the result depends entirely on the market fallback.
                if (!validAppInstalled) {
                    return tryHandleByMarket(intent);
                }

                try {// Attempt to start the activity from this uri
                    startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    Log.e(TAG, new StringBuilder(StringDecryptor.decrypt("")).append(e.getLocalizedMessage()).toString());
                }
                // Reached only when startActivity threw, so the WebView falls back to its default
                // handling.
                return false;
            }

            // Needs the package set on the parsed intent, for example by a package field in an
            // intent URI; without one it returns false and nothing is launched.
            private boolean tryHandleByMarket(final Intent intent) {
                final String packagename = intent.getPackage();
                if (packagename != null) {
                    // The URI is the decrypted prefix with the package name appended, opened with
                    // the decrypted action.
                    Uri uri = Uri.parse(StringDecryptor.decrypt("") + packagename);
                    Intent marketIntent = new Intent(StringDecryptor.decrypt(""), uri);
                    try {
                        startActivity(marketIntent);
                        return true;
                    } catch (ActivityNotFoundException e) {
                        Log.e(TAG, new StringBuilder(StringDecryptor.decrypt("")).append(e.getLocalizedMessage()).toString());
                    }
                }
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String overrideUrl) {
                if (shouldOverrideUrlLoadingByAppInternal(view, overrideUrl)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, overrideUrl);
            }

        });

        mWebView.setWebChromeClient(new WebChromeClient());
    }

    /**
     * The address and flag travel as extras under the same keys initView reads.
     */
    public static void startWebViewActivity(Context context, String url, boolean fromAppList) {
        Intent intent = new Intent(context, WebViewUtilActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(FROM_APP_LIST, fromAppList);
        context.startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        // Back moves through page history first and only leaves the activity when there is none.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.iv_back) {
            finish();
        } else if(id == R.id.download_pop_button) {
            // Without a listener the pop-up button click is ignored.
            if(null != iDownLoadPopListener) {
                iDownLoadPopListener.onAdClick();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide the webview and iv_back views; download_pop_button may be absent
        // because initView null-checks it.
        setContentView(R.layout.activity_web);

        initView();
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // The WebView is detached from its parent before the load is stopped, state is cleared
            // and it is destroyed, so no view still holds it after destroy.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }

            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();

            mWebView.destroy();
        }
        super.onDestroy();
    }
}
