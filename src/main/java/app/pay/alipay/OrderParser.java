package app.pay.alipay;

import java.util.LinkedHashMap;
import java.util.Map;

/** Reads an Alipay order string ({@code k1="v1"&k2=v2...}) into its fields, quotes taken off. */
public final class OrderParser {
    private OrderParser() {
    }

    public static Map<String, String> parse(String orderInfo) {
        Map<String, String> map = new LinkedHashMap<>();
        if (orderInfo == null || orderInfo.isEmpty()) {
            return map;
        }
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String value = pair.substring(eq + 1);
            if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            map.put(pair.substring(0, eq), value);
        }
        return map;
    }
}
