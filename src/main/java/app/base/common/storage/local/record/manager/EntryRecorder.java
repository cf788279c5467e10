package app.base.common.storage.local.record.manager;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.base.common.record.entry.model.EntryInfo;
import app.cache.util.AppFacade;

/**
 * Local list of saved works, newest first, kept as JSON in shared preferences. Tracking an entry
 * whose key is already listed replaces the old one.
 */
public final class EntryRecorder {
    public static final EntryRecorder INSTANCE = new EntryRecorder();

    private static final String PREFS = "entry_records";
    private static final String KEY_LIST = "list";

    private EntryRecorder() {
    }

    private SharedPreferences prefs() {
        return AppFacade.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public synchronized void track(EntryInfo info) {
        List<EntryInfo> entries = getAll();
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (info.key != null && info.key.equals(entries.get(i).key)) {
                entries.remove(i);
            }
        }
        entries.add(0, info);
        save(entries);
    }

    public synchronized void remove(String key) {
        List<EntryInfo> entries = getAll();
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (key != null && key.equals(entries.get(i).key)) {
                entries.remove(i);
            }
        }
        save(entries);
    }

    public synchronized List<EntryInfo> getAll() {
        List<EntryInfo> entries = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs().getString(KEY_LIST, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.optJSONObject(i);
                if (json != null) {
                    entries.add(EntryInfo.fromJson(json));
                }
            }
        } catch (JSONException e) {
            entries.clear();
        }
        return entries;
    }

    private void save(List<EntryInfo> entries) {
        JSONArray array = new JSONArray();
        try {
            for (EntryInfo entry : entries) {
                array.put(entry.toJson());
            }
        } catch (JSONException e) {
            return;
        }
        prefs().edit().putString(KEY_LIST, array.toString()).apply();
    }
}
