package com.app.json.parse.feed.handler.impl;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.category.room.dao.SolidMaterial;
import com.app.json.parse.feed.handler.model.TaskNode;

/**
 * Parses the whole classification tree of a feed answer ("data": nodes with classifyId,
 * classifyName and their children under "list"); with save, each node is stored under its parent
 * (0 for the top level) before its children, as the category parser stores them.
 */
public final class ContentParser {
    public final Context context;

    public ContentParser(Context context) {
        this.context = context;
    }

    public List<TaskNode> parseAll(JSONObject jsonObject, boolean save) {
        return parseLevel(jsonObject.optJSONArray("data"), 0, save);
    }

    public List<TaskNode> parseLevel(JSONArray array, int parentId, boolean save) {
        List<TaskNode> nodes = new ArrayList<>();
        if (array == null) {
            return nodes;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject one = array.optJSONObject(i);
            if (one == null) {
                continue;
            }
            TaskNode node = new TaskNode(one.optInt("classifyId"), one.optString("classifyName"));
            if (save) {
                SolidMaterial.save(context, node.type, node.name, parentId);
            }
            node.subTasks.addAll(parseLevel(one.optJSONArray("list"), node.type, save));
            nodes.add(node);
        }
        return nodes;
    }
}
