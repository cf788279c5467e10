package app.cache.model3;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class SettingList extends ArrayList<Setting> {
    @NonNull
    public static Optional<SettingList> fromJson(@NonNull String json) {
        try {
            JSONArray arr = new JSONArray(json);
            int arrSize = arr.length();
            if (arrSize == 0) return Optional.absent();

            SettingList s = null;
            for (int i = 0; i < arrSize; i++) {
                Setting a = Setting.fromJson(arr.getJSONObject(i));
                if (s == null) s = new SettingList();
                s.add(a);
            }
            return Optional.fromNullable(s);
        } catch (JSONException jerr) {
            return Optional.absent();
        }
    }

    @NonNull
    public Optional<String> toJson() {
        try {
            JSONArray arr = new JSONArray();
            for (int i = 0; i < this.size(); i++) arr.put(i, this.get(i).toJson());

            return Optional.of(arr.toString());
        } catch (JSONException e) {
            return Optional.absent();
        }
    }
}
