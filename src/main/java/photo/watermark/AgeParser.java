/*
 * Pulls the leading integer from an age label such as "30岁" and turns any unparsable text into -1.
 */
package photo.watermark;

import kotlin.text.StringsKt;

public final class AgeParser {
    public static int parseAge(String cate) {
        // keep only the number in front of the "岁" suffix
        int endPos = StringsKt.indexOf(cate, "岁", 0, false);
        // A suffix at index 0 is not cut, so "岁" alone is parsed whole, fails and yields -1.
        if (endPos > 0) {
            cate = cate.substring(0, endPos);
        }
        return parseIntSafe(cate);
    }

    public static int parseIntSafe(String str) {
        // Any exception, including the one for null or empty input, maps to -1.
        try {
            return Integer.parseInt(str);
        } catch (Exception ignored) {
            return -1;
        }
    }
}
