package app.network.account;

import androidx.annotation.AnyThread;

import java.util.concurrent.atomic.AtomicReference;

import org.n.account.parts.api.AccountPartApi;

import app.ads.camera.module.StringDecryptor;

/**
 * 储存账户API的单例
 */

public class AccountApiHolder {

    public static final AtomicReference<AccountPartApi> apiRef = new AtomicReference<>();

    @AnyThread
    public static void setApi(AccountPartApi api) {
        if (!apiRef.compareAndSet(null, api)) {
            throw new AssertionError(StringDecryptor.decrypt("KARQIU0VHVA2CA=="));
        }
    }

}
