package app.cache.util.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import app.ads.camera.module.StringDecryptor;

public class AdLoader {
  public static final String TABLE = StringDecryptor.decrypt("");
  public static final String PATH;
  private static final int STATE_NONE = 0;
  private static final int STATE_AVAILABLE = 1;
  private static final int STATE_UNAVAILABLE = 2;
  public static int state;

  static {
    // These decoded values are not kept.
    StringDecryptor.decrypt("");
    StringDecryptor.decrypt("");
    StringDecryptor.decrypt("");
    StringDecryptor.decrypt("");
    StringDecryptor.decrypt("");
    StringDecryptor.decrypt("");
    StringDecryptor.decrypt("");
    StringDecryptor.decrypt("");
    PATH = StringDecryptor.decrypt("");
    StringDecryptor.decrypt("");
    state = STATE_NONE;
  }

  public static final String getAuthority(Context context) {
    return StringDecryptor.decrypt("") + context.getPackageName();
  }

  public static final String buildUri(Context context, String path) {
    return StringDecryptor.decrypt("") + getAuthority(context)
        + StringDecryptor.decrypt("") + path + StringDecryptor.decrypt("");
  }

  // Probes the content provider once; a failed query leaves the state unset so it is retried.
  public static boolean isAvailable(final Context context) {
    if (STATE_NONE == state) {
      final Uri uri = Uri.parse(buildUri(context, PATH) + StringDecryptor.decrypt("") + TABLE
          + StringDecryptor.decrypt(""));
      Cursor c = null;
      try {
        c = context.getContentResolver().query(uri, null, null, null, null);
        state = null == c ? STATE_UNAVAILABLE : STATE_AVAILABLE;
      } catch (final Exception ignored) {
      } finally {
        if (null != c) {
          c.close();
        }
      }
    }
    return STATE_AVAILABLE == state;
  }

  public static class PrefsHelper {
    public static SharedPreferences getPrefs(Context context) {
      Context ctx = context.getApplicationContext();
      if (ctx == null) {
        ctx = context;
      }
      return ctx.getSharedPreferences(
          StringDecryptor.decrypt(""),
          Context.MODE_MULTI_PROCESS);
    }

    public static
    String getString(Context context, String key, String defValue) {
      SharedPreferences prefs = getPrefs(context);
      return prefs.getString(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
      String defValueTmp = String.valueOf(defValue);
      String value = getString(context, key, defValueTmp);
      Boolean bool = false;
      try {
        bool = Boolean.valueOf(value);
      } catch (final Exception ignored) {
      }
      return bool;
    }
  }

}
