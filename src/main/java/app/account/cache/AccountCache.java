package app.account.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

import org.json.JSONObject;
import org.n.account.core.data.DbProvider;

import app.ads.camera.module.StringDecryptor;
import app.login.callback.LoginCallback;
import app.account.sync.AccountRecord;
import app.account.sync.RequestDispatcher;
import app.cache.store.error.CodedCacheException;
import app.sdk.account.internal.login.CutoutSticker;
import app.sdk.login.flow.permission.LoginListener;
import app.auth.login.RequestSender;
import app.cache.net.SessionStore;
import app.cache.db.CacheDao;
import app.cache.db.PackageBroadcaster;
import app.net.request.RequestUtils;

public class AccountCache {
    static {
        // Decodes one string at class load; the result is not kept.
        StringDecryptor.decrypt("");
    }

    public static void loadAccount(Context context, LoginListener listener) {
        if (!RequestUtils.isEnabled(11)) return;
        if (queryAccount(context) != null) return;

        try {
            CutoutSticker.Factory.create(context, 11).start(listener);
        } catch (CodedCacheException e) {
            e.printStackTrace();
        }
    }

    /** The stored account of {@link #queryAccount}, under the name the VIP helper reads it by. */
    public static AccountRecord loadAccount(Context context) {
        return queryAccount(context);
    }

    /** Signs the account in when none is stored: {@link #loadAccount(Context, LoginListener)}. */
    public static void syncAccount(Context context, LoginListener listener) {
        loadAccount(context, listener);
    }

    public static void fetchAccount(final Context context, final LoginCallback<AccountRecord> callback) {
        AccountRecord account = queryAccount(context);
        if (account != null && account.userInfo == null) {
            RequestSender requestSender = new RequestSender(context);
            requestSender.loadUserInfo(new LoginCallback<AccountRecord>() {
                @Override
                public void onFinish() {
                    if (callback != null) callback.onFinish();
                }

                @Override
                public void onStart() {
                    if (callback != null) callback.onStart();
                }

                @Override
                public void onLoginFailed(int errorCode, String msg) {
                    if (callback != null) callback.onLoginFailed(errorCode, msg);
                }

                @Override
                public void onSuccess(AccountRecord result) {
                    result.save(context);
                    if (callback != null) callback.onSuccess(result);
                }
            });
        }
    }

    public static void clearSession(Context context) {
        ContentValues values;
        try {
            DbProvider.sInitialized = null;
            RequestDispatcher.reset(context);
            SessionStore.getInstance().clear();
            CacheDao.setValue(context, "");
            values = new ContentValues();
        } catch (Exception e) {
            PackageBroadcaster.sendBroadcast(context, StringDecryptor.decrypt(""));
            return;
        }
        String key = StringDecryptor.decrypt("");
        try {
            values.put(key, 0);
            context.getApplicationContext().getContentResolver().update(DbProvider.getMainUri(context), values, StringDecryptor.decrypt(""), null);
        } catch (Exception e) {
        }
        PackageBroadcaster.sendBroadcast(context, StringDecryptor.decrypt(""));
    }

    public static String getPackageKey(Context context) {
        return context.getPackageName() + StringDecryptor.decrypt("");
    }

    public static AccountRecord parseAccount(Context context, JSONObject json, Map<String, String> map, int type) {
        try {
            AccountRecord account = new AccountRecord();
            JSONObject userObj = json.getJSONObject(StringDecryptor.decrypt(""));
            String account_id = userObj.getString(StringDecryptor.decrypt(""));
            String nickname = userObj.optString(StringDecryptor.decrypt(""));
            String avatar = null;
            if (type == 3 || type == 14) avatar = userObj.optString(StringDecryptor.decrypt(""));
            String channel = userObj.optString(StringDecryptor.decrypt(""));
            userObj.optInt(StringDecryptor.decrypt(""));
            if (type != 14) {
                userObj.optString(StringDecryptor.decrypt(""));
            } else {
                TextUtils.isEmpty(userObj.optString(StringDecryptor.decrypt("")));
            }
            String token = userObj.has(StringDecryptor.decrypt(""))?userObj.getString(StringDecryptor.decrypt("")):null;
            String openId = userObj.has(StringDecryptor.decrypt(""))?userObj.getString(StringDecryptor.decrypt("")):null;
            if (userObj.has(StringDecryptor.decrypt(""))) {
                Integer.parseInt(userObj.getString(StringDecryptor.decrypt("")));
            }
            account.accountId = account_id;
            account.nickname = nickname;
            account.channel = channel;
            account.token = token;
            account.openId = openId;
            if (map != null) {
                account.extraInfo = map.get(StringDecryptor.decrypt(""));
                if (map.get(StringDecryptor.decrypt("")) != null) account.timestamp = Long.parseLong(map.get(StringDecryptor.decrypt("")));
                account.userInfo = map.get(StringDecryptor.decrypt(""));
            }
            account.type = type;
            account.status = 4;
            account.flag = 1;
            account.avatar = avatar;
            if (userObj.optInt(StringDecryptor.decrypt(""), 0) == 1) {
                SessionStore.getInstance().setEnabled(true);
            } else {
                SessionStore.getInstance().setEnabled(false);
            }

            return account;
        } catch (Exception e) {
            return null;
        }
    }

