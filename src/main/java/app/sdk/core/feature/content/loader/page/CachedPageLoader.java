package app.sdk.core.feature.content.loader.page;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONObject;

import app.sdk.core.feature.codec.HttpClient;
import app.codec.JsonHelper;
import cache.DiskCache;
import app.sdk.core.feature.content.loader.data.DownloadManager;
import app.sdk.core.feature.content.loader.data.PageCacheStore;
import app.sdk.core.feature.content.loader.data.RequestTracker;
import app.sdk.core.feature.content.loader.error.ErrorCode;
import app.sdk.core.feature.content.loader.model.ContentPageModel;
import app.sdk.core.feature.content.loader.model.Callbacks;
import app.sdk.core.feature.content.loader.module.PageItemsParser;
import app.network.connectivity.NetworkUtils;

/**
 * Loads one page of data by POST request, serving a recent disk cache first and falling back to
 * cached data when the request fails. Set requestKey, requestUrl and downloadTask before calling
 * load.
 */
public final class CachedPageLoader {
    public boolean cacheEnabled;
    public PageItemsParser downloadTask;
    public final Context context;
    public String requestKey;
    public String requestUrl;
    public long startTime;

    public CachedPageLoader(Context context) {
        this.context = context;
        this.cacheEnabled = true;
    }

    public static final void handleResponse(CachedPageLoader this_, final Callbacks.EventTracker<ContentPageModel.OnShareListener> solidCaseCallback, final String requestUrl, final HttpClient.Response downloadTaskResult) {
        // A null response ends here without reaching the callback.
        if (downloadTaskResult != null) {
            try {
                if (downloadTaskResult.httpCode == 200) {
                    String strJson = JsonHelper.decode(downloadTaskResult.responseBody);
                    if (!TextUtils.isEmpty(strJson)) {
                        JSONObject jsonObject = new JSONObject(strJson);
                        int code = jsonObject.getInt("code");
                        // The value is unused, but getString throws when "message" is missing, so
                        // such a reply ends in CODE_UN_KNOW.
                        jsonObject.getString("message");
                        if (code == ErrorCode.CODE_SUCCESS.code()) {
                            ContentPageModel.OnShareListener ad = new ContentPageModel.OnShareListener();
                            ad.setCode(code);
                            JSONArray data = jsonObject.optJSONArray("data");
                            // Only non-empty pages are saved, so an empty reply never overwrites a
                            // good cached page.
                            if (this_.cacheEnabled && data != null && data.length() > 0) {
                                PageCacheStore appCache = PageCacheStore.INSTANCE;
                                Context context = this_.getContext();
                                String str = this_.requestKey;
                                appCache.save(context, str, strJson);
                            }
                            PageItemsParser downloadTask = this_.downloadTask;
                            ad.setData(downloadTask == null ? null : downloadTask.parseData(jsonObject, true));
                            solidCaseCallback.onSuccess(ad);
                            // Tracked only after onSuccess returns. An exception thrown by the
                            // callback is caught below and reported as CODE_UN_KNOW.
                            this_.trackRequest("200", null);
                        } else if (code == ErrorCode.CODE_PAGE_SIZE_ERROR.code()) {
                            this_.handleError(ErrorCode.CODE_PAGE_SIZE_ERROR, null, solidCaseCallback);
                        } else if (code == ErrorCode.CODE_REQUEST_ERROR.code()) {
                            this_.handleError(ErrorCode.CODE_REQUEST_ERROR, null, solidCaseCallback);
                        } else {
                            this_.handleError(ErrorCode.CODE_RESPONSE_SERVICE_ERROR, null, solidCaseCallback);
                        }
                    } else {
                        this_.handleError(ErrorCode.CODE_RESPONSE_NOT_OK, null, solidCaseCallback);
                    }
                } else {
                    this_.handleError(ErrorCode.CODE_RESPONSE_NOT_OK, downloadTaskResult, solidCaseCallback);
                }
            } catch (Exception e) {
                downloadTaskResult.errorMessage = e.toString();
                this_.handleError(ErrorCode.CODE_UN_KNOW, downloadTaskResult, solidCaseCallback);
            } finally {
                // Runs on every path through the try, including errors.
                HttpClient.getInstance().setRequestUrl(requestUrl);
            }
        }
    }

    public final Context getContext() {
        return this.context;
    }

