/*
 * Stand-in for the closed weather SDK's (com.weathersdk) weather of one hour as its database row: the fields of {@link Hour24WthBean}.
 */
package com.weathersdk.weather.domain.model.db.weather;

import com.weathersdk.weather.domain.model.weather.Hour24WthBean;

public class DbHour24WthBean extends Hour24WthBean {
    public DbHour24WthBean() {
    }

    public DbHour24WthBean(Long weatherId, long hour24wthid, int temp, int code, String prec, String wspd, String direction, int hour, int isTimeOut) {
        super(weatherId, hour24wthid, temp, code, prec, wspd, direction, hour, isTimeOut);
    }
}
