/*
 * Reads a feed JSON object and returns the sub-tasks of the first parsed task typed 900000. Before
 * any parsing, the object must carry a "data" entry that optJSONArray can read as an array;
 * otherwise an empty list comes back at once. Past that check, the ContentParser built from the
 * context does the parsing, and this class only picks one entry's sub-tasks out of its result.
 */
package com.app.json.parse.feed.handler.impl;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import com.app.json.parse.feed.handler.api.JsonListParser;
import com.app.json.parse.feed.handler.model.TaskNode;

public final class ToastUtil
        implements JsonListParser {
    public final Context context;
    /**
     * Publicly assignable; a null delegate makes parse return the empty list.
     */
    public ContentParser delegate;

    public ToastUtil(Context context, int n) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.delegate = new ContentParser(this.context);
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public List<TaskNode> parse(JSONObject jSONObject, boolean flag2) throws JSONException {
        Intrinsics.checkNotNullParameter(jSONObject, "jsonObject");
        // optJSONArray gives null when "data" is missing or not an array, which makes the next
        // check return early.
        JSONArray jSONArray = jSONObject.optJSONArray("data");
        ArrayList<TaskNode> arrayList = new ArrayList<TaskNode>();
        if (jSONArray == null) return arrayList;
        List<TaskNode> list = this.delegate == null ? null : this.delegate.parseAll(jSONObject, flag2);
        if (list == null) return arrayList;
        // n begins at -1 so the first ++n reads index 0; a size-2 list with a match at index 0
        // returns after one pass.
        int n = -1;
        int n2 = list.size();
        if (0 > n2 - 1) return arrayList;
        // Collect the sub-tasks of the first entry with the wanted type
        while (true) {
            int n3;
            TaskNode task = list.get(n3 = ++n);
            if (task.getType() == 900000) {
                List<TaskNode> list2 = task.getSubTasks();
                arrayList.addAll(list2);
                return arrayList;
            }
            // Reaching the last index with no match ends the scan with an empty result.
            if (n3 >= n2 - 1) return arrayList;
        }
    }
}
