package com.app.json.parse.feed.handler.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of the feed's classification tree: its type (the classify id), its name and the nodes
 * under it.
 */
public final class TaskNode {
    public final int type;
    public final String name;
    public final List<TaskNode> subTasks = new ArrayList<>();

    public TaskNode(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public List<TaskNode> getSubTasks() {
        return subTasks;
    }
}
