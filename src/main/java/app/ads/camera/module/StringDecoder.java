package app.ads.camera.module;

import app.crypto.xor.XorStringDecoder;

/**
 * 字符串解码器
 */
public final class StringDecoder {
    /**
     * One shared decoder instance serves every call.
     */
    public static final XorStringDecoder decoder = new XorStringDecoder();
    
    /**
     * 解码方法
     * @param encodedString 已加密的字符串
     * @return 解密后的原始字符串
     */
    public static String decode(String encodedString) {
        // 使用解码器解密字符串
        return decoder.decrypt(encodedString, "aj9Um");
    }

    /** The same for a text kept as bytes: the bytes go through {@link #decode(String)} as they are. */
    public static String decode(byte[] encoded) {
        return decode(new String(encoded, java.nio.charset.StandardCharsets.ISO_8859_1));
    }

}
