package app.text.lib.util.locale;

import java.util.Locale;

import org.json.JSONObject;

/** A title that may be given per language, as JSON ({"en": "...", "zh": "..."}) or as plain text. */
public final class TitleUtil {
    private TitleUtil() {
    }

    /** The title in the device's language, else in English, else the first one; plain text as it is. */
    public static String getTitle(String title) {
        if (title == null) {
            return "";
        }
        String text = title.trim();
        if (!text.startsWith("{")) {
            return title;
        }
        try {
            JSONObject json = new JSONObject(text);
            String language = Locale.getDefault().getLanguage();
            if (json.has(language)) {
                return json.optString(language);
            }
            if (json.has("en")) {
                return json.optString("en");
            }
            return json.keys().hasNext() ? json.optString(json.keys().next()) : "";
        } catch (Exception e) {
            return title;
        }
    }
}
