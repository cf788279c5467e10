/*
 * Keeps string values encrypted with CryptoUtils.getKey() in two places: JSON config text read
 * through AppContext2, and named preferences handled by AdStyle. Each setter encrypts before
 * storing and each getter decrypts after reading. A getter returns null when the filename, key or
 * context is empty or null, when the entry is missing or empty, or when any step throws. The file
 * methods lock on the class object, while the preference methods take no lock.
 */
package com.alipay.apmobilesecuritysdk.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.sdk.core.base.util.TextUtils2;
import app.core.security.sdk.crypto.CryptoUtils;
import app.core.security.sdk.storage.AdStyle;
import app.core.security.sdk.storage.AppContext2;
import u91cu91cu923u941u932u94du91c.u924u923u91cu941u921u924u924.u91cu923u91cu941u923u921u923u91c.u921u941u930u94bu91cu94bu932u91cu91c.u932u932u94du924u932.StorageState;

public class ConfigStore {

	public static void saveToFile(String filename, String key, String value) {
		synchronized (ConfigStore.class) {
			if (TextUtils2.isEmpty(filename) || TextUtils2.isEmpty(key)) {
				return;
			}

			try {
				String jsonString = AppContext2.read(filename);
				JSONObject json = new JSONObject();
				// check if config file contains the data
				if (TextUtils2.isNotEmpty(jsonString)) {
					try {
						json = new JSONObject(jsonString);
					} catch (Exception e) {
						json = new JSONObject();
					}
				}
				// Putting a key that already exists replaces its old value.
				json.put(key, CryptoUtils.encrypt(CryptoUtils.getKey(), value));
				json.toString();
				// System Properties
				try {
					// Errors are swallowed so that the external-storage cleanup below still runs.
					System.clearProperty(filename);
				} catch(Throwable e) {
				}
				// remove the copy on external storage
				if (StorageState.isMounted()) {
					// The mount state is checked again just before the file is touched.
					String path = ".SystemConfig" + File.separator + filename;
					try {
						if (StorageState.isMounted()) {
							File file = new File(Environment.getExternalStorageDirectory(), path);
							if (file.exists() && file.isFile()) {
								file.delete();
							}
						}
					} catch (Exception e2) {
					}
				}
			} catch (Throwable e) {
			}
		}
	}

	/**
	 * Reads the encrypted value stored under the key in the config file and decrypts it.
	 * Returns null if it is missing.
	 */
	public static String getJsonValue(String filename, String key) {

		synchronized (ConfigStore.class) {
			if (TextUtils2.isEmpty(filename) || TextUtils2.isEmpty(key)) {
				return null;
			}

			try {
				String result = null;
				String jsonString = AppContext2.read(filename);
				if (TextUtils2.isEmpty(jsonString)) {
					return null;
				}

				JSONObject json = new JSONObject(jsonString); 
				// getString throws when the key is absent, and the catch below turns that into
				// null.
				result = json.getString(key); 

				if (TextUtils2.isEmpty(result)) {
					return null;
				} else {
					return CryptoUtils.decrypt(CryptoUtils.getKey(), result);
				}
			} catch (Throwable e) {
			}
		}
		return null;

	}

	public static void putPrefValue(Context context, String PreName, String key, String value) {
		if (TextUtils2.isEmpty(PreName) || TextUtils2.isEmpty(key)) {
			return;
		}
		if (context == null) {
			return;
		}
		try {
			String enValue = CryptoUtils.encrypt(CryptoUtils.getKey(), value);
			Map<String, String> map = new HashMap<String, String>();
			map.put(key, enValue);
			// Only the one encrypted entry is passed under the preference name.
			AdStyle.put(context, PreName, map);
		} catch (Throwable e) {
		}
	}

	public static String getPrefValue(Context context, String PreName, String key) {
		String ret = null;
		if (context == null) {
			return ret;
		}
		if (TextUtils2.isEmpty(PreName) || TextUtils2.isEmpty(key)) {
			return ret;
		}
		try {
			// The empty-string default makes a missing key fall into the empty check and return
			// null.
			String value = AdStyle.getValue(context, PreName, key, "");
			if (TextUtils2.isEmpty(value)) {
				return null;
			}
			ret = CryptoUtils.decrypt(CryptoUtils.getKey(), value);
		} catch (Throwable e) {
		}
		return ret;
	}

}
