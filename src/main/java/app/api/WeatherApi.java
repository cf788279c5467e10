package app.api;

import android.content.Context;

import com.weathersdk.IWeatherCallBack;
import com.weathersdk.weather.domain.model.BasicModel;
import com.weathersdk.weather.domain.model.city.CityInfo;

public abstract class WeatherApi {

    public abstract void init(Context context, String appKey, BasicModel model);

    public abstract void destory();

    public abstract void getLocationInfo(IWeatherCallBack.ILocationInfo iLocationInfo);

    public abstract void getCityInfoByName(IWeatherCallBack.ICityInfo iCityInfo, String cityName);

    public abstract void getLocalWeatherList(IWeatherCallBack.IWeatherCacheInfos iWeatherCacheInfos);

    public abstract void getAutoWeatherInfo(IWeatherCallBack.IWeatherInfo iWeatherInfo, CityInfo city);

    public abstract void getWeatherInfo(IWeatherCallBack.IWeatherInfo iWeatherInfo, CityInfo city);

    public abstract void deleteCacheInfo(CityInfo city);

    public abstract void getLocalWeatherByCityInfo(IWeatherCallBack.IWeatherCacheInfo iWeatherCacheInfo, CityInfo city);
}
