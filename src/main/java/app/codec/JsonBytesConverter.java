package app.codec;

import org.json.JSONObject;

/**
 * 将 json 字节解析成 JSONObject, 再转换回 String
 *
 */
public class JsonBytesConverter {

    /**
     * 将 inputBytes 按 utf-8 转成字符串再解析成 JSONObject, 再转换回 String;
     * 解析失败时返回 "null"
     * **/
    public static String toJsonString(byte[] data) {
        JSONObject jObject = null;
        try {
            // Any parse or decoding failure leaves jObject null, so callers get the literal text
            // "null" instead of an exception.
            jObject = new JSONObject(new String(data, "utf-8"));
        } catch (Exception e) {
            // no need to handle exception
        }
        return jObject != null ? jObject.toString() : "null";
    }


}
