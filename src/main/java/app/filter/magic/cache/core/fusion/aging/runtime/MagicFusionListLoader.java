package app.filter.magic.cache.core.fusion.aging.runtime;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import photo.watermark.magic.module.feature.function.record.RecordItem;
import app.cache.util.AppFacade;
import app.cache7.CacheSync;

/**
 * Loads a list of record items from the bundled "magic_fusion.json" and keeps the parsed result;
 * result stays null until a load succeeds.
 */
public final class MagicFusionListLoader {

    public RecordItemGroup result;

    public final RecordItemGroup getResult() {
        return result;
    }

    /**
     * Returns null when the top-level "id" is empty, "data" is missing, or no entry of "data" is a
     * JSON object; otherwise every object entry becomes one item, in array order.
     */
    public final RecordItemGroup parse(JSONObject json) {
        String id = json.optString("id");
        if (id == null || id.length() == 0) {
            return null;
        }
        ArrayList<RecordItem> items = new ArrayList<>();
        JSONArray array = json.optJSONArray("data");
        if (array == null) {
            return null;
        }
        int count = array.length();
        if (count > 0) {
            for (int i = 0; i < count; ++i) {
                JSONObject o = array.optJSONObject(i);
                if (o != null) {
                    String _id = o.optString("id");
                    String _title = o.optString("title");
                    String _icon = o.optString("icon");
                    String _originIcon = o.optString("origin_icon");
                    // Entries read from the file are built with 120 as the ninth argument, unlike
                    // the 96 and 247 used in the preview classes.
                    items.add(new RecordItem(_id, _title, _icon, null, null, null, null, _originIcon, 120, null));
                }
            }
        }
        if (items.isEmpty()) {
            return null;
        }
        return new RecordItemGroup(id, items);
    }

    /**
     * Any exception while reading or parsing is swallowed and leaves the previous result in place,
     * so a bad file never clears an earlier result.
     */
    public final void load() {
        try {
            AppFacade.getContext();
            InputStream ins = CacheSync.INSTANCE.open("magic_fusion.json");
            if (ins != null) {
                try {
                    String str = readStream(ins);
                    JSONObject json = new JSONObject(str);
                    result = parse(json);
                } catch (Exception ex) {
                    // an unreadable or malformed file leaves the result unchanged
                } finally {
                    if (ins != null) {
                        ins.close();
                    }
                }
            }
        } catch (Throwable t) {
            // Failures outside the inner try, such as opening the file or closing the stream, are
            // rethrown unchanged without being wrapped.
            throw sneakyThrow(t);
        }
    }

    public final String readStream(InputStream ins) throws IOException {
        final StringBuilder sb = new StringBuilder();
        BufferedReader br = new BufferedReader(new InputStreamReader(ins));
        // Reading stops once ready() reports false, and line breaks are dropped, so lines are
        // concatenated directly before JSON parsing.
        while (br.ready()) {
            String readLine = br.readLine();
            sb.append(readLine);
        }
        String resl = sb.toString();
        return resl;
    }

    /** Rethrows the given throwable unchanged without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
