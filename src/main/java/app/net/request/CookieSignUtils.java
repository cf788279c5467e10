package app.net.request;

import android.content.Context;
import android.text.TextUtils;

import app.ads.camera.module.StringDecryptor;
import app.account.sync.AccountRecord;
import app.cache.store.error.CacheException;

import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

public class CookieSignUtils {

    public static final String KEY_UID;
    public static final String KEY_SIGN;
    public static final String KEY_TOKEN;
    public static final String KEY_RESULT;

    static {
        StringDecryptor.decrypt("");
        KEY_UID = StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        KEY_SIGN = StringDecryptor.decrypt("");
        KEY_TOKEN = StringDecryptor.decrypt("");
        KEY_RESULT = StringDecryptor.decrypt("");
    }

    public static String signAndEncode(
            Context context, String key, String value,
            String signAppendKeyString, byte[] content) throws CacheException {

        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(signAppendKeyString)) {
            return null;
        }

        long keyValue = RequestChecksum.checksum(content);
        if (keyValue < 0) {
            throw new CacheException(StringDecryptor.decrypt(""));
        }

        String uid = app.cache.util.common.StringDecoder.decode(value);
        if (uid == null) {
            throw new CacheException(StringDecryptor.decrypt(""));
        }

        long codeValue = RequestChecksum.checksum(signAppendKeyString.getBytes());
        if (codeValue < 0) {
            throw new CacheException(StringDecryptor.decrypt(""));
        }

