package app.config.loader.model;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import app.cache7.CacheSync;

/**
 * The main dialog's config (its button text and tips), read from the cloud file
 * {@value #FILE}: the copy the config server sent, else the one shipped in the assets.
 */
public final class MainDialogConfig {
    public static final String FILE = "main_dialog.json";

    private static final MainDialogConfig INSTANCE = new MainDialogConfig();

    private volatile MainConfig config;

    private MainDialogConfig() {
    }

    public static MainDialogConfig getInstance() {
        return INSTANCE;
    }

    /** Reads the file again; no file or a broken one leaves no config. */
    public void loadConfig() {
        MainConfig loaded = null;
        try (InputStream in = CacheSync.openStream(FILE)) {
            if (in != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                JSONObject json = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
                loaded = new MainConfig(json.optString("main_dialog_button", null), json.optString("tips", null));
            }
        } catch (IOException | JSONException e) {
            loaded = null;
        }
        config = loaded;
    }

    public MainConfig getConfig() {
        return config;
    }

    /** What the main dialog shows: the button's text and the tips under it (either may be empty). */
    public static final class MainConfig {
        private final String mainDialogButton;
        private final String tips;

        public MainConfig(String mainDialogButton, String tips) {
            this.mainDialogButton = mainDialogButton;
            this.tips = tips;
        }

        public String getMainDialogButton() {
            return mainDialogButton;
        }

        public String getTips() {
            return tips;
        }
    }
}
