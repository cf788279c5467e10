package app.cache.util.common;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** The app's identity towards a server: a signature of the package, the client id and an extra value. */
public class AppInfo {
    private static final AppInfo INSTANCE = new AppInfo();

    public static AppInfo getInstance() {
        return INSTANCE;
    }

    /** MD5 (hex) of the package name, the client id and the extra value. */
    public String getSign(Context context, String clientId, String extra) {
        String text = context.getPackageName() + (clientId == null ? "" : clientId) + (extra == null ? "" : extra);
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
