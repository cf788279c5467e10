/*
 * Stand-in for the closed weather SDK's (com.weathersdk) wind as its database row: the fields of {@link WindBean}.
 */
package com.weathersdk.weather.domain.model.db.weather;

import com.weathersdk.weather.domain.model.weather.WindBean;

public class DbWindBean extends WindBean {
    public DbWindBean() {
    }

    public DbWindBean(Long weatherId, String speed, String direction, String cardinal) {
        super(weatherId, speed, direction, cardinal);
    }
}
