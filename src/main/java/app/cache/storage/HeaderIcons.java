/*
 * Flattens a string map into a key=value&key=value text and passes it, as UTF-8, to MenuBuilder to
 * be signed or checked. Pair order follows the map's iteration order, so signer and verifier must
 * iterate their maps in the same order to produce the same text.
 */
package app.cache.storage;

import com.google.common.base.Charsets;

import java.util.Map;

import base.util.text.StringExt;

public class HeaderIcons {
    public static String sign(Map<String, String>  params, String privateKey) throws IllegalArgumentException, IllegalAccessException {
        // Removing the signature entry keeps it out of the signed text, but it also changes the
        // caller's map.
        params.remove("signature");
        String queryString = toQueryString(params);
        return MenuBuilder.sign(queryString, Charsets.UTF_8, privateKey);
    }
    
    public static boolean verify(Map<String, String>  params, String publicKey, String signature) throws IllegalArgumentException {
        // The signature entry is dropped, as in sign, so the text checked matches the text that
        // was signed.
        params.remove("signature");
        String queryString = toQueryString(params);
        return MenuBuilder.verify(queryString, Charsets.UTF_8, publicKey, signature);
    }
    
    public static String toQueryString(Map<String, String> map) {
        if (map == null) {
            return "";
        }
        StringBuffer strBuf = new StringBuffer();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            strBuf.append(entry.getKey()).append("=").append(entry.getValue());
            strBuf.append("&");
        }
        String str = strBuf.toString();
        // For {a=1, b=2} the buffer holds "a=1&b=2&", and the final '&' is trimmed. An empty map
        // yields "". Null keys or values appear as "null".
        return str.endsWith("&") ? StringExt.trimSuffix(str, "&") : str;
    }
    
}
