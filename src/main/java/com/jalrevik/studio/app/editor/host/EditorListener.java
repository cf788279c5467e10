package com.jalrevik.studio.app.editor.host;

import com.jalrevik.studio.app.editor.layer.LayerItem;

/** Hears the editor hand back a picked picture. */
public interface EditorListener {
    void onPicked(LayerItem item, String path);
}