    public final boolean loadFromCache(Callbacks.EventTracker<ContentPageModel.OnShareListener> ad) {
        boolean isExpire;
        // A timestamp of -1 or lower means nothing is stored for this key.
        long ts = PageCacheStore.INSTANCE.getTimestamp(this.context, this.requestKey);
        if (ts <= -1) {
            return false;
        }
        // cached data younger than one hour is served without a new request
        if (ts > 0 && System.currentTimeMillis() - ts <= 3600000) {
            // Despite its name, isExpire is true when the cache is fresh. For example, a page
            // saved 30 minutes ago is 1,800,000 ms old, which is within 3,600,000, so it is
            // served. A timestamp of 0 always counts as stale.
            isExpire = true;
        } else {
            isExpire = false;
        }
        String cache = DiskCache.getInstance(this.context).get(this.requestKey);
        if (cache == null) {
            return false;
        }
        ContentPageModel.OnShareListener cacheAd = new ContentPageModel.OnShareListener();
        try {
            JSONObject jsonObject = new JSONObject(cache);
            cacheAd.setCode(jsonObject.getInt("code"));
            PageItemsParser downloadTask = this.downloadTask;
            cacheAd.setData(downloadTask == null ? null : downloadTask.parseData(jsonObject, false));
        } catch (Exception e) {
        }
        // Stale data is not delivered here. Returning false lets load go to the network, and
        // handleError can still fall back to that same stale entry.
        if (isExpire) {
            cacheAd.setCacheEnabled(isExpire);
            ad.onCacheLoaded(cacheAd);
        }
        return isExpire;
    }

    public final void setDownloadTask(PageItemsParser downloadTask) {
        this.downloadTask = downloadTask;
    }

    public final void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public final void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public final void trackRequest(String errorCode, HttpClient.Response downloadTaskResult) {
        RequestTracker adErrorInfo = RequestTracker.INSTANCE;
        // The duration is measured from startTime, which load sets. Before any load call it is
        // measured from 0.
        RequestTracker.track(this.requestUrl, errorCode, downloadTaskResult == null ? null : Integer.valueOf(downloadTaskResult.httpCode), System.currentTimeMillis() - this.startTime, downloadTaskResult == null ? null : downloadTaskResult.errorMessage);
    }

    // On failure, falls back to cached data when caching is enabled and the cache holds entries
    public final void handleError(ErrorCode errorCode, HttpClient.Response downloadTaskResult, Callbacks.EventTracker<ContentPageModel.OnShareListener> ad) {
        trackRequest(String.valueOf(errorCode.code()), downloadTaskResult);
        // With caching off, every error goes straight to onFailure.
        if (!this.cacheEnabled) {
            ad.onFailure(errorCode);
            return;
        }
        String cache = DiskCache.getInstance(this.context).get(this.requestKey);
        ContentPageModel.OnShareListener cacheAd = new ContentPageModel.OnShareListener();
        try {
            JSONObject jsonObject = new JSONObject(cache);
            cacheAd.setCode(jsonObject.getInt("code"));
            PageItemsParser task = this.downloadTask;
            cacheAd.setData(task == null ? null : task.parseData(jsonObject, false));
        } catch (Exception e) {
        }
        // The fallback counts as a success only when the cached page parses to a non-empty
        // collection. A missing or unparsable entry leads to onFailure with the original code.
        if (cacheAd.getData() != null) {
            Collection collection = cacheAd.getData();
            if (!collection.isEmpty()) {
                cacheAd.setCacheEnabled(true);
                ad.onSuccess(cacheAd);
                return;
            }
        }
        ad.onFailure(errorCode);
    }

    public final void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }

    public final void load(String requestUrl, String postBody, Callbacks.EventTracker<ContentPageModel.OnShareListener> solidCaseCallback) {
        // Set before the cache check, so tracked durations cover the whole load.
        this.startTime = System.currentTimeMillis();
        // A fresh cache hit answers through onCacheLoaded and makes no network request.
        if (this.cacheEnabled && loadFromCache(solidCaseCallback)) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(this.context)) {
            handleError(ErrorCode.CODE_NO_NETWORK, null, solidCaseCallback);
            return;
        }
        // An empty body is rejected before enqueueing. With caching on, it may still be answered
        // from cache.
        if (TextUtils.isEmpty(postBody)) {
            handleError(ErrorCode.CODE_REQUEST_ERROR, null, solidCaseCallback);
            return;
        }
        DownloadManager downloadManager = DownloadManager.INSTANCE.getInstance();
        downloadManager.enqueue(requestUrl, postBody,
                response -> handleResponse(this, solidCaseCallback, requestUrl, response), 1);
    }
}
