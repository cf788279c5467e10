/*
 * Stand-in for the closed weather SDK's (com.weathersdk) humidity and visibility; fields as the app's converter and fetchers use them.
 */
package com.weathersdk.weather.domain.model.db.weather;


public class DbAtmosphereBean {
    private Long weatherId;
    private int humidity;
    private String visibility;

    public DbAtmosphereBean() {
    }

    public DbAtmosphereBean(Long weatherId, int humidity, String visibility) {
        this.weatherId = weatherId;
        this.humidity = humidity;
        this.visibility = visibility;
    }

    public Long getWeatherId() {
        return weatherId;
    }

    public void setWeatherId(Long weatherId) {
        this.weatherId = weatherId;
    }

    public int getHumidity() {
        return humidity;
    }

    public void setHumidity(int humidity) {
        this.humidity = humidity;
    }

    public String getVisibility() {
        return visibility;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }
}
