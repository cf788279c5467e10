package com.filter.camera.lite.json.parse.api;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a classification answer into its categories, storing them when asked to.
 */
public interface CategoryListParser {
    List<?> parseList(JSONObject json, boolean needSave) throws JSONException;
}
