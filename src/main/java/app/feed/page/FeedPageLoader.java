/*
 * Requests one page of the feed from the template host and turns the JSON reply into a paged list
 * of FeedBean items. loadPage hands ApiClient a PageParamsFiller to build the request body and
 * PageResultParser to read the reply, and that parser calls back into parse through access$parse.
 * parse overwrites the static batchId on every JSON object reply, and PageParamsFiller reads it
 * for any page other than 0. So a request for a later page carries the batchId of whichever reply
 * was parsed last.
 */
package app.feed.page;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.codec.ApiClient;
import app.codec.PagedListResponse;
import app.ads.camera.module.context.FeedTemplateCategory;
import app.config2.HostConfig;
import app.feed.model2.FeedBean;
import app.material.model.MaterialBean;

import kotlin.ranges.RangesKt;

/**
 * Loads one page of the feed and parses the response into [FeedBean]s.
 *
 * The latest `batchId` parsed from a response is kept here and sent with
 * the next page request.
 */
public final class FeedPageLoader {
    public static final FeedPageLoader INSTANCE = new FeedPageLoader();

    /**
     * Mutable static shared by every caller; it is 0 until a reply is parsed and goes back to 0
     * when a reply has no batchId key.
     */
    public static long batchId = 0;

    public static final long getBatchId() {
        return batchId;
    }

    public static final PagedListResponse<FeedBean> access$parse(FeedPageLoader loader, Object response) {
        return loader.parse(response);
    }

    /** Uses page 0 and no data type for the arguments flagged in {@code mask}. */
    public static PagedListResponse<FeedBean> loadPage$default(FeedPageLoader loader, long page, String dataType, int mask,
            Object marker) {
        // Bit 1 of mask forces page 0 and bit 2 forces a null data type, so mask 3 gives
        // loadPage(0, null).
        return loader.loadPage((mask & 1) != 0 ? 0L : page, (mask & 2) != 0 ? null : dataType);
    }

    /** One page of the feed, of any data type. */
    public static PagedListResponse<FeedBean> loadFeed(long page) {
        return INSTANCE.loadPage(page, null);
    }

    public final PagedListResponse<FeedBean> loadPage(long page, String dataType) {
        String url = HostConfig.getTemplateHost() + "feed/v1/getPage";
        // The filler writes the request parameters and the parser builds the result from
        // ApiClient's raw reply.
        return ApiClient.request(url, new PageParamsFiller(page, dataType), PageResultParser.INSTANCE);
    }

    public final PagedListResponse<FeedBean> parse(Object response) {
        PagedListResponse<FeedBean> result = new PagedListResponse<>();
        List<FeedBean> items = new ArrayList<>();
        // Any reply that is not a JSONObject yields an empty item list and no page fields set.
        if (response instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) response;
            result.setCurrentPage(jsonObject.optLong("currentPage", 0L));
            // Only the value 1 marks the last page; a missing key reads as 0, so the page is not
            // the end.
            result.setEnd(1 == jsonObject.optInt("ie", 0));
            batchId = jsonObject.optLong("batchId", 0L);
            long sessionId = jsonObject.optLong("session_id", 0L);
            JSONArray jsonArray = jsonObject.optJSONArray("items");
            if (jsonArray == null) {
                // Returns before setList, so the list stays whatever PagedListResponse holds by
                // default.
                return result;
            }
            Iterable<Integer> indices = RangesKt.until(0, jsonArray.length());
            for (int i : indices) {
                // Entries that are not JSON objects are skipped.
                JSONObject json = jsonArray.optJSONObject(i);
                if (json == null) {
                    continue;
                }
                // A missing dt reads as 0; only types 1 and 3 produce beans and every other type
                // is dropped.
                int dataType = json.optInt("dt");
                switch (dataType) {
                    case 1:
                        MaterialBean material;
                        try {
                            material = new MaterialBean(json);
                        } catch (org.json.JSONException e) {
                            // A material without its id, classes or type can't be shown; the
                            // rest of the page still is.
                            continue;
                        }
                        // Materials of type 1100000 are left out of the feed.
                        if (material.getId() != 1100000L) {
                            // Each material is tagged with the reply's top-level session_id.
                            material.setSessionId(sessionId);
                            items.add(new FeedBean(dataType, material));
                        }
                        break;
                    case 3:
                        FeedTemplateCategory classify = INSTANCE.parseClassify(json);
                        if (classify == null) {
                            continue;
                        }
                        // Categories get the same session id, but stored as a string.
                        classify.setSessionId(String.valueOf(sessionId));
                        items.add(new FeedBean(dataType, classify));
                        break;
                }
            }
        }
        result.setList(items);
        return result;
    }

    public final FeedTemplateCategory parseClassify(JSONObject json) {
        JSONObject category = json.optJSONObject("classify");
        if (category == null) {
            // A type-3 entry without a classify object is skipped by the caller.
            return null;
        }
        int id = category.optInt("id");
        String name = category.optString("name");
        // Missing id reads as 0; the whole item JSON is passed on, not just the classify object.
        return new FeedTemplateCategory(json, id, name);
    }
}
