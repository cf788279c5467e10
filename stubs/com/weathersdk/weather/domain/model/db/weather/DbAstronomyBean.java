/*
 * Stand-in for the closed weather SDK's (com.weathersdk) sunrise and sunset as its database row: the fields of {@link AstronomyBean}.
 */
package com.weathersdk.weather.domain.model.db.weather;

import com.weathersdk.weather.domain.model.weather.AstronomyBean;

public class DbAstronomyBean extends AstronomyBean {
    public DbAstronomyBean() {
    }

    public DbAstronomyBean(Long weatherId, String sunrise, String sunset) {
        super(weatherId, sunrise, sunset);
    }
}
