/*
 * Stand-in for the closed weather SDK's (com.weathersdk) humidity and visibility as its database row: the fields of {@link AtmosphereBean}.
 */
package com.weathersdk.weather.domain.model.db.weather;

import com.weathersdk.weather.domain.model.weather.AtmosphereBean;

public class DbAtmosphereBean extends AtmosphereBean {
    public DbAtmosphereBean() {
    }

    public DbAtmosphereBean(Long weatherId, int humidity, String visibility) {
        super(weatherId, humidity, visibility);
    }
}
