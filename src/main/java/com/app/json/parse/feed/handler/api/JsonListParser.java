package com.app.json.parse.feed.handler.api;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementations turn one JSON object into a list of parsed entries; the meaning of flag is left
 * to each implementation.
 */
public interface JsonListParser {

    public List<?> parse(JSONObject jsonObject, boolean flag) throws JSONException;



}
