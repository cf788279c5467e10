/*
 * Stand-in for the closed weather SDK's (com.weathersdk) client behind app.api.WeatherApi: looks up
 * cities and fetches a place's weather from the weather server given in BasicModel, and keeps the
 * last weather of every place on the device. Protocol: GET city?name= ->
 * {code, data:{result:[{city_id,name,lat,lon}]}}; GET weather?city_id=&lat=&lon= ->
 * {code, data:{result:{city,condition,temperature,low,high,humidity,update_time}}}.
 * getAutoWeatherInfo answers from the device's copy while it is younger than CACHE_MAX_AGE_MS.
 */
package com.weathersdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.weathersdk.weather.domain.model.BasicModel;
import com.weathersdk.weather.domain.model.city.CityInfo;
import com.weathersdk.weather.domain.model.city.CityResultBean;
import com.weathersdk.weather.domain.model.weather.WeatherResultBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.api.WeatherApi;

public class WeatherClient extends WeatherApi {
    public static final long CACHE_MAX_AGE_MS = 30L * 60 * 1000;
    private static final String PREFS = "weather_sdk_cache";

    private final Handler main = new Handler(Looper.getMainLooper());
    private ExecutorService worker = Executors.newSingleThreadExecutor();
    private Context context;
    private String appKey;
    private BasicModel model;

