/*
 * Parses a feed JSON object through a ContentParser built from the given context, then scans the
 * parsed top-level tasks in order for the first one typed 1100000 and returns a fresh list holding
 * that task's sub-tasks. Later matches are ignored, and when the delegate is null, returns null,
 * or finds no match, the result is an empty list rather than null.
 */
package com.app.json.parse.feed.handler.impl;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import com.app.json.parse.feed.handler.api.JsonListParser;
import com.app.json.parse.feed.handler.model.TaskNode;

public final class FaceSwapClassifyParser
        implements JsonListParser {
    public final Context context;
    /**
     * Not final and publicly writable; parse treats a null delegate as an empty result.
     */
    public ContentParser delegate;

    public FaceSwapClassifyParser(Context context) {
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
        ArrayList<TaskNode> arrayList = new ArrayList<TaskNode>();
        List<TaskNode> list = this.delegate == null ? null : this.delegate.parseAll(jSONObject, flag2);
        if (list != null) {
            // Starting at -1 lets ++n yield 0 on the first pass; for a four-entry list with no
            // match, the loop checks indices 0 through 3 and exits when n3 reaches 3.
            int n = -1;
            int n2 = list.size();
            // Guards the empty list, where n2 - 1 is -1 and list.get(0) would fail.
            if (0 <= n2 - 1) {
                // Collect the sub-tasks of the first entry with the wanted type
                while (true) {
                    int n3;
                    TaskNode task = list.get(n3 = ++n);
                    if (task.getType() == 1100000) {
                        List<TaskNode> list2 = task.getSubTasks();
                        arrayList.addAll(list2);
                        break;
                    }
                    if (n3 >= n2 - 1) {
                        break;
                    }
                }
            }
        }
        return arrayList;
    }
}
