package app.weather.fetch.cache.base;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.weathersdk.weather.domain.model.BasicModel;
import com.weathersdk.weather.domain.model.DataBean;
import com.weathersdk.weather.domain.model.city.CityInfo;
import com.weathersdk.weather.domain.model.city.CityResultBean;
import com.weathersdk.weather.domain.model.weather.ForecastBean;
import com.weathersdk.weather.domain.model.weather.Hour24WthBean;
import com.weathersdk.weather.domain.model.weather.WarnBean;
import com.weathersdk.weather.domain.model.weather.WeatherBean;
import com.weathersdk.weather.domain.model.weather.WeatherResultBean;
import com.weathersdk.weather.utils.WeatherUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import app.ads.camera.module.StringDecryptor;
import app.weather.fetch.cache.WeatherClient.ResponseCallback;

public abstract class BaseWeatherRequest {

    public Gson gson = new Gson();
    public static OkHttpClient client;
    public List<Call> calls = new ArrayList<>();

    /**
     * Returns early without filling the derived fields when weather is null.
     */
    public WeatherResultBean processWeather(Context context, DataBean result) {
        long weatherid = result.getLogId();
        WeatherResultBean resultBean = (WeatherResultBean) result.getResult();
        resultBean.setWeatherid(weatherid);
        WeatherBean weather = resultBean.getWeather();
        if (weather == null) {
            return resultBean;
        }
        weather.setDailyDesc(WeatherUtils.getDailyDesc(context, resultBean));
        int weatherCode = weather.getCode();
        weather.setConvertCode(WeatherUtils.changeCode(resultBean, weatherCode));
        // Hour of day in the location's time zone, taken from getUtc, used to mark the hourly
        // entries.
        int hours = WeatherUtils.compareTimeZone(resultBean.getUtc()).get(Calendar.HOUR_OF_DAY);
        updateHourTimeouts(weather, true, hours);
        fixWarn(weather);
        fillForecast(weather);
        return resultBean;
    }

    public final void fillForecast(WeatherBean bean) {
        List<ForecastBean> forecast = bean.getForecast();
        if (forecast == null || forecast.size() == 0) {
            return;
        }
        for (ForecastBean f : forecast) {
            // -1000 and 0 both count as missing and take the day's value. A forecast of exactly 0
            // is replaced too, e.g. max 0 with a day max of 5 becomes 5.
            if (f.getMax() == -1000 || f.getMax() == 0) {
                f.setMax(bean.getMax());
            }
            if (f.getMin() == -1000 || f.getMin() == 0) {
                f.setMin(bean.getMin());
            }
        }

    }

    public final void fixWarn(WeatherBean bean) {
        WarnBean warn = bean.getWarn();
        if (warn == null) {
            return;
        }
        // Code 0 with an empty description means there is no warning, so it is left untouched.
        if (warn.getCode() == 0 && TextUtils.isEmpty(warn.getDesc())) {
            return;
        }
        // If either hour is -1, both are overwritten with 4 and 10, so a known start or end is
        // lost as well.
        if (warn.getStartHour() == -1 || warn.getEndHour() == -1) {
            warn.setStartHour(4);
            warn.setEndHour(10);
        }

    }

    public CityResultBean processCity(Context context, DataBean result) {
        CityResultBean city = (CityResultBean) result.getResult();
        List<CityInfo> infoList = new ArrayList<>();
        if (city != null && city.getPlace() != null && city.getPlace().size() != 0) {
            for (CityInfo info : city.getPlace()) {
                if (info == null) {
                    continue;
                }
                // Only places whose type equals the decoded string are kept, and null entries are
                // skipped.
                if (StringDecryptor.decrypt("Vg==").equals(info.getPlaceType())) {
                    infoList.add(info);
                }
            }
        }
        // The place list is always replaced, even by an empty one.
        city.setPlace(infoList);
        return city;
    }

    public void fetch(ResponseCallback callback, CityInfo city, BasicModel param) {
    }

    public OkHttpClient getClient() {

        // Created lazily and stored in a static field, so all subclasses share one client;
        // creation is not synchronized.
        if (client == null) {
            client = new OkHttpClient();
            client.newBuilder().connectTimeout(20000L, TimeUnit.SECONDS);
        }
        return client;

    }

    // hours before the current one are marked -1, the current one 0, later ones 1
    public final void updateHourTimeouts(WeatherBean weatherBean, boolean isToday, int hour) {
        List<Hour24WthBean> data = weatherBean.getHour24_wth();
        if (data == null || data.size() == 0) {
            return;
        }
        // The flag is per call. Once an entry matches the current hour, later entries are marked 0
        // on an equal hour and 1 otherwise.
        for (Hour24WthBean wthBean : data) {
            if (wthBean == null) {
                continue;
            }
            if (isToday) {
                if (hour > wthBean.getHour() || hour < wthBean.getHour()) {
                    wthBean.setIsTimeOut(-1);
                } else if (hour == wthBean.getHour()) {
                    wthBean.setIsTimeOut(0);
                    isToday = false;
                } else {
                    wthBean.setIsTimeOut(1);
                    isToday = false;
                }
            } else if (hour == wthBean.getHour()) {
                wthBean.setIsTimeOut(0);
            } else {
                wthBean.setIsTimeOut(1);
            }
        }
    }
}
