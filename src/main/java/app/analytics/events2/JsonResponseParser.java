package app.analytics.events2;

import com.google.common.base.Optional;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import app.analytics.sdk.remote.parse.CloudEntriesParser;
import app.library.model.CacheEntry;
import app.net.DataOnlyResult;
import app.net.HttpResult;
import app.net.parse.BaseRequest;
import okhttp3.Response;

/**
 * Reads the strategy server's JSON answer to a page request: {"code": 1, "message": ..., "data":
 * {page: entry, ...}}; code 1 is success, and then every page entry of data is kept.
 */
public class JsonResponseParser extends BaseRequest<ParseResult> {
    public final String url;

    public JsonResponseParser(String url) {
        this.url = url;
    }

    @Override
    public HttpResult<ParseResult> parser(Response response) throws IOException {
        try {
            JSONObject json = new JSONObject(response.body().string());
            ParseResult result = new ParseResult();
            result.setCode(json.optInt("code"));
            result.setMessage(json.optString("message"));
            JSONObject data = json.optJSONObject("data");
            if (!result.isFailure() && data != null) {
                Optional<Map<String, CacheEntry>> entries = CloudEntriesParser.parse(data.toString(), null, null, name -> true);
                if (entries.isPresent()) {
                    for (Map.Entry<String, CacheEntry> entry : entries.get().entrySet()) {
                        result.addEntry(entry.getKey(), entry.getValue());
                    }
                }
            }
            return new DataOnlyResult<>(result);
        } catch (org.json.JSONException e) {
            return new DataOnlyResult<>(null);
        }
    }
}
