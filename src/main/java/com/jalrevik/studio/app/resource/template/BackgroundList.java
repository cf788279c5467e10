package com.jalrevik.studio.app.resource.template;

/** The background resources, by group. */
public class BackgroundList {
    public static class Group {
        /** A background: its name and its picture's path. */
        public static class Item {
            public String name;
            public String imagePath;

            public String getName() {
                return name;
            }

            public String getImagePath() {
                return imagePath;
            }
        }
    }
}
