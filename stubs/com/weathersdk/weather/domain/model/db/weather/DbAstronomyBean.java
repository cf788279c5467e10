/*
 * Stand-in for the closed weather SDK's (com.weathersdk) sunrise and sunset; fields as the app's converter and fetchers use them.
 */
package com.weathersdk.weather.domain.model.db.weather;


public class DbAstronomyBean {
    private Long weatherId;
    private String sunrise;
    private String sunset;

    public DbAstronomyBean() {
    }

    public DbAstronomyBean(Long weatherId, String sunrise, String sunset) {
        this.weatherId = weatherId;
        this.sunrise = sunrise;
        this.sunset = sunset;
    }

    public Long getWeatherId() {
        return weatherId;
    }

    public void setWeatherId(Long weatherId) {
        this.weatherId = weatherId;
    }

    public String getSunrise() {
        return sunrise;
    }

    public void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }

    public String getSunset() {
        return sunset;
    }

    public void setSunset(String sunset) {
        this.sunset = sunset;
    }
}
