package app.sdk.core.feature.content.loader.module;

import java.util.Collection;

import org.json.JSONObject;

/** Reads a page's items out of the server's answer; {@code fromNetwork} is false for a cached one. */
public interface PageItemsParser {
    Collection<?> parseData(JSONObject json, boolean fromNetwork);
}
