package ads.common.core.message;

import app.ads.core.util.StringUtils;

/** An ad network's error message, tagged with its source. */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String format(String tag, String message) {
        return StringUtils.withTag(tag, message);
    }
}
