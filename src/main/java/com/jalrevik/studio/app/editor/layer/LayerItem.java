package com.jalrevik.studio.app.editor.layer;

import android.graphics.Bitmap;

/** A picture layer of the editor: its id, the key its bitmap is cached under, and the bitmap. */
public class LayerItem {
    public String id;
    public String key;
    public Bitmap bitmap;
}
