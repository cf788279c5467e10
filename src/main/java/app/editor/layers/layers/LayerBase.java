package app.editor.layers.layers;

import java.util.LinkedHashMap;
import java.util.Map;

/** A layer of the layered editor with its named properties (opacity, blend, offsets ...). */
public class LayerBase {
    public final Properties properties = new Properties();

    public final Properties getProperties() {
        return properties;
    }

    /** A layer's properties by name, in the order they were set. */
    public static final class Properties {
        public final Map<String, Object> values = new LinkedHashMap<>();

        /**
         * The properties as "name=value" lines; {@code pad} aligns the values, {@code log} writes
         * the text to the log as well.
         */
        public String dump(boolean log, boolean pad) {
            int width = 0;
            if (pad) {
                for (String name : values.keySet()) {
                    width = Math.max(width, name.length());
                }
            }
            StringBuilder out = new StringBuilder();
            for (Map.Entry<String, Object> e : values.entrySet()) {
                StringBuilder name = new StringBuilder(e.getKey());
                while (name.length() < width) {
                    name.append(' ');
                }
                out.append(name).append('=').append(e.getValue()).append('\n');
            }
            if (log) {
                android.util.Log.d("LayerBase", out.toString());
            }
            return out.toString();
        }
    }
}
