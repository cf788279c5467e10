/*
 * Holds the rating-prompt settings: an enable flag and a list of integer trigger counts. A single
 * instance is built during class initialization through the holder, and its constructor loads the
 * config at once. It reads first from a stream opened by CacheSync and then, only if that leaves
 * no triggers, from the bundled asset of the same name. Read and parse errors are swallowed, so if
 * both sources fail, enable stays 0 and the trigger list stays empty.
 */
package app.score;

import android.content.Context;
import android.content.res.AssetManager;

import com.bramerel.edit.free.CameraApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.cache7.CacheSync;

/**
 * AppMarket 评分配置信息
 */
public final class ScoreConfig {

    /**
     * 单例
     */
    public static final class ScoreConfigHolder {
        public static final ScoreConfigHolder INSTANCE = new ScoreConfigHolder();

        public final static ScoreConfig config = new ScoreConfig();

        public ScoreConfig getConfig() {
            return config;
        }
    }


    public static final ScoreConfigCompanion Companion = new ScoreConfigCompanion(null);
    /**
     * Reading the holder forces it to initialize, which constructs the config and runs loadConfig
     * inside class initialization.
     */
    public static final ScoreConfig instance = ScoreConfigHolder.INSTANCE.getConfig();
    public int enable;
    /**
     * Only the key "trigger" is ever stored here, and getTriggers reads it back.
     */
    public final HashMap<String, List<Integer>> triggerMap = new HashMap<>();

    public ScoreConfig() {
        loadConfig();
    }

    public ScoreConfig(DefaultConstructorMarker marker) {
        this();
    }


    public static final class ScoreConfigCompanion {

        public ScoreConfigCompanion() {
        }

        public ScoreConfigCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public ScoreConfig getInstance() {
            return ScoreConfig.getInstance();
        }
    }


    public static ScoreConfig getInstance() {
        return instance;
    }


    /**
     * 读取asset信息
     *
     * @param fileName 文件名
     * @param context  上下文
     */
    public String readAssetText(String fileName, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                // Lines are joined with no separator. On IOException the text read so far,
                // possibly empty, is returned, and parsing it then fails.
                stringBuilder.append(line);
            }
        } catch (IOException ioException) {
            ioException.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public String readStream(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        while (reader.ready()) {
            sb.append(reader.readLine());
        }
        String configContent;
        configContent = sb.toString();
        return configContent;
    }

    public void loadConfig() {
        String configContent;
        Context applicationContext = CameraApp.Companion.getInstance();
        InputStream in = CacheSync.INSTANCE.openStream("app_market_score_config.json");
        try {
            try {
                if (in != null) {
                    configContent = readStream(in);
                    parseConfigDefault(this, new JSONObject(configContent), false, 2, null);
                }
            } catch (Exception ignore) {
            }
        } finally {
            if (in != null) {
                try {
                    // A failure to close is rethrown unchecked through sneakyThrow and propagates
                    // out of loadConfig and the constructor.
                    in.close();
                } catch (IOException e) {
                    // 关闭失败时原样抛出，不声明受检异常
                    throw sneakyThrow(e);
                }
            }
        }
        try {
            // The asset is only a fallback: any nonempty trigger list from the stream is kept,
            // even when its enable flag is 0.
            if (getTriggers().isEmpty()) {
                configContent = readAssetText("app_market_score_config.json", applicationContext);
                parseConfig(new JSONObject(configContent), true);
            }
        } catch (Exception ignore) {
        }
    }

    public static void parseConfigDefault(ScoreConfig scoreConfig, JSONObject configObject, boolean flag, int mask, Object object) {
        JSONObject configJson = configObject;
        // Bit 2 of mask replaces the given flag with false, and loadConfig passes 2.
        if ((mask & 2) != 0) {
            flag = false;
        }
        scoreConfig.parseConfig(configJson, flag);
    }

    /**
     * 解析配置文件
     *
     * @param flag true 表示来自本地 asset 配置（未使用）
     */
    public void parseConfig(JSONObject configObj, boolean flag) {
        // A missing "enable" yields 0. A missing "trigger" array leaves any earlier list in place
        // rather than clearing it.
        enable = configObj.optInt("enable");
        JSONArray jsonArray = configObj.optJSONArray("trigger");
        if (jsonArray != null) {

            triggerMap.put("trigger", parseTriggers(jsonArray));
        }
    }

    public boolean isEnabled() {
        return enable == 1;
    }

    public List<Integer> parseTriggers(JSONArray triggerArrayJson) {
        List<Integer> result = new ArrayList<>();
        // length is the last index. For three elements it is 2, so the body runs with i = 0, 1 and
        // 2 and stops when the check 2 < 2 fails. Non-numeric entries become 0 through optInt.
        int length = triggerArrayJson.length() - 1;
        if (length >= 0) {
            int i = 0;
            do {
                result.add(triggerArrayJson.optInt(i));
            } while (i++ < length);
        }
        return result;
    }

    public List<Integer> getTriggers() {
        List<Integer> list = triggerMap.get("trigger");
        // The result is never null: an empty list is returned when no triggers were parsed.
        return list != null ? list : CollectionsKt.emptyList();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
