package app.weather.fetch.cache;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.weathersdk.IWeatherCallBack.ICityInfo;
import com.weathersdk.IWeatherCallBack.ILocationInfo;
import com.weathersdk.IWeatherCallBack.IWeatherCacheInfo;
import com.weathersdk.IWeatherCallBack.IWeatherCacheInfos;
import com.weathersdk.IWeatherCallBack.IWeatherInfo;
import com.weathersdk.ServerException;
import com.weathersdk.weather.dao.helper.DaoHelper;
import com.weathersdk.weather.domain.model.BasicModel;
import com.weathersdk.weather.domain.model.DataBean;
import com.weathersdk.weather.domain.model.city.CityInfo;
import com.weathersdk.weather.domain.model.city.CityResultBean;
import com.weathersdk.weather.domain.model.db.weather.DbWeatherResultBean;
import com.weathersdk.weather.domain.model.weather.WeatherResultBean;
import com.weathersdk.weather.utils.WeatherUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import app.ads.camera.module.StringDecryptor;
import app.weather.fetch.cache.base.CityCacheLoader;
import app.weather.fetch.cache.city.CityFetcher;
import app.weather.fetch.cache.city.WeatherFetcher;
import weather.handler.WeatherResponseHandler;
import weather.location.LocationHelper;
import app.convert.WeatherResultConverter;
import app.weather.fetch.convert.async.WeatherDbExecutor;
import app.prefs.SharedPrefs;
import app.weather.fetch.tracking.EventTracker;
import app.weather.fetch.tracking.TrackerService;

public class WeatherClient {
    public static WeatherClient instance;
    public Handler handler;
    public boolean locating = false;
    public LocationHelper locationHelper;
    private Runnable timeoutRunnable;

    static {
        // Decoded once at class load; the result is not used.
        StringDecryptor.decode("");
        instance = null;
    }

    public WeatherClient() {
        handler = new Handler(Looper.getMainLooper());
    }

    public static WeatherClient getInstance() {
        if (instance == null) {
            instance = new WeatherClient();
        }
        return instance;
    }

    public void fetchWeather(Context context, CityInfo cityInfo, IWeatherInfo callback, BasicModel basicModel, boolean locate) {
        if (locate) {
            locating = false;
            requestLocation(context, new ILocationInfo() {
                @Override
                public void onComplete(CityInfo cityInfo) {
                    if (cityInfo.getCityId() == 0) {
                        requestWeather(context, callback, cityInfo, basicModel);
                    } else {
                        if (WeatherUtils.reuseLastCity(context, cityInfo.getLon(), cityInfo.getLat())) {
                            cityInfo.setLat(0);
                            cityInfo.setLon(0);
                        } else {
                            cityInfo.setCityId(0);
                        }
                        requestWeather(context, callback, cityInfo, basicModel);
                    }
                }
            }, cityInfo);
            scheduleTimeout(context, cityInfo, callback, basicModel);
        } else {
            requestWeather(context, callback, cityInfo, basicModel);
        }
    }

