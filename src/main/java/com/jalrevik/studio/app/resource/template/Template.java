package com.jalrevik.studio.app.resource.template;

import java.util.List;

import com.jalrevik.studio.app.editor.layer.LayerItem;

/** A studio template. */
public class Template {
    /** The template's data: its layout and its layers. */
    public static class Data {
        public String layout;
        public List<LayerItem> items;

        public String getLayout() {
            return layout;
        }

        public List<LayerItem> getItems() {
            return items;
        }
    }
}
