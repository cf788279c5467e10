package app.main.studio.ui.remote.response;

import org.json.JSONObject;

import app.core.face.resource.material.entity.EventTracker.sticker.AppContext2;

/** The template server's answer: its data holds the templates. */
public class TemplateResponse {
    public Data data;

    public static class Data {
        /** One template of the answer: the material the downloader fetches, with its name and category. */
        public static class Item extends AppContext2 {
            public String name;
            public String category;

            public Item(JSONObject json, int index, String category) {
                super(json, index, category);
                this.name = json.optString("name");
                this.category = category;
            }
        }
    }
}
