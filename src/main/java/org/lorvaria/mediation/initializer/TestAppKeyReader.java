package org.lorvaria.mediation.initializer;

import android.content.Context;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;
import java.util.Properties;

/**
 * Test app keys for debuggable builds, read from the asset file "mediation_test_keys.prop"
 * (one line per network, e.g. {@code PANGOLIN=5001121}). A network without a line keeps its
 * configured key.
 */
public final class TestAppKeyReader {
    public static final String FILE = "mediation_test_keys.prop";

    public enum TestAppKeyOf {
        PANGOLIN,
        BAIDU,
        KW,
        GDT
    }

    private TestAppKeyReader() {
    }

    public static Map<TestAppKeyOf, String> read(Context context) {
        Map<TestAppKeyOf, String> keys = new EnumMap<>(TestAppKeyOf.class);
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open(FILE)) {
            properties.load(in);
        } catch (Exception e) {
            return keys;
        }
        for (TestAppKeyOf network : TestAppKeyOf.values()) {
            String key = properties.getProperty(network.name());
            if (key != null && !key.trim().isEmpty()) {
                keys.put(network, key.trim());
            }
        }
        return keys;
    }
}
