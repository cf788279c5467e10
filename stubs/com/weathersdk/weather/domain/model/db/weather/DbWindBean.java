/*
 * Stand-in for the closed weather SDK's (com.weathersdk) wind; fields as the app's converter and fetchers use them.
 */
package com.weathersdk.weather.domain.model.db.weather;


public class DbWindBean {
    private Long weatherId;
    private String speed;
    private String direction;
    private String cardinal;

    public DbWindBean() {
    }

    public DbWindBean(Long weatherId, String speed, String direction, String cardinal) {
        this.weatherId = weatherId;
        this.speed = speed;
        this.direction = direction;
        this.cardinal = cardinal;
    }

    public Long getWeatherId() {
        return weatherId;
    }

    public void setWeatherId(Long weatherId) {
        this.weatherId = weatherId;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getCardinal() {
        return cardinal;
    }

    public void setCardinal(String cardinal) {
        this.cardinal = cardinal;
    }
}
