/*
 * Stand-in for the closed weather SDK's (com.weathersdk) weather of one place as its database row: the fields of the
 * weather of one place ({@link BaseWeatherResultBean}), its day's weather a row.
 */
package com.weathersdk.weather.domain.model.db.weather;

import com.weathersdk.weather.domain.model.weather.BaseWeatherResultBean;

public class DbWeatherResultBean extends BaseWeatherResultBean<DbWeatherBean> {
    public DbWeatherResultBean() {
    }

    public DbWeatherResultBean(Long id, long cityId, String pubdate, long timeOut, long nextTime, String city, String town, String state, String country, String region, int showSource, long weatherid, String cncode, long currentTime, String utc) {
        super(id, cityId, pubdate, timeOut, nextTime, city, town, state, country, region, showSource, weatherid, cncode, currentTime, utc);
    }
}
