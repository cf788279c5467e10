/*
 * Stand-in for the closed weather SDK's (com.weathersdk) forecast of one day as its database row: the fields of {@link ForecastBean}.
 */
package com.weathersdk.weather.domain.model.db.weather;

import com.weathersdk.weather.domain.model.weather.ForecastBean;

public class DbForecastBean extends ForecastBean {
    public DbForecastBean() {
    }

    public DbForecastBean(Long weatherId, long forecastid, int max, int min, String day, String date, int code, String wspd, String direction, int daycode, int nightcode) {
        super(weatherId, forecastid, max, min, day, date, code, wspd, direction, daycode, nightcode);
    }
}
