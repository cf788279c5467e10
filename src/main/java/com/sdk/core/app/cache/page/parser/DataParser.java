package com.sdk.core.app.cache.page.parser;

import org.json.JSONObject;

/** Reads a page's items out of the server's answer; {@code fromNetwork} is false for a cached answer. */
public interface DataParser {
    Object parse(JSONObject json, boolean fromNetwork);
}
