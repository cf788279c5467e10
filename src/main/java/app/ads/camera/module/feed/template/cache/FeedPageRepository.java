package app.ads.camera.module.feed.template.cache;

import android.content.SharedPreferences;

import com.bramerel.edit.free.CameraApp;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.codec.ApiClient;
import app.codec.PagedListResponse;
import app.config2.HostConfig;
import app.feed.model2.FeedBean;
import app.config4.FlagConfig;
import app.ads.camera.module.context.FeedTemplateCategory;
import app.core.face.resource.storage.FileUtils;
import app.material.model.MaterialBean;

public final class FeedPageRepository {
    public final String cacheFileName;
    /**
     * One hour in milliseconds; isCacheFresh multiplies it by the configured hour count.
     */
    public final int cacheTtlMs = 3600000;
    /**
     * Reads of the cache file are capped at 10 MiB.
     */
    public final long maxCacheBytes = 10485760;
    public final SharedPreferences prefs = CameraApp.Companion.getInstance().getSharedPreferences("feed_share_pref", 0);
    public final FeedType feedType;

    public FeedPageRepository(FeedType feedType) {
        this.feedType = feedType;
        // One cache file per feed type, e.g. "feed_HOME_cache_file.json" for a constant named
        // HOME.
        this.cacheFileName = "feed_" + this.feedType.name() + "_cache_file.json";
    }