    public final void requestWeather(final Context context, final IWeatherInfo callback, final CityInfo cityInfo, final BasicModel basicModel) {
        WeatherFetcher fetcher = new WeatherFetcher(context);
        fetcher.fetch(new ResponseCallback() {
            @Override
            public void onSuccess(final WeatherResultBean resultBean) {
                if (resultBean == null) {
                    fetchWeatherInfo(context, callback, cityInfo);
                } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(resultBean);
                    }
                });
              }
            }

            @Override
            public void onFailure(ServerException e) {
                fetchWeatherInfo(context, callback, cityInfo);
            }
        }, cityInfo, basicModel);
    }

    public final void requestWeatherByCity(Context context, final IWeatherInfo callback, final CityInfo cityInfo, final BasicModel basicModel) {
        WeatherFetcher fetcher = new WeatherFetcher(context);
        fetcher.fetch(new ResponseCallback() {
            @Override
            public void onSuccess(final WeatherResultBean resultBean) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(resultBean);
                    }
                });
            }

            @Override
            public void onFailure(final ServerException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(e);
                    }
                });
            }
        }, cityInfo, basicModel);
    }

    public final void requestByIp(Context context, IWeatherInfo callback, final CityInfo cityInfo, final BasicModel basicModel) {
        if (cityInfo != null) {
            if (WeatherUtils.reuseLastCityByIP(context)) {
                cityInfo.setLat(0);
                cityInfo.setLon(0);
            } else {
                cityInfo.setCityId(0);
            }
        }
        requestWeather(context, callback, cityInfo, basicModel);
    }

    public void requestLocation(final Context context, final ILocationInfo callback, final CityInfo cityInfo) {
        locationHelper = new LocationHelper();
        locationHelper.getLocation(new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(Location location) {
                if (location != null) {
                    handler.removeCallbacks(timeoutRunnable);
                    if (locating) {
                        if (locationHelper != null) {
                            locationHelper.stop();
                        }
                        return;
                    }
                    locating = true;
                    double longitude = location.getLongitude();
                    double latitude = location.getLatitude();
                    if (cityInfo == null) {
                        CityInfo cityInfo = new CityInfo();
                        cityInfo.setLon(longitude);
                        cityInfo.setLat(latitude);
                        cityInfo.setLocation(location);
                        callback.onComplete(cityInfo);
                    } else {
                        cityInfo.setLon(longitude);
                        cityInfo.setLat(latitude);
                        cityInfo.setLocation(location);
                        callback.onComplete(cityInfo);
                    }

                    SharedPrefs.save(context, StringDecryptor.decode(""), "" + longitude);
                    SharedPrefs.save(context, StringDecryptor.decode(""), "" + latitude);
                } else {
                    handler.removeCallbacks(timeoutRunnable);
                    SharedPrefs.save(context, StringDecryptor.decode(""), StringDecryptor.decode(""));
                    SharedPrefs.save(context, StringDecryptor.decode(""), StringDecryptor.decode(""));
                    if (cityInfo == null) {
                        CityInfo cityInfo = new CityInfo();
                        callback.onComplete(cityInfo);
                    } else {
                        callback.onComplete(cityInfo);
                    }
                }
            }
        });
        locationHelper.start(context);
    }

    // Falls back to the IP-based request if no location arrives within 5 seconds.
    public void scheduleTimeout(final Context context, final CityInfo cityInfo, final IWeatherInfo callback, final BasicModel basicModel) {
        handler.removeCallbacks(timeoutRunnable);
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                locating = true;
                requestByIp(context, callback, cityInfo, basicModel);
            }
        };
        handler.postDelayed(timeoutRunnable, 5 * 1000);
    }

    public void fetchCity(Context context, final ICityInfo callback, String city, BasicModel basicModel) {
        CityFetcher fetcher = new CityFetcher(context);
        CityCallback cityCallback = new CityCallback() {
            @Override
            public void onSuccess(final CityResultBean resultBean) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(resultBean);
                    }
                });
            }

            @Override
            public void onFailure(final ServerException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(e);
                    }
                });
            }
        };

        fetcher.searchCity(cityCallback, city, basicModel);
    }

    public void fetchWeatherByCity(Context context, CityInfo cityInfo, IWeatherInfo callback, BasicModel basicModel, boolean locate) {
        if (locate) {
            locating = false;
            requestLocation(context, new ILocationInfo() {
                @Override
                public void onComplete(CityInfo cityInfo) {
                    if (cityInfo.getCityId() == 0) {
                        requestWeatherByCity(context, callback, cityInfo, basicModel);
                    } else {
                        if (WeatherUtils.reuseLastCity(context, cityInfo.getLon(), cityInfo.getLat())) {
                            cityInfo.setLat(0);
                            cityInfo.setLon(0);
                        } else {
                            cityInfo.setCityId(0);
                        }
                        requestWeatherByCity(context, callback, cityInfo, basicModel);
                    }
                }
            }, cityInfo);
            scheduleTimeout(context, cityInfo, callback, basicModel);
        } else {
            requestWeatherByCity(context, callback, cityInfo, basicModel);
        }
    }

    public void saveResult(Context context, WeatherResultBean resultBean, CityInfo cityInfo) {
        DaoHelper daoHelper = getDao(context);
        WeatherDbExecutor.execute(() -> daoHelper.curdResult(resultBean, cityInfo));
    }

    public void saveCache(Context context, WeatherResultBean resultBean, CityInfo cityInfo) {
        saveResult(context, resultBean, cityInfo);
    }

    public void save(Context context, WeatherResultBean resultBean, CityInfo cityInfo) {
        saveResult(context, resultBean, cityInfo);
    }

    public void readCache(Context context, IWeatherCacheInfo callback, CityInfo cityInfo) {
        loadCacheByCity(context, callback, cityInfo);
    }

    public void loadCacheByCity(Context context, IWeatherCacheInfo callback, CityInfo cityInfo) {
        WeatherDbExecutor.execute(() -> {
            DaoHelper daoHelper = getDao(context);
            DbWeatherResultBean daoBean = daoHelper.returnQueryDataByCity(cityInfo);
            if (daoBean != null) {
                handler.post(() -> {
                        callback.onComplete(WeatherResultConverter.convert(daoBean));
                });
            } else {
                handler.post(
                        () -> {
                            callback.onComplete(null);
                        });
            }
        });
    }

    public void deleteCache(Context context, DbWeatherResultBean cacheBean) {
        WeatherDbExecutor.execute(() -> {
            DaoHelper daoHelper = getDao(context);
            daoHelper.delete(cacheBean);
        });
    }

    public void removeCityCache(Context context, CityInfo cityInfo) {
        DaoHelper daoHelper = getDao(context);
        WeatherDbExecutor.execute(() -> {
            DbWeatherResultBean daoBean = daoHelper.returnQueryDataByCity(cityInfo);
            if (daoBean != null) {
                deleteCache(context, daoBean);
            }
        });
    }

    public void loadAllCache(Context context, IWeatherCacheInfos callback) {
        WeatherDbExecutor.execute(() -> {
            DaoHelper daoHelper = getDao(context);
            List<DbWeatherResultBean> daoBeans = daoHelper.returnQueryData();
            if (daoBeans != null && daoBeans.size() != 0) {
                List<WeatherResultBean> resultBeans = new ArrayList<>();
                for (DbWeatherResultBean resultBean : daoBeans) {
                    resultBeans.add(WeatherResultConverter.convert(resultBean));
                }
                handler.post(
                        () -> {
                            callback.onComplete(resultBeans);
                        });
            } else {
                handler.post(
                        () -> {
                            callback.onComplete(null);
                        });
            }
        });
    }

    public void initDao(Context context) {
        DaoHelper daoHelper = getDao(context);
        daoHelper.initDao();
    }

    public void fetchWeatherInfo(Context context, IWeatherInfo info, CityInfo cityInfo) {
        CityCacheLoader fallbackFetcher = new CityCacheLoader(context);
        fallbackFetcher.fetch(new ResponseCallback() {
            @Override
            public void onSuccess(WeatherResultBean resultBean) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        info.onSuccess(resultBean);
                    }
                });

            }

            @Override
            public void onFailure(ServerException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        info.onFailure(e);
                    }
                });
            }
        }, cityInfo, null);
    }

    public void fetchByString(Context context, IWeatherInfo info, String bean) {
        WeatherResponseHandler handler = new WeatherResponseHandler(context);
        handler.fetchInfo(info, bean);
    }

    public void release(Context context) {
        if (locationHelper != null) {
            locationHelper.stop();
        }
        TrackerService.stop();
    }

    public DaoHelper getDao(Context context) {
        return DaoHelper.getInstance(context);
    }

    public void logEvent(String string) {
        EventTracker.track(string);
    }

    public interface StringCallback {
        void onSuccess(String result);

        void onFailure(ServerException e);
    }

    public interface ResponseCallback {
        void onFailure(ServerException e);

        void onSuccess(WeatherResultBean resultBean);

        default void onResult(WeatherResultBean resultBean) {
            onSuccess(resultBean);
        }

        default void onError(ServerException e) {
            onFailure(e);
        }
    }

    public interface CityCallback extends DataCallback {
        void onFailure(ServerException e);

        void onSuccess(CityResultBean resultBean);

        default void onResult(CityResultBean resultBean) {
            onSuccess(resultBean);
        }

        default void onError(ServerException e) {
            onFailure(e);
        }
    }

    /** A city search's answer, as the city fetcher hands it on. */
    public interface DataCallback {
        void onResult(CityResultBean resultBean);

        void onError(ServerException e);
    }

    /** An HTTP answer's body, or why there is none. */
    public interface DownloadCallback {
        void onSuccess(String result);

        void onError(ServerException e);
    }

    public interface ResponseListener extends DownloadCallback {
        void onResponse(String result);

        default void onSuccess(String result) {
            onResponse(result);
        }
    }

    public static class Requests {
        /** A weather server request: the fetchers' shared client, parsing and calls. */
        public abstract static class Task extends app.weather.fetch.cache.base.BaseWeatherRequest {
            @Override
            public void fetch(ResponseCallback callback, CityInfo city, BasicModel param) {
                load(callback, city, param);
            }

            public void load(ResponseCallback callback, CityInfo cityInfo, BasicModel basicModel) {
            }

            public OkHttpClient client() {
                return getClient();
            }

            public WeatherResultBean parse(Context context, DataBean result) {
                return processWeather(context, result);
            }

            public CityResultBean parseCity(Context context, DataBean result) {
                return processCity(context, result);
            }
        }
    }

    public static class Request {
        /** Reads a weather answer given as text rather than fetched. */
        public abstract static class ResponseHandler extends app.weather.fetch.cache.base.BaseWeatherRequest {
            public abstract void handleResponse(IWeatherInfo callBack, String result);

            public void fetchInfo(IWeatherInfo callBack, String result) {
                handleResponse(callBack, result);
            }

            public WeatherResultBean parseResult(Context context, DataBean result) {
                return processWeather(context, result);
            }
        }
    }

}
