package app.info.collect;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

/** The user agent the app's HTTP client sends. */
public final class UserAgent {
    private static volatile String cached;

    private UserAgent() {
    }

    public static String getUserAgent(Context context) {
        String ua = cached;
        if (ua == null) {
            String agent = System.getProperty("http.agent");
            if (TextUtils.isEmpty(agent)) {
                agent = "Dalvik/2.1.0 (Linux; U; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
            }
            StringBuilder printable = new StringBuilder();
            for (int i = 0; i < agent.length(); i++) {
                char ch = agent.charAt(i);
                if (ch > 0x1f && ch < 0x7f) {
                    printable.append(ch);
                }
            }
            ua = printable.toString();
            cached = ua;
        }
        return ua;
    }
}
