/*
 * Stand-in for the closed sign-in SDK's account record: the fields the app reads and fills. save and
 * login keep the record as the SDK's current account of this process.
 */
package app.account.sync;

import android.content.Context;

public class AccountRecord {
    public static volatile AccountRecord current;

    public long id;
    public String accountId;
    public String userId;
    public String appPackage;
    public String nickname;
    public String avatar;
    public String channel;
    public String token;
    /** The key the account's request cookie is signed with. */
    public String secret;
    public String openId;
    public String extraInfo;
    public String extra;
    public String tag;
    public String remark;
    public String userInfo;
    public long timestamp;
    public int type;
    public int status;
    public int flag;
    public boolean loggedIn;
    /** The access token and avatar address as the account plugin reads them. */
    public String accessToken;
    public String avatarUrl;

    /** The stand-in's records carry no expiry: a stored record stays valid. */
    public boolean isExpired() {
        return false;
    }

    public void save(Context context) {
        current = this;
    }

    public void save(Context context, boolean notify) {
        save(context);
    }

    /** Makes this record the logged-in account, as {@link #login(Context, boolean)}. */
    public void apply(Context context, boolean notify) {
        login(context, notify);
    }

    public void login(Context context, boolean notify) {
        loggedIn = true;
        current = this;
    }
}