        String signString = CookieSignatureCipher.encrypt(StringDecryptor.decrypt("")
                + (codeValue ^ keyValue)
                + StringDecryptor.decrypt("")
                + uid, key);
        if (signString == null) {
            return null;
        }
        try {
            value = URLEncoder.encode(value, StringDecryptor.decrypt(""));
            signString = URLEncoder.encode(signString, StringDecryptor.decrypt(""));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(signString)) {
            return null;
        }
        return KEY_UID + StringDecryptor.decrypt("") + value + StringDecryptor.decrypt("")
                + StringDecryptor.decrypt("")
                + StringDecryptor.decrypt("") + signString;
    }

    public static String[] verifyAndSplit(String value, String signAppendKeyString) {

        String[] signs = value.split(StringDecryptor.decrypt(""));
        if (signs == null || signs.length < 2) {
            return null;
        }
        String sign = signs[0];
        String id = signs[1];
        String userId;
        try {
            userId = URLDecoder.decode(signAppendKeyString, StringDecryptor.decrypt(""));
        } catch (Exception e) {
            return null;
        }
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        if (sign.equals(app.cache.util.common.StringDecoder.decode(userId)) && TextUtils.isDigitsOnly(id)) {
            return new String[]{userId, id};
        }
        return null;
    }

    public static String buildSignedValue(Context context, String name, String userId,
                                          String prefix, String text, boolean isDecode) throws CacheException {

        if (isDecode) {
            try {
                text = URLDecoder.decode(text, StringDecryptor.decrypt(""));
            } catch (UnsupportedEncodingException e) {
            }
        }
        return signAndEncode(context, name, userId, prefix, text.getBytes());
    }

    public static Map<String, String> parseHeaderPairs(String value) {
        if (TextUtils.isEmpty(value)) {
            return Collections.emptyMap();
        }
        try {
            String[] pairs = value.split(StringDecryptor.decrypt(""));
            Map<String, String> valueMap = new HashMap<>();
            String[] itemPairs;
            for (String pair : pairs) {
                if (TextUtils.isEmpty(pair)) {
                    continue;
                }
                itemPairs = pair.split(StringDecryptor.decrypt(""));
                if (itemPairs == null || itemPairs.length != 2) {
                    continue;
                }
                valueMap.put(itemPairs[0], itemPairs[1]);
            }
            return valueMap;
        } catch (Exception e) {
        }

        return Collections.emptyMap();
    }

    public static String encodeCookie(Context context, AccountRecord account, String value)
            throws CacheException {
        if (account == null) {
            throw new CacheException(StringDecryptor.decrypt(""));
        }
        String userId = AccountCookieParts.getName(account);
        String name = AccountCookieParts.getToken(account);
        String value0 = AccountCookieParts.getSecret(account);
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(name) || TextUtils.isEmpty(value0)) {
            throw new CacheException(StringDecryptor.decrypt(""));
        } else {
            return signAndEncode(context, name, userId, value0,
                    value.getBytes(Charset.forName(StringDecryptor.decrypt(""))));
        }
    }

    public static Map<String, String> parseCookies(Headers headers, String value) {
        Map<String, String> result = new HashMap<>();
        if (headers != null) {
            List<String> cookies = headers.values(StringDecryptor.decrypt(""));
            if (cookies != null) {
                for (String cookie : cookies) {
                    if (TextUtils.isEmpty(cookie)) {
                        continue;
                    }
                    final Map<String, String> cookiesMap = parseHeaderPairs(cookie);
                    String id = cookiesMap.get(KEY_UID);
                    String sign = cookiesMap.get(KEY_SIGN);
                    String token = cookiesMap.get(KEY_TOKEN);
                    if (!TextUtils.isEmpty(id)) {
                        result.put(KEY_UID, id);
                    }
                    if (!TextUtils.isEmpty(sign)) {
                        result.put(KEY_SIGN, sign);
                    }
                    if (!TextUtils.isEmpty(token)) {
                        result.put(CookieSignUtils.KEY_TOKEN, token);
                    }
                }
            }
        }
        final CookieManager cookieManager = new CookieManager();
        CookieHandler.setDefault(cookieManager);
        cookieManager.getCookieStore().removeAll();
        String sign = result.get(KEY_SIGN);
        String id = result.get(KEY_UID);
        String token = result.get(KEY_TOKEN);
        if (token != null) {
            try {
                result.put(CookieSignUtils.KEY_TOKEN, URLDecoder.decode(token, StringDecryptor.decrypt("")));
            } catch (UnsupportedEncodingException e) {
            }
        }
        if (result.get(KEY_UID) == null || result.get(KEY_SIGN) == null) {
            return result.size() == 0 ? null : result;
        }
        String signValue;
        try {
            signValue = URLDecoder.decode(sign, StringDecryptor.decrypt(""));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
        String signDecryptResult = CookieSignatureCipher.decrypt(signValue, value);
        if (signDecryptResult == null) {
            return null;
        }
        String[] decryptSign = verifyAndSplit(signDecryptResult, id);
        if (decryptSign == null) {
            return null;
        }
        result.put(KEY_RESULT, decryptSign[1]);
        result.put(KEY_UID, decryptSign[0]);
        return result;
    }

    public static Map<String, String> parseTokenCookie(Headers headers) {
        Map<String, String> result = new HashMap<>();
        if (headers != null) {
            List<String> cookies = headers.values(StringDecryptor.decrypt(""));
            if (cookies != null) {
                for (String cookie : cookies) {
                    if (TextUtils.isEmpty(cookie)) {
                        continue;
                    }
                    final Map<String, String> cookiesMap = parseHeaderPairs(cookie);
                    String token = cookiesMap.get(KEY_TOKEN);
                    if (!TextUtils.isEmpty(token)) {
                        result.put(CookieSignUtils.KEY_TOKEN, token);
                    }
                }
            }
        }
        final CookieManager cookieManager = new CookieManager();
        CookieHandler.setDefault(cookieManager);
        cookieManager.getCookieStore().removeAll();
        String token = result.get(KEY_TOKEN);
        if (token != null) {
            try {
                result.put(CookieSignUtils.KEY_TOKEN, URLDecoder.decode(token, StringDecryptor.decrypt("")));
            } catch (UnsupportedEncodingException e) {
                return null;
            }
        } else {
            return null;
        }
        return result;
    }
}
