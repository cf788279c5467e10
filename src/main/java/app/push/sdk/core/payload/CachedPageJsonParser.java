package app.push.sdk.core.payload;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.camera.module.StringDecryptor;
import app.broadcast.EntryContract;
import app.broadcast.EntryContract.CachedPage;

public class CachedPageJsonParser {

    public static EntryContract.CachedPage parseCachedPage(String jsonData) {
        CachedPage entry = new CachedPage();
        try {
            JSONObject sysObj = new JSONObject(jsonData);
            entry.likes = Integer.parseInt(sysObj.optString(StringDecryptor.decrypt("")));
            entry.materials = Integer.parseInt(sysObj.optString(StringDecryptor.decrypt("")));
            entry.title = sysObj.optString(StringDecryptor.decrypt(""));
            entry.account = sysObj.optString(StringDecryptor.decrypt("")).replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            String ts = sysObj.optString(StringDecryptor.decrypt(""));
            if (ts != null && !TextUtils.equals(ts, StringDecryptor.decrypt(""))) {
                entry.timestamp = Long.parseLong(ts);
            }
            entry.lastModified = entry.timestamp;
            ts = sysObj.optString(StringDecryptor.decrypt(""));
            if (ts != null && !TextUtils.equals(ts, StringDecryptor.decrypt(""))) {
                entry.validUntil = Long.parseLong(ts);
            }
            entry.description = sysObj.optString(StringDecryptor.decrypt(""));
        } catch (JSONException e) {
        }
        if (CachedPage.isExpired(entry)) {
            return null;
        }
        long rowId = entry.saveToDatabase();
        if (rowId <= 0) {
            return null;
        } else {
            return entry;
        }
    }

    public static EntryContract.CachedPage parseCachedPageUnchecked(String jsonData) {
        CachedPage entry = new CachedPage();
        try {
            JSONObject sysObj = new JSONObject(jsonData);
            entry.likes = Integer.parseInt(sysObj.optString(StringDecryptor.decrypt("")));
            entry.materials = Integer.parseInt(sysObj.optString(StringDecryptor.decrypt("")));
            entry.title = sysObj.optString(StringDecryptor.decrypt(""));
            entry.account = sysObj.optString(StringDecryptor.decrypt("")).replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            String ts = sysObj.optString(StringDecryptor.decrypt(""));
            if (ts != null && !TextUtils.equals(ts, StringDecryptor.decrypt(""))) {
                entry.timestamp = Long.parseLong(ts);
            }
            entry.lastModified = entry.timestamp;
            ts = sysObj.optString(StringDecryptor.decrypt(""));
            if (ts != null && !TextUtils.equals(ts, StringDecryptor.decrypt(""))) {
                entry.validUntil = Long.parseLong(ts);
            }
            entry.description = sysObj.optString(StringDecryptor.decrypt(""));
        } catch (JSONException e) {
        }
        return entry;
    }

}
