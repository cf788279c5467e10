/*
 * Stand-in for the closed weather SDK's (com.weathersdk) callbacks. Every callback runs on the main
 * thread.
 */
package com.weathersdk;

import com.weathersdk.weather.domain.model.city.CityInfo;
import com.weathersdk.weather.domain.model.city.CityResultBean;
import com.weathersdk.weather.domain.model.weather.WeatherResultBean;

import java.util.List;

public interface IWeatherCallBack {
    interface ILocationInfo {
        /** The device's place; a CityInfo without lat/lon when it isn't known. */
        void onComplete(CityInfo cityInfo);
    }

    interface ICityInfo {
        void onSuccess(CityResultBean resultBean);

        void onFailure(ServerException e);
    }

    interface IWeatherInfo {
        void onSuccess(WeatherResultBean resultBean);

        void onFailure(ServerException e);
    }

    interface IWeatherCacheInfo {
        /** The cached weather of the place, or null when none is cached. */
        void onComplete(WeatherResultBean weatherResultBean);
    }

    interface IWeatherCacheInfos {
        /** Every cached weather, or null when none is cached. */
        void onComplete(List<WeatherResultBean> list);
    }
}
