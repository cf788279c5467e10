package app.network.interceptor;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.camera.module.StringDecryptor;

import app.account.sync.AccountRecord;
import app.lib.core.core.net.AccountResponseParser;
import app.net.task.ApiException;

public class CodeCheckingAccountParser extends AccountResponseParser {

    public CodeCheckingAccountParser(Context context, int persistedCacheSizeMb) {
        super(context, persistedCacheSizeMb);
    }

    @Override
    public AccountRecord load(boolean sync, String response) throws ApiException {
        if (response == null || response.isEmpty()) {
            throw new ApiException(-4115, StringDecryptor.decrypt(""));
        }

        try {
            json = new JSONObject(response);
            code = json.optInt(StringDecryptor.decrypt(""), -4112);
            message = json.optString(StringDecryptor.decrypt(""));
            // A missing code (-4112) is treated like success
            if (code != 0 && code != -4112) {
                throw new ApiException(code, message);
            }
        } catch (JSONException e) {
            throw new ApiException(-4115, "");
        }
        return parse(response);
    }
}
