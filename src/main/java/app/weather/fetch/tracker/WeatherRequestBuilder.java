package app.weather.fetch.tracker;

import android.content.Context;

import com.weathersdk.weather.domain.model.BasicModel;
import com.weathersdk.weather.domain.model.city.CityInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import app.ads.camera.module.StringDecryptor;
import app.cache.util.common.AppInfo;
import app.cache.util.common.CryptoUtils;
import core.cache.util.common.WeatherRequestKey;

public class WeatherRequestBuilder {

    public static List<Call> calls = new ArrayList<>();

    public static String buildRequestUrl(Context context, String url, String noticeType, String clientId, CityInfo cityInfo, BasicModel model) {
        StringBuilder sb = new StringBuilder();
        StringBuilder result = new StringBuilder();
        Locale locale = java.util.Locale.getDefault();
        String language = locale.getLanguage() + StringDecryptor.decrypt("") + locale.getCountry();
        if (cityInfo == null) {
            sb.append(StringDecryptor.decrypt(""));
        } else {
            if (cityInfo.getCityId() == 0) {
                sb.append(StringDecryptor.decrypt(""));
            } else {
                sb.append(StringDecryptor.decrypt("")).append(cityInfo.getCityId());
            }

            if (cityInfo.getLat() != 0) {
                sb.append(StringDecryptor.decrypt("")).append(cityInfo.getLat());
            }
            if (cityInfo.getLon() != 0) {
                sb.append(StringDecryptor.decrypt("")).append(cityInfo.getLon());
            }
        }
        String client = model != null && model.getClientId() != null ? model.getClientId() : "";
        sb.append(StringDecryptor.decrypt("")).append(language)
                .append(StringDecryptor.decrypt("")).append(2);
        if (noticeType != null) {
            sb.append(StringDecryptor.decrypt("")).append(noticeType).
                    append(StringDecryptor.decrypt("")).append(clientId);
        }
        sb.append(StringDecryptor.decrypt("")).append(AppInfo.getInstance().getSign(context, client, null));
        String params = encode(sb.toString());
        result.append(url).append(StringDecryptor.decrypt("")).append(StringDecryptor.decrypt("")).append(params);
        return result.toString();
    }

    public synchronized static void track(Call call) {
        if (calls == null) {
            return;
        }
        try {
            if (!calls.contains(call)) {
                calls.add(call);
            }
        } catch (Exception e) {
        }
    }

    public synchronized static void cancelAll() {
        if (calls == null || calls.size() == 0) {
            return;
        }
        try {
            for (Call call : calls) {
                if (null != call && !call.isCanceled()) {
                    call.cancel();
                }
            }
        } catch (Exception ignored) {
        } finally {
            calls.clear();
        }
    }

    public static String encode(String str) {
        str = CryptoUtils.encode(CryptoUtils.encrypt(str, WeatherRequestKey.getKey()));
        try {
            str = URLEncoder.encode(str, StringDecryptor.decrypt(""));
        } catch (UnsupportedEncodingException ignored) {
            return null;
        }

        return str;
    }
}
