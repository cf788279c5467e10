package app.data.content.feed.source;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.data.content.feed.source.item.RequestClient;
import app.data.content.feed.source.item.entity.AdAttribute;
import app.data.content.feed.source.item.entity.AdCacheMetadata;
import app.data.content.feed.source.item.entity.FeedItemPage;
import app.data.content.feed.source.item.entity.BaseItem;
import app.data.content.feed.source.item.request.FeedPageRequest;
import app.codec.ApiException;
import app.ads.camera.module.StringDecoder;
import cache.DiskCache;
import app.ui.base.WeakViewPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import core.cache.ipc.FeedFetchTimePrefs;
import app.cache.util.AppFacade;
import app.data.content.FeedCacheSettings;

public final class FeedSourceLoader extends WeakViewPresenter {
    public final String signKey = StringDecoder.decode("");
    public final String cacheKeyTop;
    public final String cacheKeyHome;
    public final String altUrl;
    public String cacheKeyMain;
    public String cacheKeySide;
    public String cacheKeyFirst;
    public String cacheKeySecond;
    public String beautyGroup;
    public volatile long lastFetchTime;

    public Function1<? super FeedItemPage, Unit> successCallback;
    public Function2<? super Integer, ? super String, Unit> failCallback;

    public FeedSourceLoader() {
        // result unused
        StringDecoder.decode("");
        cacheKeyTop = StringDecoder.decode("");
        cacheKeyHome = StringDecoder.decode("");
        altUrl = StringDecoder.decode("");
        cacheKeyMain = StringDecoder.decode("");
        cacheKeySide = StringDecoder.decode("");
        cacheKeyFirst = StringDecoder.decode("");
        cacheKeySecond = StringDecoder.decode("");
        beautyGroup = StringDecoder.decode("");
        // result unused
        StringDecoder.decode("");
    }

