package app.work.work.work;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Response;
import okhttp3.ResponseBody;

import app.net.HttpResult;
import app.net.parse.BaseRequest;

/** Reads the tag server's JSON answer: status, message and the tags object. */
public class TagResponseParser extends BaseRequest<TagResponse> {
    public final Context context;

    public TagResponseParser(Context context) {
        this.context = context;
    }

    @Override
    public HttpResult<TagResponse> parser(Response response) throws IOException {
        if (response == null || !response.isSuccessful() || response.body() == null) {
            return new HttpResult<>(-2, response == null ? 0 : response.code());
        }
        ResponseBody body = response.body();
        TagResponse tagResponse = new TagResponse();
        tagResponse.url = response.request().url().toString();
        try {
            JSONObject json = new JSONObject(body.string());
            tagResponse.status = json.optInt("status");
            tagResponse.message = json.optString("message", null);
            Map<String, String> tags = new HashMap<>();
            JSONObject object = json.optJSONObject("tags");
            if (object != null) {
                for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    tags.put(key, object.optString(key));
                }
            }
            tagResponse.headers = tags;
        } catch (JSONException e) {
            return new HttpResult<>(-1, response.code(), e);
        }
        return new HttpResult<>(tagResponse);
    }
}
