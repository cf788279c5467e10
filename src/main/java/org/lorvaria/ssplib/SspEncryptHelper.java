/*
 * Serializes a JSON object, DES-encrypts it with a fixed key through CipherUtil, and
 * Base64-encodes the resulting bytes. A failure in either step returns an empty string instead of
 * throwing.
 */
package org.lorvaria.ssplib;

import android.util.Base64;

import org.json.JSONObject;

import app.ads.camera.module.StringDecryptor;

public class SspEncryptHelper {
    public static final String DES_SECRET = StringDecryptor.decrypt("");
    public static final boolean DEBUG = false;
    public static final String TAG = StringDecryptor.decrypt("");

    public static String encryptJson(JSONObject object) {
        String json;
        try {
            json = object.toString();
        } catch (Exception e) {
            return "";
        }

        String secret = DES_SECRET;
        try {
            // Flag 1 is Base64.NO_PADDING, so the output has no trailing '=' characters.
            return Base64.encodeToString(CipherUtil.DES_encrypt(json, secret), 1);
        } catch (Exception e) {
            return "";
        }
    }
}
