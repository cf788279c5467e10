package com.sdk.core.app.cache.page.source;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import cache.DiskCache;
import com.sdk.core.app.cache.page.code.ResultCode;
import com.sdk.core.app.cache.page.model.PageResult;
import com.sdk.core.app.cache.page.model.listener.Callback;
import com.sdk.core.app.cache.page.parser.DataParser;
import com.sdk.core.app.cache.page.support.PageResponseCache;
import com.sdk.core.app.cache.page.support.PageRequestLogger;
import com.sdk.core.app.cache.page.support.RequestSender;
import com.sdk.core.app.codec.RequestManager;
import com.sdk.core.app.codec.StringDecoder;

import app.network.connectivity.NetworkUtils;

/**
 * 分页数据源：可先读取本地缓存，再发起网络请求并回调结果
 */
public final class PagedDataSource {
    public String apiName;
    public DataParser parser;
    public boolean forceRefresh;
    public boolean cacheEnabled;
    public final Context context;
    public String cacheKey;
    public long startTime;

    public PagedDataSource(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    public final void setCacheKey(String value) {
        cacheKey = value;
    }

    public final String getCacheKey() {
        return this.cacheKey;
    }

    public final void report(String code, RequestManager.DownloadTask response) {
        boolean isPage = this.context instanceof Activity;
        // Duration is measured from startTime set in request; HTTP code and error are sent only
        // when a response is given.
        PageRequestLogger.INSTANCE.track(this.apiName, code, response != null ? response.code : null, System.currentTimeMillis() - this.startTime, response != null ? response.error : null);
    }

    public final void fail(ResultCode code, RequestManager.DownloadTask response, Callback<PageResult.BucketNode> callback) {
        report(String.valueOf(code.getValue()), response);
        callback.onFailure(code);
    }

    public final void setParser(DataParser parser) {
        this.parser = parser;
    }

    public final void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public final void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    public final boolean loadFromCache(Callback<PageResult.BucketNode> callback) {
        boolean isFresh;
        boolean withinOneHour = false;
        long time = PageResponseCache.INSTANCE.getCacheTime(this.context, this.cacheKey);
        // A time of -1 or less means no usable entry, so the caller goes to the network without
        // any cache callback.
        if (time <= -1) {
            return false;
        } else {
            // 缓存时间在一小时内视为新鲜数据
            if (time > 0 && System.currentTimeMillis() - time <= 3600000) {
                withinOneHour = true;
            }

            isFresh = withinOneHour;
            String offlineData = DiskCache.getInstance(this.context).get(this.cacheKey);
            if (offlineData == null) {
                return false;
            } else {
                PageResult.BucketNode data = new PageResult.BucketNode();

                try {
                    JSONObject jsonObject = new JSONObject(offlineData);
                    data.setCode(jsonObject.getInt("code"));
                    JSONObject jsonData = jsonObject.optJSONObject("data");
                    if (jsonData != null) {
                        data.setPageSize(jsonData.optInt("pageSize"));
                        data.setTotal(jsonData.optInt("totalCount"));
                        data.setCurrentPage(jsonData.optInt("currentPageNo"));
                    }

                    DataParser dataParser = this.parser;
                    data.setData(dataParser != null ? dataParser.parse(jsonObject, false) : null);
                } catch (Exception e) {
                }

                // The fromCache flag carries freshness: a stale entry is still passed to
                // onCacheLoaded but with false, and the network result comes after.
                data.setFromCache(isFresh);
                callback.onCacheLoaded(data);
                return isFresh;
            }
        }
    }

    public final void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public final boolean isForceRefresh() {
        return this.forceRefresh;
    }

    public final void handleResponse(Callback<PageResult.BucketNode> callback, String requestUrl, RequestManager.DownloadTask response) {
        // A null response produces no callback and no report at all.
        if (response != null) {
            try {
                if (response.code != 200) {
                    this.fail(ResultCode.CODE_RESPONSE_NOT_OK, response, callback);
                } else {
                    String strJson = StringDecoder.decode(response.body);
                    if (!TextUtils.isEmpty(strJson)) {
                        JSONObject jsonObject = new JSONObject(strJson);
                        int resultCode = jsonObject.getInt("code");
                        String msg = jsonObject.getString("message");
                        if (resultCode == ResultCode.CODE_SUCCESS.getValue()) {
                            PageResult.BucketNode data = new PageResult.BucketNode();
                            data.setCode(resultCode);
                            JSONObject jsonData = jsonObject.optJSONObject("data");
                            if (jsonData != null) {
                                data.setPageSize(jsonData.optInt("pageSize"));
                                data.setTotal(jsonData.optInt("totalCount"));
                                data.setCurrentPage(jsonData.optInt("currentPageNo"));
                                // Responses fetched with forceRefresh are not written to the
                                // cache, and a body without a "data" object is never cached.
                                if (!this.isForceRefresh()) {
                                    PageResponseCache.INSTANCE.saveCache(this.getContext(), this.getCacheKey(), strJson);
                                }
                            }

                            DataParser dataParser = this.parser;
                            // The second parse argument is true for network data and false for
                            // cached data.
                            data.setData(dataParser != null ? dataParser.parse(jsonObject, true) : null);
                            callback.onSuccess(data);
                            // Success is reported with the literal "200" and no response, so no
                            // HTTP code or error is tracked for it.
                            this.report("200", null);
                        } else if (resultCode == ResultCode.CODE_PAGE_SIZE_ERROR.getValue()) {
                            this.fail(ResultCode.CODE_PAGE_SIZE_ERROR, null, callback);
                        } else if (resultCode == ResultCode.CODE_REQUEST_ERROR.getValue()) {
                            this.fail(ResultCode.CODE_REQUEST_ERROR, null, callback);
                        } else {
                            this.fail(ResultCode.CODE_RESPONSE_SERVICE_ERROR, null, callback);
                        }

                    } else {
                        this.fail(ResultCode.CODE_RESPONSE_NOT_OK, null, callback);
                    }
                }
            } catch (Exception e) {
                response.error = e.toString();
                fail(ResultCode.CODE_UN_KNOW, response, callback);
            } finally {
                RequestManager.getInstance().cancel(requestUrl);
            }
        }
    }

    public final void request(String requestUrl, String postData, Callback<PageResult.BucketNode> solidCaseCallback) {
        // startTime is taken before the cache read, so reported durations include cache loading.
        this.startTime = System.currentTimeMillis();
        // The network is skipped only when caching is on, forceRefresh is off and loadFromCache
        // returned true, meaning a cache entry under an hour old was delivered.
        if (!this.cacheEnabled || this.forceRefresh || !loadFromCache(solidCaseCallback)) {
            boolean loadFromNetwork = this.forceRefresh || this.cacheEnabled;
            if (!NetworkUtils.isConnected(this.context)) {
                this.fail(ResultCode.CODE_NO_NETWORK, null, solidCaseCallback);
            } else if (TextUtils.isEmpty(postData)) {
                // An empty post body is rejected as a request error before sending.
                this.fail(ResultCode.CODE_REQUEST_ERROR, null, solidCaseCallback);
            } else {
                RequestSender.INSTANCE.get().send(requestUrl, postData, (response) -> this.handleResponse(solidCaseCallback, requestUrl, response), 1);
            }
        }
    }
}
