package app.config5;

import android.text.TextUtils;

import com.bramerel.edit.free.CameraApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import app.cache.storage.LocaleUtil;

import app.cache7.CacheSync;

public class CameraShareMsgConfig {
    public static volatile CameraShareMsgConfig instance;
    public String albumUrl;
    public String faceswapUrl;
    public String cameraUrl;
    public String screenshotUrl;
    public String cutoutUrl;
    public String editUrl;
    public Map<String,String> textMap = new HashMap<>();

    public CameraShareMsgConfig() {
        loadConfig();
    }

    /**
     * The whole method is synchronized, so the inner check and lock repeat what that lock already
     * gives.
     */
    public static synchronized CameraShareMsgConfig getInstance() {
        if(instance == null) {
            synchronized (CameraShareMsgConfig.class) {
                if(instance == null) {
                    instance = new CameraShareMsgConfig();
                }
            }
        }
        return instance;
    }

    public final String readStream(InputStream inputStream) throws IOException {
        StringBuilder buffer = new StringBuilder();
        // ready() only reports buffered data, so reading can end before the stream does; readLine
        // also drops line breaks, joining lines.
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        while (reader.ready()) {
            buffer.append(reader.readLine());
        }
        return buffer.toString();
    }

    public String getShareMessage(String pageTag) {
        String text = getLocalizedText();
        String url = getUrlForPage(pageTag);
        // Both a text for the current locale and a URL for the page are needed; otherwise there is
        // no message.
        if(!TextUtils.isEmpty(text) && !TextUtils.isEmpty(url)) {
            return text + "\n" + url;
        }
        return null;
    }

    public final void loadConfig() {
        CameraApp.getGlobalContext();
        InputStream inputStream = null;
        try {
            // Any read or parse failure is swallowed, leaving earlier texts and URLs as they were.
            inputStream = CacheSync.INSTANCE.openInputStream("camera_share_msg.json");
            String content = readStream(inputStream);
            JSONObject jsonObject = new JSONObject(content);
            parseConfig(jsonObject);
        } catch (Exception ignored) {
        } finally {
            if(inputStream != null ) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public final void parseConfig(JSONObject jsonObject) {
        if(jsonObject == null) {
            return;
        }
        // Cleared only once a parsed object arrives, so a failed load keeps the old texts.
        textMap.clear();
        JSONObject textObject = jsonObject.optJSONObject("text");
        // These reads discard their results; only the page URLs below are stored.
        jsonObject.optString("url");
        cutoutUrl = jsonObject.optString("cutout_url");
        jsonObject.optString("sticker_url");
        jsonObject.optString("status_url");
        faceswapUrl = jsonObject.optString("faceswap_url");
        editUrl = jsonObject.optString("edit_url");
        cameraUrl = jsonObject.optString("camera_url");
        screenshotUrl = jsonObject.optString("screenshot_url");
        albumUrl = jsonObject.optString("album_url");
        if(textObject != null) {
            Iterator<String> keys = textObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String text = textObject.optString(key);
                // texts are stored under lower-case locale keys
                textMap.put(key.toLowerCase(), text);
            }
        }
    }

    public  String getLocalizedText() {
        String result;
        Locale locale = LocaleUtil.getLocale();
        // Tries the full locale such as "en_us", then the language alone, then "en"; lookups use
        // lower case to match stored keys.
        String text = locale.toString().toLowerCase();
        result = textMap.get(text);
        if(!TextUtils.isEmpty(result)) {
            return result;
        }
        text = locale.getLanguage().toLowerCase();
        result = textMap.get(text);

        if(!TextUtils.isEmpty(result)) {
            return result;
        }
        text = "en";
        return textMap.get(text);
    }

    public void onFileUpdated(String fileName) {
        // Reloads only when the changed file name contains the share config name.
        if(!TextUtils.isEmpty(fileName) && fileName.contains("camera_share_msg.json")) {
            loadConfig();
        }
    }

    /** The cloud dispatcher's name for onFileUpdated. */
    public void update(String fileName) {
        onFileUpdated(fileName);
    }

    public String getUrlForPage(String pageTag) {
        // A null pageTag throws NullPointerException from the string switch; unknown tags give
        // null.
        switch (pageTag) {
            case "edit_page":
                return editUrl;
            case "cutout_edit_page":
                return cutoutUrl;
            case "photograph_page":
                return cameraUrl;
            case "photos_page":
            case "gallery_detail_page":
                return albumUrl;
            case "screen_shot_ui":
                return screenshotUrl;
            case "faceswap_edit_page":
                return faceswapUrl;
            default:
                return null;
        }
    }
}
