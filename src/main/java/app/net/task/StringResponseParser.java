package app.net.task;

import android.content.Context;

import androidx.annotation.CallSuper;

import org.json.JSONException;
import org.json.JSONObject;

import app.login.auth.client.ClientInfo;
import app.login.callback.LoginFetcher;
import app.ads.camera.module.StringDecryptor;

/**
 * 解析返回的JSON，检查返回码后返回其中一个字段的字符串
 */
public class StringResponseParser implements LoginFetcher<String> {

    public Context context;

    public JSONObject json;
    public int code;
    public String message;

    public StringResponseParser(Context context) {
        this.context = context.getApplicationContext();
    }

    @CallSuper
    @Override
    public String parse(boolean wasRedirected, String output) throws HttpCodeException {

        if (output == null || output.isEmpty()) {
            throw new HttpCodeException(-4115, StringDecryptor.decrypt(""));
        }

        try {
            // 解析Json并读取返回码和信息
            json = new JSONObject(output);
            code = json.optInt(StringDecryptor.decrypt(""), -4112);
            message = json.optString(StringDecryptor.decrypt(""));

            // 0和缺省值-4112都不算错误
            if (code != 0 && code != -4112) {
                if (ClientInfo.getErrorHandler() != null) {
                    ClientInfo.getErrorHandler().onError(context, code, message);
                }
                throw new HttpCodeException(code, message);
            }
        } catch (JSONException e) {
            // Json格式错误
            throw new HttpCodeException(-4115, "");
        }
        return extract(output);
    }

    public String extract(String output) throws HttpCodeException {
        return json != null ? json.optString(StringDecryptor.decrypt("")) : output;
    }
}