    // A full first page replaces the cached file; a shorter one is topped up with the cached items.
    public final PagedListResponse<FeedBean> fetchPage(final long batchId, final Boolean loadMore, final int pageSize) {
        return ApiClient.post(HostConfig.getTemplateHost() + "feed/v1/getPage", new Function1<JSONObject, Unit>() {
            public final void fill(JSONObject it) {
                try {
                    // Sends 1 for a first load (loadMore null or false) and 0 only when loadMore
                    // is true.
                    it.put("downOrUp", !Boolean.TRUE.equals(loadMore) ? 1 : 0);
                    it.put("currentPage", 0);
                    it.put("pageSize", pageSize);
                    // A null loadMore means a fresh start, so the batch id is sent as 0 whatever
                    // was passed.
                    it.put("batchId", loadMore == null ? 0L : batchId);
                    it.put("dataType", new JSONArray("[3]"));
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
            }

            @Override
            public Unit invoke(JSONObject params) {
                fill(params);
                return Unit.INSTANCE;
            }
        }, new Function1<Object, PagedListResponse<FeedBean>>() {
            @Override
            public final PagedListResponse<FeedBean> invoke(Object it) {
                PagedListResponse<FeedBean> result = FeedPageRepository.this.parsePage(it);
                // Only first loads touch the cache; load-more pages never write it or refresh the
                // timestamp.
                if (result.isSuccess() && !Boolean.TRUE.equals(loadMore)) {
                    if (result.getList().size() == pageSize) {
                        FileUtils.writeInternalFile(CameraApp.Companion.getInstance(), it.toString(), FeedPageRepository.this.cacheFileName);
                    } else {
                        PagedListResponse<FeedBean> merged = FeedPageRepository.this.mergeCached(it, FileUtils.readInternalFile(CameraApp.Companion.getInstance(), FeedPageRepository.this.cacheFileName, FeedPageRepository.this.maxCacheBytes));
                        if (merged != null) {
                            result.setList(merged.getList());
                        }
                    }
                    // The timestamp is written on every successful first load, even when the merge
                    // found no usable cache.
                    FeedPageRepository.this.prefs.edit().putLong("sp_k_template_f_g_d_t", System.currentTimeMillis()).apply();
                }
                return result;
            }
        });
    }

    /**
     * Default-argument bridge: bit 1 resets batchId, bit 2 loadMore, bit 4 takes the page size
     * from FlagConfig.
     */
    public static PagedListResponse fetchPage$default(FeedPageRepository task, long batchId, Boolean loadMore, int pageSize, int defaults, Object marker) {
        if ((defaults & 1) != 0) {
            batchId = 0;
        }
        if ((defaults & 2) != 0) {
            loadMore = null;
        }
        if ((defaults & 4) != 0) {
            pageSize = FlagConfig.getFeedPageSize();
        }
        return task.fetchPage(batchId, loadMore, pageSize);
    }

    public final boolean isCacheFresh() {
        // With no saved timestamp the default is now, so the cache counts as fresh on first use.
        long savedAt = this.prefs.getLong("sp_k_template_f_g_d_t", System.currentTimeMillis());
        // For example, 2 hours gives a window of 7,200,000 ms.
        return System.currentTimeMillis() - savedAt < FlagConfig.getFeedCacheHours() * this.cacheTtlMs;
    }

    public final FeedTemplateCategory parseCategory(JSONObject item) {
        // Items without a "classify" object are dropped by parsePage.
        JSONObject category = item.optJSONObject("classify");
        if (category == null) {
            return null;
        }
        int id = category.optInt("id");
        String name = category.optString("name");
        return new FeedTemplateCategory(item, id, name);
    }

    public final PagedListResponse<FeedBean> parsePage(Object obj) {
        PagedListResponse<FeedBean> result = new PagedListResponse<>();
        if (obj instanceof JSONObject) {
            JSONObject json = (JSONObject) obj;
            result.setCurrentPage(json.optLong("currentPage", 0L));
            // "ie" equal to 1 marks the last page; absent means not the end.
            result.setEnd(json.optInt("ie", 0) == 1);
            result.setBatchId(json.optLong("batchId", 0L));
            ArrayList list = new ArrayList();
            JSONArray items = json.optJSONArray("items");
            if (items == null) {
                return result;
            }
            String sessionId = json.optString("session_id");
            // Only data types 1 (material) and 3 (category) are kept; others are skipped.
            int[] types = {1, 3};
            int length = items.length();
            for (int index = 0; index < length; index++) {
                JSONObject item = items.optJSONObject(index);
                if (item != null) {
                    int dataType = item.optInt("dt");
                    if (ArraysKt.contains(types, dataType)) {
                        if (dataType == 1) {
                            MaterialBean materialBean;
                            try {
                                materialBean = new MaterialBean(item);
                            } catch (JSONException e) {
                                throw sneakyThrow(e);
                            }
                            // Material with id 1100000 is excluded from the list.
                            if (materialBean.getId() != 1100000L) {
                                // Long.parseLong throws NumberFormatException if session_id is
                                // missing or not numeric.
                                materialBean.setSessionId(Long.parseLong(sessionId));
                                list.add(new FeedBean(dataType, materialBean));
                            }
                        } else if (dataType == 3) {
                            FeedTemplateCategory category = parseCategory(item);
                            if (category != null) {
                                category.setSessionId(sessionId);
                                list.add(new FeedBean(dataType, category));
                            }
                        }
                    }
                }
            }
            result.setList(list);
        }
        return result;
    }

    public final PagedListResponse<FeedBean> readCache() {
        String internalFile = FileUtils.readInternalFile(CameraApp.Companion.getInstance(), this.cacheFileName, this.maxCacheBytes);
        // A missing, empty or blank file reads as no cache rather than as an empty page.
        if (internalFile == null || StringsKt.isBlank(internalFile)) {
            return null;
        }
        try {
            return parsePage(new JSONObject(internalFile));
        } catch (JSONException e) {
            return null;
        }
    }

    // Appends the cached items to the fresh response, stores the result and parses it.
    public final PagedListResponse<FeedBean> mergeCached(Object obj, String cached) {
        JSONArray items;
        // Returns null unless there is non-blank cached text and the fresh response has an items
        // array.
        if (cached == null || StringsKt.isBlank(cached) || !(obj instanceof JSONObject) || (items = ((JSONObject) obj).optJSONArray("items")) == null) {
            return null;
        }
        JSONArray cachedItems;
        try {
            cachedItems = new JSONObject(cached).optJSONArray("items");
        } catch (JSONException e) {
            return null;
        }
        if (cachedItems == null) {
            return null;
        }
        for (int index = 0; index < cachedItems.length(); index++) {
            JSONObject item = cachedItems.optJSONObject(index);
            if (item != null) {
                // Appends to the fresh response's own array, so obj itself is changed and later
                // parsed with cached items after fresh ones; duplicates are not removed.
                items.put(item);
            }
        }
        // The merged response becomes the new cache, so each short first page grows the file until
        // the size cap limits reads.
        FileUtils.writeInternalFile(CameraApp.Companion.getInstance(), obj.toString(), this.cacheFileName);
        return parsePage(obj);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
