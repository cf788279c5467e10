package app.ads.camera.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.io.ByteArrayOutputStream;

import app.core.common.common.VipInfo;
import platform.core.common.common.state.MemberState;

/**
 * The user's sign-in and VIP membership state. Rights are only ever taken from what the VIP server
 * confirmed ({@link #updateRights}); they are kept in preferences and checked against the clock
 * on every query, so an expired membership stops granting access by itself.
 */
public final class VipManager {
    public static final VipManager INSTANCE = new VipManager();
    /** The same object under the other names callers use. */
    public static final VipManager instance = INSTANCE;
    public static final VipManager Companion = INSTANCE;
    public static final VipManager companion = INSTANCE;
    public static final VipManager isVip = INSTANCE;

    static final String PREFS = "vip_manager";
    static final String KEY_LEVEL = "vip_level";
    static final String KEY_EXPIRE = "vip_expire_time";
    static final String KEY_TITLE = "vip_title";
    static final String KEY_SUBTITLE = "vip_subtitle";
    static final String KEY_ICON = "vip_icon_url";
    static final String KEY_PROFILE = "profile_id";
    static final String KEY_TOKEN = "session_token";
    /** Name of the cloud config file that carries the VIP card texts. */
    static final String VIP_CONFIG_FILE = "vip_config";

    private Context appContext;
    private int level;
    private long expireTime;
    private String title;
    private String subtitle;
    private String iconUrl;
    private String profileId;
    private String token;

    private VipManager() {
    }

    /** Loads the stored state; called once at startup before anything asks for VIP. */
    public synchronized void init(Context context) {
        if (context == null) {
            return;
        }
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences sp = prefs();
        level = sp.getInt(KEY_LEVEL, 0);
        expireTime = sp.getLong(KEY_EXPIRE, 0L);
        title = sp.getString(KEY_TITLE, null);
        subtitle = sp.getString(KEY_SUBTITLE, null);
        iconUrl = sp.getString(KEY_ICON, null);
        profileId = sp.getString(KEY_PROFILE, null);
        token = sp.getString(KEY_TOKEN, null);
    }

    private SharedPreferences prefs() {
        return appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private void save() {
        if (appContext == null) {
            return;
        }
        prefs().edit()
                .putInt(KEY_LEVEL, level)
                .putLong(KEY_EXPIRE, expireTime)
                .putString(KEY_TITLE, title)
                .putString(KEY_SUBTITLE, subtitle)
                .putString(KEY_ICON, iconUrl)
                .putString(KEY_PROFILE, profileId)
                .putString(KEY_TOKEN, token)
                .apply();
    }

    /** True while the server-confirmed membership has a level and has not expired. */
    public synchronized boolean hasVipAccess() {
        return level > 0 && expireTime > System.currentTimeMillis();
    }

    public boolean isVip() {
        return hasVipAccess();
    }

    /** Paid content is unlocked for a running membership only. */
    public boolean isUnlocked() {
        return hasVipAccess();
    }

    /** The membership level while it runs, 0 otherwise. */
    public synchronized int getVipLevel() {
        return hasVipAccess() ? level : 0;
    }

    /** The stored membership record, or null when the server never confirmed one. */
    public synchronized VipInfo getVipInfo() {
        if (level <= 0 && expireTime <= 0L) {
            return null;
        }
        return new VipInfo(level, expireTime, title, subtitle, iconUrl);
    }

    /** The signed-in user's membership state, or null when nobody is signed in. */
    public synchronized MemberState getMemberState() {
        if (!isLoggedIn()) {
            return null;
        }
        return new MemberState(hasVipAccess(), expireTime);
    }

    /**
     * Stores the rights the VIP server reported: {@code level} 0 means none, {@code endTime} is the
     * expiry in milliseconds.
     */
    public synchronized void updateRights(int level, long endTime) {
        this.level = Math.max(0, level);
        this.expireTime = endTime;
        save();
    }

    /**
     * The account's VIP status flag as the account server last stored it ("vip_status_sp"); 0
     * when none was stored.
     */
    public int getVipStatus() {
        if (appContext == null) {
            return 0;
        }
        return appContext.getSharedPreferences("vip_status_sp", Context.MODE_PRIVATE).getInt("key_vip_status", 0);
    }

    public synchronized boolean isLoggedIn() {
        return !TextUtils.isEmpty(profileId);
    }

    public synchronized String getProfileId() {
        return profileId;
    }

    /** Records a completed sign-in. */
    public synchronized void onLogin(String profileId, String token) {
        this.profileId = profileId;
        this.token = token;
        save();
    }

    /**
     * Signs out: the session and the membership bound to it are dropped. The callback hears
     * onStart, then onSuccess with the profile id that was signed in, then onFinish.
     */
    public void logout(Context context, AdStyle callback) {
        if (callback != null) {
            callback.onStart();
        }
        String oldProfile;
        synchronized (this) {
            if (appContext == null && context != null) {
                init(context);
            }
            oldProfile = profileId;
            profileId = null;
            token = null;
            level = 0;
            expireTime = 0L;
            save();
        }
        if (callback != null) {
            callback.onSuccess(oldProfile);
            callback.onFinish();
        }
    }

    /**
     * The session cookie the app's own servers get with a request to {@code url}; null when
     * nobody is signed in.
     */
    public synchronized String handleUrl(Context context, String url) {
        if (appContext == null && context != null) {
            init(context);
        }
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(token)) {
            return null;
        }
        return "token=" + token;
    }

    /**
     * A cloud config file was updated; when it is the VIP config, its card texts (title, subtitle,
     * icon_url) replace the stored ones. Rights are never taken from it.
     */
    public void onFileChanged(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (!file.getName().startsWith(VIP_CONFIG_FILE) || !file.isFile()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(readText(file));
            synchronized (this) {
                title = json.optString("title", title);
                subtitle = json.optString("subtitle", subtitle);
                iconUrl = json.optString("icon_url", iconUrl);
                save();
            }
        } catch (Exception ignored) {
        }
    }

    private static String readText(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
