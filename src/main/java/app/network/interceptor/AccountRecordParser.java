package app.network.interceptor;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

import app.account.cache.AccountCache;
import app.account.sync.AccountRecord;
import app.cache.net.SessionStore;
import app.net.task.BaseApiParser;
import app.net.task.HttpCodeException;

import app.ads.camera.module.StringDecryptor;

public class AccountRecordParser extends BaseApiParser<AccountRecord> {

    public AccountRecordParser(Context context) {
        super(context);
    }

    @Override
    public AccountRecord extract(String data) throws HttpCodeException {
        AccountRecord record = new AccountRecord();
        Map<String, String> headers = SessionStore.getInstance().getHeaders();
        if (headers != null) {
            record.appPackage = headers.get(StringDecryptor.decrypt("ERlM"));
        }
        String token = SessionStore.getInstance().getToken();
        String uid = SessionStore.getInstance().getUserId();
        if (!TextUtils.isEmpty(token)) {
            record.token = token;
        }
        if (uid == null) {
            AccountRecord account = AccountCache.queryAccount(context);
            if (account != null && account.userId != null) {
                uid = account.userId;
            }
        }
        record.userId = uid;
        return record;
    }

}
