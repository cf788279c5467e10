package com.jalrevik.studio.app.model;

import com.jalrevik.studio.app.resource.template.BackgroundList;

/** Where the editor's background comes from: its kind ("1": a listed background) and the background. */
public class BackgroundSource {
    public final String kind;
    public final BackgroundList.Group.Item item;

    public BackgroundSource(String kind, BackgroundList.Group.Item item) {
        this.kind = kind;
        this.item = item;
    }

    public String getPath() {
        return item == null ? null : item.getImagePath();
    }

    public String getName() {
        return item == null ? null : item.getName();
    }
}
