package app.weather.fetch.tracker;

import android.text.TextUtils;

import com.weathersdk.ServerException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import app.ads.camera.module.StringDecryptor;
import app.weather.fetch.cache.WeatherClient;

public class CallbackAdapter implements Callback {

    public WeatherClient.DownloadCallback callback;

    public CallbackAdapter(WeatherClient.DownloadCallback callback) {
        this.callback = callback;
    }

    public void onFailure(Call call, IOException e) {
        if (null != callback) {
            callback.onError(new ServerException(1004, stackTraceToString(e)));
        }
    }

    public void onResponse(Call call, Response response) throws IOException {
        if (null == callback) {
            return;
        }
        WeatherRequestBuilder.track(call);
        if (response == null || response.body() == null) {
            callback.onError(new ServerException(1000, StringDecryptor.decrypt("")));
        } else if (response.code() != 200 && response.code() != 304) {
            callback.onError(new ServerException(response.code(), response.message()));
        } else {
            try {
                String result = response.body().string();
                if (TextUtils.isEmpty(result)) {
                    callback.onError(new ServerException(1000, StringDecryptor.decrypt("")));
                } else {
                    callback.onSuccess(result);
                }
            } catch (Exception ex) {
                if (!ex.toString().contains(StringDecryptor.decrypt(""))) {
                    callback.onError(new ServerException(1003, stackTraceToString(ex)));
                }
            }

        }
    }

    public final String stackTraceToString(Exception e) {
        StringBuilder sf = new StringBuilder();
        StackTraceElement[] trace = e.getStackTrace();
        sf.append(e.toString());
        if (trace != null && trace.length > 0) {
            for (int i = 0; i < trace.length; i++) {
                sf.append("\n");
                sf.append(trace[i].toString());
            }

        }
        return sf.toString();
    }
}
