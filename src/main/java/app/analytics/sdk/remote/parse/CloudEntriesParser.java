package app.analytics.sdk.remote.parse;

import android.text.TextUtils;
import android.util.Base64;

import com.google.common.base.Optional;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.zip.GZIPInputStream;

import app.library.model.CacheEntry;

/**
 * Reads the cloud entries of an SDK answer: {"name": {"url", "label", "ttl", "etag", "token"}, ...},
 * the names the caller asks for only. A compressed answer ({@code compression} not empty) is the
 * Base64 of its gzip. Absent when the data can't be read.
 */
public final class CloudEntriesParser {
    private CloudEntriesParser() {
    }

    public static Optional<Map<String, CacheEntry>> parse(String data, String compression, String key, Predicate<String> wanted) {
        try {
            String text = data;
            if (!TextUtils.isEmpty(compression)) {
                byte[] zipped = Base64.decode(data, Base64.DEFAULT);
                try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(zipped))) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    text = new String(out.toByteArray(), StandardCharsets.UTF_8);
                }
            }
            JSONObject json = new JSONObject(text);
            Map<String, CacheEntry> entries = new LinkedHashMap<>();
            for (Iterator<String> names = json.keys(); names.hasNext(); ) {
                String name = names.next();
                JSONObject item = json.optJSONObject(name);
                if (item == null || !wanted.test(name)) {
                    continue;
                }
                CacheEntry entry = new CacheEntry(name);
                entry.setUrl(item.optString("url", null));
                entry.setLabel(item.optString("label", null));
                entry.setTtl(item.optLong("ttl", 0));
                entry.setEtag(item.optString("etag", null));
                entry.setToken(item.optString("token", null));
                entry.setTimestamp(System.currentTimeMillis());
                entries.put(name, entry);
            }
            return Optional.of(entries);
        } catch (Exception e) {
            return Optional.absent();
        }
    }
}
