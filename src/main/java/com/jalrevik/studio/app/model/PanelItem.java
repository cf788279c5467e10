package com.jalrevik.studio.app.model;

/** An entry of the editor's panel: its id and its info (type 1: a cutout entry). */
public class PanelItem {
    public static class Info {
        public int type;
    }

    public String id;
    public Info info = new Info();

    public String getId() {
        return id;
    }
}