    @Override
    public void init(Context context, String appKey, BasicModel model) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appKey = appKey;
        this.model = model == null ? new BasicModel() : model;
        if (worker.isShutdown()) {
            worker = Executors.newSingleThreadExecutor();
        }
    }

    @Override
    public void destory() {
        worker.shutdownNow();
    }

    @SuppressLint("MissingPermission")
    @Override
    public void getLocationInfo(IWeatherCallBack.ILocationInfo callback) {
        CityInfo info = new CityInfo();
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location best = null;
            if (manager != null) {
                for (String provider : manager.getProviders(true)) {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                    }
                }
            }
            if (best != null) {
                info.setLat(best.getLatitude());
                info.setLon(best.getLongitude());
                info.setLocation(best);
            }
        } catch (SecurityException ignored) {
        }
        main.post(() -> callback.onComplete(info));
    }

    @Override
    public void getCityInfoByName(IWeatherCallBack.ICityInfo callback, String cityName) {
        worker.execute(() -> {
            try {
                JSONObject data = get("city?name=" + URLEncoder.encode(cityName == null ? "" : cityName, "UTF-8"));
                JSONArray array = data.optJSONArray("result");
                if (array == null) {
                    throw new ServerException(1002, "no result");
                }
                List<CityInfo> cities = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    if (item != null) {
                        cities.add(CityInfo.fromJson(item));
                    }
                }
                CityResultBean bean = new CityResultBean(cities);
                main.post(() -> callback.onSuccess(bean));
            } catch (ServerException e) {
                main.post(() -> callback.onFailure(e));
            } catch (IOException e) {
                ServerException failure = new ServerException(1004, String.valueOf(e.getMessage()));
                main.post(() -> callback.onFailure(failure));
            }
        });
    }

    @Override
    public void getLocalWeatherList(IWeatherCallBack.IWeatherCacheInfos callback) {
        worker.execute(() -> {
            List<WeatherResultBean> list = new ArrayList<>();
            for (Map.Entry<String, ?> entry : prefs().getAll().entrySet()) {
                WeatherResultBean bean = parseCached(String.valueOf(entry.getValue()));
                if (bean != null) {
                    list.add(bean);
                }
            }
            main.post(() -> callback.onComplete(list.isEmpty() ? null : list));
        });
    }

    /** The cached weather while it is fresh; else fetched from the server (and cached). */
    @Override
    public void getAutoWeatherInfo(IWeatherCallBack.IWeatherInfo callback, CityInfo city) {
        worker.execute(() -> {
            WeatherResultBean cached = readCache(city);
            if (cached != null && System.currentTimeMillis() - cached.getFetchTime() < CACHE_MAX_AGE_MS) {
                main.post(() -> callback.onSuccess(cached));
                return;
            }
            fetch(callback, city);
        });
    }

    /** Always asks the server; the answer replaces the cached copy. */
    @Override
    public void getWeatherInfo(IWeatherCallBack.IWeatherInfo callback, CityInfo city) {
        worker.execute(() -> fetch(callback, city));
    }

    @Override
    public void deleteCacheInfo(CityInfo city) {
        if (city != null) {
            prefs().edit().remove(city.cacheKey()).apply();
        }
    }

    @Override
    public void getLocalWeatherByCityInfo(IWeatherCallBack.IWeatherCacheInfo callback, CityInfo city) {
        worker.execute(() -> {
            WeatherResultBean cached = readCache(city);
            main.post(() -> callback.onComplete(cached));
        });
    }

    private void fetch(IWeatherCallBack.IWeatherInfo callback, CityInfo city) {
        try {
            if (city == null) {
                throw new ServerException(1002, "no place");
            }
            String query = String.format(Locale.ROOT, "weather?city_id=%d&lat=%s&lon=%s", city.getCityId(),
                    Double.toString(city.getLat()), Double.toString(city.getLon()));
            JSONObject data = get(query);
            JSONObject result = data.optJSONObject("result");
            if (result == null) {
                throw new ServerException(1002, "no result");
            }
            WeatherResultBean bean = WeatherResultBean.fromJson(result);
            bean.setFetchTime(System.currentTimeMillis());
            writeCache(city, bean);
            main.post(() -> callback.onSuccess(bean));
        } catch (ServerException e) {
            main.post(() -> callback.onFailure(e));
        } catch (IOException e) {
            ServerException failure = new ServerException(1004, String.valueOf(e.getMessage()));
            main.post(() -> callback.onFailure(failure));
        }
    }

    private JSONObject get(String pathAndQuery) throws IOException, ServerException {
        String base = model == null ? null : model.getServerUrl();
        if (base == null || base.isEmpty()) {
            throw new ServerException(1004, "no weather server set");
        }
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        String separator = pathAndQuery.contains("?") ? "&" : "?";
        String url = base + pathAndQuery + separator + "client_id=" + URLEncoder.encode(
                model.getClientId() == null ? "" : model.getClientId(), "UTF-8")
                + "&app_key=" + URLEncoder.encode(appKey == null ? "" : appKey, "UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15_000);
            connection.setReadTimeout(15_000);
            int code = connection.getResponseCode();
            if (code != 200 && code != 304) {
                throw new ServerException(code, connection.getResponseMessage());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            String text = out.toString("UTF-8");
            if (text.isEmpty()) {
                throw new ServerException(1000, "empty answer");
            }
            JSONObject json;
            try {
                json = new JSONObject(text);
            } catch (JSONException e) {
                throw new ServerException(1003, "unreadable answer");
            }
            if (json.optInt("code", -1) != 0) {
                throw new ServerException(json.optInt("code", -1), json.optString("msg"));
            }
            JSONObject data = json.optJSONObject("data");
            if (data == null) {
                throw new ServerException(1002, "no data");
            }
            return data;
        } finally {
            connection.disconnect();
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private WeatherResultBean readCache(CityInfo city) {
        if (city == null) {
            return null;
        }
        return parseCached(prefs().getString(city.cacheKey(), null));
    }

    private void writeCache(CityInfo city, WeatherResultBean bean) {
        try {
            prefs().edit().putString(city.cacheKey(), bean.toJson().toString()).apply();
        } catch (JSONException ignored) {
        }
    }

    private static WeatherResultBean parseCached(String text) {
        if (text == null) {
            return null;
        }
        try {
            return WeatherResultBean.fromJson(new JSONObject(text));
        } catch (JSONException e) {
            return null;
        }
    }
}
