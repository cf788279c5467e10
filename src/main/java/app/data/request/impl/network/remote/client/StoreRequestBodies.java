package app.data.request.impl.network.remote.client;

import org.json.JSONException;
import org.json.JSONObject;

/** The bodies of the store's list requests: the request's values as a JSON object. */
public final class StoreRequestBodies {
    public static final Companion Companion = new Companion();

    private StoreRequestBodies() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** The body of a category page request. */
        public String signParams(Integer groupId, Integer categoryId, Integer pageNum) throws JSONException {
            return new JSONObject().put("groupId", groupId).put("categoryId", categoryId).put("pageNum", pageNum).toString();
        }

        /** The body of a resource list request. */
        public String signRequest(Integer sourceId, Integer targetId, Integer type, Integer level, Integer count) throws JSONException {
            return new JSONObject().put("sourceId", sourceId).put("targetId", targetId).put("type", type)
                    .put("level", level).put("count", count).toString();
        }
    }
}
