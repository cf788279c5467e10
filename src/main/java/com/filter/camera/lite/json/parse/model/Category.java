package com.filter.camera.lite.json.parse.model;

import java.util.List;

/**
 * One category of the classification tree: its id, its name and the categories under it.
 */
public final class Category {
    public final int classifyId;
    public final String classifyName;
    public final List<Category> list;

    public Category(int classifyId, String classifyName, List<Category> list) {
        this.classifyId = classifyId;
        this.classifyName = classifyName;
        this.list = list;
    }

    public int getClassifyId() {
        return classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public List<Category> getList() {
        return list;
    }
}
