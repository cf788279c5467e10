/*
 * Stand-in for the closed weather SDK's (com.weathersdk) weather of one hour; fields as the app's converter and fetchers use them.
 */
package com.weathersdk.weather.domain.model.weather;


public class Hour24WthBean {
    private Long weatherId;
    private long hour24wthid;
    private int temp;
    private int code;
    private String prec;
    private String wspd;
    private String direction;
    private int hour;
    private int isTimeOut;

    public Hour24WthBean() {
    }

    public Hour24WthBean(Long weatherId, long hour24wthid, int temp, int code, String prec, String wspd, String direction, int hour, int isTimeOut) {
        this.weatherId = weatherId;
        this.hour24wthid = hour24wthid;
        this.temp = temp;
        this.code = code;
        this.prec = prec;
        this.wspd = wspd;
        this.direction = direction;
        this.hour = hour;
        this.isTimeOut = isTimeOut;
    }

    public Long getWeatherId() {
        return weatherId;
    }

    public void setWeatherId(Long weatherId) {
        this.weatherId = weatherId;
    }

    public long getHour24wthid() {
        return hour24wthid;
    }

    public void setHour24wthid(long hour24wthid) {
        this.hour24wthid = hour24wthid;
    }

    public int getTemp() {
        return temp;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getPrec() {
        return prec;
    }

    public void setPrec(String prec) {
        this.prec = prec;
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

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getIsTimeOut() {
        return isTimeOut;
    }

    public void setIsTimeOut(int isTimeOut) {
        this.isTimeOut = isTimeOut;
    }
}