    public static final FeedItemPage parseResponse(FeedPageRequest downloadTask, Ref.BooleanRef ref, FeedSourceLoader adItemCallback,
                                                  String cacheKeyForType, int type, Object jsonObject) {
        Intrinsics.checkNotNullParameter(downloadTask, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(ref, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(adItemCallback, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(cacheKeyForType,
                StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(jsonObject, StringDecoder.decode(""));
        if (!(jsonObject instanceof JSONObject)) {
            return null;
        }
        if (!TextUtils.isEmpty(jsonObject.toString())
                && (downloadTask.getType() == 1 && downloadTask.getFlag() == 1
                || ref.element)) {
            FeedFetchTimePrefs.recordFetchTime(AppFacade.getContext(),
                    StringDecoder.decode(""),
                    cacheKeyForType, System.currentTimeMillis());
            DiskCache.getInstance(AppFacade.getContext())
                    .put(cacheKeyForType, jsonObject.toString());
        }
        if (type == 0) {
            return adItemCallback.parseItemList((JSONObject) jsonObject);
        }
        return adItemCallback.parseSyncResult((JSONObject) jsonObject);
    }

    public static final void setLastFetchTime(FeedSourceLoader adItemCallback,
                                              long timeMs) {
        adItemCallback.lastFetchTime = timeMs;
    }

    public static final void putRequestFields(int type, JSONObject jsonObject) {
        try {
            Intrinsics.checkNotNullParameter(jsonObject, StringDecoder.decode(""));
            jsonObject.put(StringDecoder.decode(""),
                    type == 0 ? 6 : 3);
            JSONObject pageParams = new JSONObject();
            pageParams.put(StringDecoder.decode(""), 1);
            pageParams.put(StringDecoder.decode(""), 20);
            jsonObject.put(StringDecoder.decode(""),
                    pageParams);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static final void putCommonParams(FeedPageRequest downloadTask, JSONObject jsonObject) {
        try {
            Intrinsics.checkNotNullParameter(downloadTask, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(jsonObject, StringDecoder.decode(""));
            JSONObject pageParams = new JSONObject();
            pageParams.put(StringDecoder.decode(""),
                    downloadTask.getFlag());
            pageParams.put(StringDecoder.decode(""),
                    downloadTask.getOffset());
            jsonObject.put(StringDecoder.decode(""),
                    pageParams);
            if (downloadTask.getType() != -1) {
                jsonObject.put(StringDecoder.decode(""),
                        downloadTask.getType());
            }
            if (downloadTask.getSort() != -1) {
                jsonObject.put(StringDecoder.decode(""),
                        downloadTask.getSort());
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static final List parseListResponse(FeedSourceLoader adItemCallback,
                                               String cacheKeyForType, Object jsonObject) {
        Intrinsics.checkNotNullParameter(adItemCallback, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(cacheKeyForType,
                StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(jsonObject, StringDecoder.decode(""));
        if (!(jsonObject instanceof JSONObject)) {
            return null;
        }
        if (!TextUtils.isEmpty(jsonObject.toString())) {
            FeedFetchTimePrefs.recordFetchTime(AppFacade.getContext(),
                    StringDecoder.decode(""),
                    cacheKeyForType, System.currentTimeMillis());
            DiskCache.getInstance(AppFacade.getContext())
                    .put(cacheKeyForType, jsonObject.toString());
        }
        return adItemCallback.parseEventList((JSONObject) jsonObject);
    }

    public final AdCacheMetadata parseBaseItem(JSONObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, StringDecoder.decode(""));
        int id = jsonObject.optInt(StringDecoder.decode(""));
        int category = jsonObject.optInt(StringDecoder.decode(""));
        String name = jsonObject.optString(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(name,
                StringDecoder.decode(""));
        String label = jsonObject.optString(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(label,
                StringDecoder.decode(""));
        return new AdCacheMetadata(id, category, name,
                label);
    }

    public final AdCacheMetadata parseBaseArticle(JSONObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, StringDecoder.decode(""));
        int id = jsonObject.optInt(StringDecoder.decode(""));
        int category = jsonObject.optInt(StringDecoder.decode(""));
        String name = jsonObject.optString(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(name,
                StringDecoder.decode(""));
        String label = jsonObject.optString(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(label,
                StringDecoder.decode(""));
        AdCacheMetadata item = new AdCacheMetadata(id, category,
                name, label);
        item.setExtra(jsonObject.optString(StringDecoder.decode("")));
        return item;
    }

    public final AdCacheMetadata parseItemWithDetails(JSONObject jsonObject) {
        AdCacheMetadata article = parseBaseArticle(jsonObject);
        article.setTitle(jsonObject.optString(StringDecoder.decode("")));
        article.setImage(jsonObject.optString(StringDecoder.decode("")));
        article.setUrl(jsonObject.optString(StringDecoder.decode("")));
        article.setType(jsonObject.optInt(StringDecoder.decode("")));
        article.setSubtitle(jsonObject.optString(StringDecoder.decode("")));
        article.setTag(jsonObject.optString(StringDecoder.decode("")));
        article.setHot(1 == jsonObject.optInt(StringDecoder.decode("")));
        article.setCount(jsonObject.optInt(StringDecoder.decode("")));
        article.setScore(jsonObject.optDouble(StringDecoder.decode("")));
        article.setTime(jsonObject.optLong(StringDecoder.decode("")));
        return article;
    }

    public final AdCacheMetadata parseFullItem(JSONObject jsonObject) {
        AdCacheMetadata baseItem = parseBaseItem(jsonObject);
        baseItem.setTitle(jsonObject.optString(StringDecoder.decode("")));
        baseItem.setImage(jsonObject.optString(StringDecoder.decode("")));
        baseItem.setUrl(jsonObject.optString(StringDecoder.decode("")));
        baseItem.setType(jsonObject.optInt(StringDecoder.decode("")));
        baseItem.setSubtitle(jsonObject.optString(StringDecoder.decode("")));
        baseItem.setTag(jsonObject.optString(StringDecoder.decode("")));
        baseItem.setHot(1 == jsonObject.optInt(StringDecoder.decode("")));
        baseItem.setCount(jsonObject.optInt(StringDecoder.decode("")));
        baseItem.setScore(jsonObject.optDouble(StringDecoder.decode("")));
        baseItem.setTime(jsonObject.optLong(StringDecoder.decode("")));
        return baseItem;
    }

    public final void loadData(int type, FeedPageRequest downloadTask, boolean needRefresh) throws ApiException {
        Intrinsics.checkNotNullParameter(downloadTask, StringDecoder.decode(""));
        String prefKey = "";
        Ref.BooleanRef booleanRef = new Ref.BooleanRef();
        switch (type) {
            case 0:
                prefKey = cacheKeyFirst;
                break;
            case 1:
                prefKey = cacheKeySecond;
                break;
            case 2:
                booleanRef.element = true;
                prefKey = beautyGroup;
                break;
        }
        String cacheKey = prefKey;
        if (downloadTask.getType() == 1
                && downloadTask.getFlag() == 1 && !needRefresh || booleanRef.element) {
            long lastTime = FeedFetchTimePrefs.getLastFetchTime(AppFacade.getContext(),
                    StringDecoder.decode(""), cacheKey, 0L);
            if (lastTime != 0L && (System.currentTimeMillis() - lastTime) / 1000
                    <= 3600 * FeedCacheSettings.getType()) {
                String cached = DiskCache.getInstance(AppFacade.getContext()).get(cacheKey);
                try {
                    if (!TextUtils.isEmpty(cached)) {
                        FeedItemPage adSyncResponse = type == 0 ?
                                parseItemList(new JSONObject(cached)) :
                                parseSyncResult(new JSONObject(cached));
                        Collection articleList = adSyncResponse.getList();
                        Intrinsics.checkNotNullExpressionValue(articleList,
                                StringDecoder.decode(""));
                        if (!articleList.isEmpty()) {
                            Function1<? super FeedItemPage, Unit> responseCallback = successCallback;
                            if (responseCallback != null) {
                                responseCallback.invoke(adSyncResponse);
                            }
                            return;
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }
        RequestClient.query(Intrinsics.stringPlus(computeSignedKey(),
                        (type == 0 ?
                                cacheKeyHome :
                                altUrl)), jsonObject ->
                        putCommonParams(downloadTask, jsonObject),
                        jsonObject -> parseResponse(
                                downloadTask, booleanRef, FeedSourceLoader.this,
                                cacheKey, type, jsonObject),
                        new RequestClient.MessageCallback<FeedItemPage>() {
                            @Override
                            public void onSuccess(FeedItemPage adSyncResponse) {
                                Intrinsics.checkNotNullParameter(adSyncResponse,
                                        StringDecoder.decode(""));
                                Function1<FeedItemPage, Unit> responseCallback = getSuccessCallback();
                                if (responseCallback != null) {
                                    responseCallback.invoke(adSyncResponse);
                                }
                            }

                            @Override
                            public void onFail(int errorCode, String errorMessage) {
                                Function2<Integer, String, Unit> failCallback = getFailCallback();
                                if (failCallback != null) {
                                    failCallback.invoke(errorCode, errorMessage);
                                }
                            }
                        });
    }

    public final FeedItemPage parseItemList(JSONObject jsonObject) {
        try {
            Intrinsics.checkNotNullParameter(jsonObject, StringDecoder.decode(""));
            boolean hasMore = jsonObject.getBoolean(StringDecoder.decode(""));
            JSONArray jsonArray = jsonObject.getJSONArray(StringDecoder.decode(""));
            int length = jsonArray.length();
            List arrayList = new ArrayList();
            if (length > 0) {
                int i = 0;
                while (true) {
                    int next = i + 1;
                    Object element = jsonArray.get(i);
                    if (element == null) {
                        throw new NullPointerException(StringDecoder.decode(
                                ""));
                    }
                    BaseItem item = parseItemWithDetails(
                            (JSONObject) element);
                    if (!TextUtils.isEmpty(item.getKeyword())) {
                        arrayList.add(item);
                    }
                    if (next >= length) {
                        break;
                    } else {
                        i = next;
                    }
                }
            }
            return new FeedItemPage(hasMore, arrayList);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public final FeedItemPage parseSyncResult(JSONObject jsonObject) {
        try {
            Intrinsics.checkNotNullParameter(jsonObject, StringDecoder.decode(""));
            boolean hasMore = jsonObject.getBoolean(StringDecoder.decode(""));
            JSONArray jsonArray = jsonObject.getJSONArray(StringDecoder.decode(""));
            int length = jsonArray.length();
            List arrayList = new ArrayList();
            if (length > 0) {
                int i = 0;
                while (true) {
                    int next = i + 1;
                    Object element = jsonArray.get(i);
                    if (element == null) {
                        throw new NullPointerException(StringDecoder.decode(
                                ""));
                    }
                    arrayList.add(parseFullItem((JSONObject) element));
                    if (next >= length) {
                        break;
                    } else {
                        i = next;
                    }
                }
            }
            return new FeedItemPage(hasMore, arrayList);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public final List<AdAttribute> parseEventList(JSONObject jsonObject) {
        try {
            JSONArray jsonArray = jsonObject.getJSONArray(StringDecoder.decode(""));
            int length = jsonArray.length();
            List arrayList = new ArrayList();
            if (length > 0) {
                int i = 0;
                while (true) {
                    int next = i + 1;
                    Object element = jsonArray.get(i);
                    if (element == null) {
                        throw new NullPointerException(StringDecoder.decode(
                                ""));
                    }
                    JSONObject entry = (JSONObject) element;
                    int id = entry.getInt(StringDecoder.decode(""));
                    String name = entry.getString(StringDecoder.decode(""));
                    Intrinsics.checkNotNullExpressionValue(name,
                            StringDecoder.decode(""));
                    arrayList.add(new AdAttribute(id, name,
                            entry.optString(StringDecoder.decode(""))));
                    if (next >= length) {
                        break;
                    } else {
                        i = next;
                    }
                }
            }
            if (!(arrayList.size() == 0)) {
                AdAttribute adAttribute = new AdAttribute(1, StringDecoder.decode(
                        ""), null, 4, null);
                AdAttribute adAttribute2 = new AdAttribute(2, StringDecoder.decode(
                        ""), null, 4, null);
                arrayList.add(0, adAttribute);
                arrayList.add(1, adAttribute2);
            }
            return arrayList;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public final String computeSignedKey() {
        String signUrl = FeedCacheSettings.signUrl(signKey);
        Intrinsics.checkNotNullExpressionValue(signUrl, StringDecoder.decode(
                ""));
        return signUrl;
    }

    public final Function1<FeedItemPage, Unit> getSuccessCallback() {
        return (Function1<FeedItemPage, Unit>) successCallback;
    }

    public final void setSuccessCallback(Function1<? super FeedItemPage,
            Unit> responseCallback) {
        successCallback = responseCallback;
    }

    public final Function2<Integer, String, Unit> getFailCallback() {
        return (Function2<Integer, String, Unit>) failCallback;
    }

    public final void setFailCallback(Function2<? super Integer,
            ? super String, Unit> errorCallback) {
        failCallback = errorCallback;
    }

    public final void loadArticles(ResultCallback<List<AdAttribute>> callback) throws ApiException {
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(""));
        loadInternal(0, callback);
    }

    public final void loadInternal(int type, ResultCallback<List<AdAttribute>> callback) throws ApiException {
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(""));
        String prefKey = type == 0 ?
                cacheKeyMain :
                cacheKeySide;
        long lastTime = FeedFetchTimePrefs.getLastFetchTime(AppFacade.getContext(),
                StringDecoder.decode(""), prefKey, 0L);
        if (lastTime != 0L && (System.currentTimeMillis() - lastTime) / 1000
                <= 3600 * FeedCacheSettings.getTtl()) {
            String cached = DiskCache.getInstance(AppFacade.getContext()).get(prefKey);
            try {
                if (!TextUtils.isEmpty(cached)) {
                    List<AdAttribute> attrList = parseEventList(new JSONObject(cached));
                    if (!attrList.isEmpty()) {
                        callback.onSuccess(attrList);
                        return;
                    }
                }
            } catch (Exception ignored) {
            }
        }
        RequestClient.query(Intrinsics.stringPlus(computeSignedKey(), cacheKeyTop),
                jsonObject -> putRequestFields(type, jsonObject),
                jsonObject -> parseListResponse(FeedSourceLoader.this,
                        prefKey, jsonObject),
                new RequestClient.MessageCallback<List<AdAttribute>>() {
                    @Override
                    public void onSuccess(List<AdAttribute> attrList) {
                        Intrinsics.checkNotNullParameter(attrList,
                                StringDecoder.decode("BQtNNA=="));
                        callback.onSuccess(attrList);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        callback.onFail(errorCode, errorMessage);
                        setLastFetchTime(FeedSourceLoader.this, -1L);
                    }
                });
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface ResultCallback<T> {
        void onSuccess(T body);

        void onFail(int code, String message);
    }
}
