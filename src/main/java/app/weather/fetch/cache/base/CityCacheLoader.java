/*
 * Serves a city's weather from the local cache instead of the network. load first runs the base
 * Task's own load, then asks the WeatherClient singleton to read the cache for the given city.
 * Whatever bean the cache reports is forwarded to the caller's callback.
 */
package app.weather.fetch.cache.base;

import android.content.Context;

import com.weathersdk.IWeatherCallBack;
import com.weathersdk.weather.domain.model.BasicModel;
import com.weathersdk.weather.domain.model.city.CityInfo;
import com.weathersdk.weather.domain.model.weather.WeatherResultBean;

import app.weather.fetch.cache.WeatherClient;
import app.weather.fetch.cache.WeatherClient.Requests.Task;
import app.weather.fetch.cache.WeatherClient.ResponseCallback;

public class CityCacheLoader extends Task {
    public Context appContext;

    public CityCacheLoader(Context appContext) {
        this.appContext = appContext;
    }

    @Override
    public void load(final ResponseCallback callback, CityInfo cityInfo, BasicModel basicModel) {
        super.load(callback, cityInfo, basicModel);
        WeatherClient.getInstance().readCache(appContext, new IWeatherCallBack.IWeatherCacheInfo() {

            @Override
            public void onComplete(WeatherResultBean weatherResultBean) {
                // The bean is handed to onResult exactly as received, with no null or age check
                // here.
                callback.onResult(weatherResultBean);
            }
        }, cityInfo);
    }
}
