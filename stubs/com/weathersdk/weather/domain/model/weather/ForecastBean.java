/*
 * Stand-in for the closed weather SDK's (com.weathersdk) forecast of one day; fields as the app's converter and fetchers use them.
 */
package com.weathersdk.weather.domain.model.weather;


public class ForecastBean {
    private Long weatherId;
    private long forecastid;
    private int max;
    private int min;
    private String day;
    private String date;
    private int code;
    private String wspd;
    private String direction;
    private int daycode;
    private int nightcode;

    public ForecastBean() {
    }

    public ForecastBean(Long weatherId, long forecastid, int max, int min, String day, String date, int code, String wspd, String direction, int daycode, int nightcode) {
        this.weatherId = weatherId;
        this.forecastid = forecastid;
        this.max = max;
        this.min = min;
        this.day = day;
        this.date = date;
        this.code = code;
        this.wspd = wspd;
        this.direction = direction;
        this.daycode = daycode;
        this.nightcode = nightcode;
    }

    public Long getWeatherId() {
        return weatherId;
    }

    public void setWeatherId(Long weatherId) {
        this.weatherId = weatherId;
    }

    public long getForecastid() {
        return forecastid;
    }

    public void setForecastid(long forecastid) {
        this.forecastid = forecastid;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getWspd() {
        return wspd;
    }

    public void setWspd(String wspd) {
        this.wspd = wspd;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public int getDaycode() {
        return daycode;
    }

    public void setDaycode(int daycode) {
        this.daycode = daycode;
    }

    public int getNightcode() {
        return nightcode;
    }

    public void setNightcode(int nightcode) {
        this.nightcode = nightcode;
    }
}
