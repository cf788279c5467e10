package app.work.work.work;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import app.cache.store2.ConfigSource;
import app.net.QueryRequest;

/** Asks the tag server for this app's user tags. */
public class TagRequest extends QueryRequest {
    public final Context context;
    public final ConfigSource config;

    public TagRequest(Context context, ConfigSource config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public String getServerUrl() {
        return config.serverUrl;
    }

    @Override
    public String getModuleName() {
        return "";
    }

    @Override
    public Map<String, String> getParameters() {
        Map<String, String> parameters = new LinkedHashMap<>();
        parameters.put("package", context.getPackageName());
        parameters.put("client_id", config.clientId == null ? "" : config.clientId);
        return parameters;
    }
}
