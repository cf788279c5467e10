package com.jalrevik.studio.app.editor.util;

import com.jalrevik.studio.app.resource.template.BackgroundList;

/** A background chosen before the editor started (and its place in its list), applied once. */
public final class PendingBackground {
    private static BackgroundList.Group.Item item;
    private static int index;

    private PendingBackground() {
    }

    public static void set(BackgroundList.Group.Item pending, int position) {
        item = pending;
        index = position;
    }

    public static BackgroundList.Group.Item getItem() {
        return item;
    }

    public static int getIndex() {
        return index;
    }

    public static void clear() {
        item = null;
        index = 0;
    }
}
