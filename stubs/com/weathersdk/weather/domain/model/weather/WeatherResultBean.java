/*
 * Stand-in for the closed weather SDK's (com.weathersdk) weather of one place; fields (in {@link BaseWeatherResultBean}) as
 * the app's converter and fetchers use them.
 */
package com.weathersdk.weather.domain.model.weather;

public class WeatherResultBean extends BaseWeatherResultBean<WeatherBean> {
    public WeatherResultBean() {
    }

    public WeatherResultBean(Long id, long cityId, String pubdate, long timeOut, long nextTime, String city, String town, String state, String country, String region, int showSource, long weatherid, String cncode, long currentTime, String utc) {
        super(id, cityId, pubdate, timeOut, nextTime, city, town, state, country, region, showSource, weatherid, cncode, currentTime, utc);
    }
}