    /** The account plugin's name for {@link #isAccountStored}. */
    public static boolean isLoggedIn(Context context) {
        return isAccountStored(context);
    }

    /** The account plugin's name for {@link #queryAccount}. */
    public static AccountRecord load(Context context) {
        return queryAccount(context);
    }

    public static AccountRecord queryAccount(Context context) {
        Cursor cursor = context.getContentResolver().query(DbProvider.getMainUri(context), null, StringDecryptor.decrypt(""), null, null);
        AccountRecord account = null;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    account = fromCursor(cursor);
                }
            } catch (Exception e) {
            } finally {
                RequestUtils.closeQuietly(cursor);
            }
        }

        return account;
    }

    public static boolean isAccountStored(Context context) {
        // The result is cached in DbProvider until an account is cleared.
        if (DbProvider.sInitialized != null) {
            return DbProvider.sInitialized == null ? false : DbProvider.sInitialized.booleanValue();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(DbProvider.getMainUri(context), null, StringDecryptor.decrypt(""), null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                DbProvider.sInitialized = Boolean.valueOf(false);
            } else {
                DbProvider.sInitialized = Boolean.valueOf(true);
            }
        } catch (Exception e) {
            DbProvider.sInitialized = null;
        } finally {
            RequestUtils.closeQuietly(cursor);
        }
        return DbProvider.sInitialized == null ? false : DbProvider.sInitialized.booleanValue();
    }

    public static AccountRecord fromCursor(Cursor cursor) {
        AccountRecord account = new AccountRecord();
        account.accountId = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
        account.nickname = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
        account.type = cursor.getInt(cursor.getColumnIndex(StringDecryptor.decrypt("")));
        account.channel = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
        account.token = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
        account.openId = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
        account.avatar = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
        account.status = cursor.getInt(cursor.getColumnIndex(StringDecryptor.decrypt("")));
        account.flag = cursor.getInt(cursor.getColumnIndex(StringDecryptor.decrypt("")));
        account.extraInfo = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
        account.id = cursor.getLong(cursor.getColumnIndex(StringDecryptor.decrypt("")));
        account.extra = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
        account.tag = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
        account.timestamp = cursor.getLong(cursor.getColumnIndex(StringDecryptor.decrypt("")));
        account.remark = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
        account.userInfo = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
        return account;
    }

    public static void clearAccount(Context context) {
        if (context == null) return;
        try {
            DbProvider.sInitialized = null;
            SessionStore.getInstance().clear();
            CacheDao.setValue(context, "");
            RequestDispatcher.clear(context);
            context.getApplicationContext().getContentResolver().delete(DbProvider.getMainUri(context), null, null);

            PackageBroadcaster.sendBroadcast(context, StringDecryptor.decrypt(""));
            if (context.getDatabasePath(StringDecryptor.decrypt("")).exists()) {
                Uri uri = getAccountUri(context);
                context.getContentResolver().delete(Uri.withAppendedPath(uri, StringDecryptor.decrypt("")), null, null);
                context.getContentResolver().delete(Uri.withAppendedPath(uri, StringDecryptor.decrypt("")), null, null);
                context.getContentResolver().delete(Uri.withAppendedPath(uri, StringDecryptor.decrypt("")), null, null);
                context.getContentResolver().delete(Uri.withAppendedPath(uri, StringDecryptor.decrypt("")), null, null);
                context.getContentResolver().delete(Uri.withAppendedPath(uri, StringDecryptor.decrypt("")), null, null);
            }
            if (context.getDatabasePath(StringDecryptor.decrypt("")).exists()) {
                Uri uri2 = Uri.parse(StringDecryptor.decrypt("") + context.getPackageName() + StringDecryptor.decrypt(""));
                context.getContentResolver().delete(Uri.withAppendedPath(uri2, StringDecryptor.decrypt("")), null, null);
                context.getContentResolver().delete(Uri.withAppendedPath(uri2, StringDecryptor.decrypt("")), null, null);
            }
        } catch (Exception e) {
        }
    }

    public static void refreshAccount(final Context context, final LoginCallback<String> callback) {
        AccountRecord account = queryAccount(context);
        clearSession(context);
        RequestSender requestSender = new RequestSender(context);
        requestSender.refresh(account, new LoginCallback<String>() {
            @Override
            public void onFinish() {
                if (callback != null) callback.onFinish();
            }

            @Override
            public void onStart() {
                if (callback != null) callback.onStart();
            }

            @Override
            public void onLoginFailed(int errorCode, String msg) {
                if (callback != null) callback.onLoginFailed(errorCode, msg);
            }

            @Override
            public void onSuccess(String result) {
                if (callback != null) callback.onSuccess(result);
            }
        });
    }

    public static Uri getAccountUri(Context context) {
        String authority = getPackageKey(context);
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecryptor.decrypt(""));
        sb.append(authority);
        return Uri.parse(sb.toString());
    }
}
