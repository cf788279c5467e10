package app.cache7;

import org.json.JSONException;
import org.json.JSONObject;

import app.cache5.FileRecord;

/**
 * One release a stored cloud record names ({@link CacheBroadcaster#getEvents}): the record's name
 * is the package, its digest and download address those of the package's file.
 */
public class CloudFileRelease extends ConfigView {
    public final FileRecord record;

    public CloudFileRelease(FileRecord record) {
        super(toJson(record));
        this.record = record;
    }

    private static JSONObject toJson(FileRecord record) {
        JSONObject json = new JSONObject();
        try {
            json.put("package", record.name);
            json.put("md5", record.id);
            json.put("url", record.url);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
