package app.cache.model3;

import androidx.annotation.NonNull;

import com.google.common.base.MoreObjects;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.camera.module.StringDecryptor;

public class Setting implements Cloneable {
    @NonNull
    public Integer level;
    public boolean enabled;
    @NonNull public String value;
    @NonNull public Double weight;

    public Setting(boolean enabled, @NonNull Integer level, @NonNull Double weight, @NonNull String value) {
        this.enabled = enabled;
        this.level = level;
        this.weight = weight;
        this.value = value;
    }

    @NonNull
    public static Setting fromJson(@NonNull JSONObject json) throws JSONException {
        boolean enabled = json.getBoolean(StringDecryptor.decrypt(""));
        int level = json.getInt(StringDecryptor.decrypt(""));
        double weight = json.getDouble(StringDecryptor.decrypt(""));
        String value = json.getString(StringDecryptor.decrypt(""));

        return new Setting(enabled, level, weight, value);
    }

    @NonNull
    @Override
    public String toString() {
        return MoreObjects.toStringHelper(StringDecryptor.decrypt(""))
                .add(StringDecryptor.decrypt(""), this.enabled)
                .add(StringDecryptor.decrypt(""), this.level)
                .add(StringDecryptor.decrypt(""), this.weight)
                .add(StringDecryptor.decrypt(""), this.value)
                .toString();
    }

    @Override
    public Setting clone() {
        try {
            Setting clone = (Setting) super.clone();
            clone.level = this.level;
            clone.weight = this.weight;
            clone.value = this.value;
            clone.enabled = this.enabled;
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

    @NonNull
    public Integer getLevel() {
        return this.level;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @NonNull
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(StringDecryptor.decrypt(""), this.enabled);
        json.put(StringDecryptor.decrypt(""), this.level);
        json.put(StringDecryptor.decrypt(""), this.weight);
        json.put(StringDecryptor.decrypt(""), this.value);

        return json;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
