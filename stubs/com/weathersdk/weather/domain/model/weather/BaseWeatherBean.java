/*
 * Stand-in for the closed weather SDK's (com.weathersdk) day's weather: the fields that {@link WeatherBean} and its database
 * row (db.weather.DbWeatherBean) share, each holding its own kind of parts; fields as the app's converter and fetchers use them.
 */
package com.weathersdk.weather.domain.model.weather;

import java.util.List;

public class BaseWeatherBean<A extends AstronomyBean, M extends AtmosphereBean, W extends WarnBean, N extends WindBean,
        F extends ForecastBean, H extends Hour24WthBean> {
    private Long id;
    private long atmosphereid;
    private long astronomyid;
    private long warnid;
    private long windid;
    private int temp;
    private int feels_like;
    private int uv_index;
    private String uv_desc;
    private int max;
    private int min;
    private int code;
    private int convertCode;
    private String description;
    private String date;
    private String dailyDesc;
    public A astronomy;
    public M atmosphere;
    public W warn;
    public N wind;
    public List<F> forecast;
    public List<H> hour24_wth;

    public BaseWeatherBean() {
    }

    public BaseWeatherBean(Long id, long atmosphereid, long astronomyid, long warnid, long windid, int temp, int feels_like, int uv_index, String uv_desc, int max, int min, int code, int convertCode, String description, String date, String dailyDesc) {
        this.id = id;
        this.atmosphereid = atmosphereid;
        this.astronomyid = astronomyid;
        this.warnid = warnid;
        this.windid = windid;
        this.temp = temp;
        this.feels_like = feels_like;
        this.uv_index = uv_index;
        this.uv_desc = uv_desc;
        this.max = max;
        this.min = min;
        this.code = code;
        this.convertCode = convertCode;
        this.description = description;
        this.date = date;
        this.dailyDesc = dailyDesc;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getAtmosphereid() {
        return atmosphereid;
    }

    public void setAtmosphereid(long atmosphereid) {
        this.atmosphereid = atmosphereid;
    }

    public long getAstronomyid() {
        return astronomyid;
    }

    public void setAstronomyid(long astronomyid) {
        this.astronomyid = astronomyid;
    }

    public long getWarnid() {
        return warnid;
    }

    public void setWarnid(long warnid) {
        this.warnid = warnid;
    }

    public long getWindid() {
        return windid;
    }

    public void setWindid(long windid) {
        this.windid = windid;
    }

    public int getTemp() {
        return temp;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public int getFeels_like() {
        return feels_like;
    }

    public void setFeels_like(int feels_like) {
        this.feels_like = feels_like;
    }

    public int getUv_index() {
        return uv_index;
    }

    public void setUv_index(int uv_index) {
        this.uv_index = uv_index;
    }

    public String getUv_desc() {
        return uv_desc;
    }

    public void setUv_desc(String uv_desc) {
        this.uv_desc = uv_desc;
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

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getConvertCode() {
        return convertCode;
    }

    public void setConvertCode(int convertCode) {
        this.convertCode = convertCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDailyDesc() {
        return dailyDesc;
    }

    public void setDailyDesc(String dailyDesc) {
        this.dailyDesc = dailyDesc;
    }

    public A getAstronomy() {
        return astronomy;
    }

    public void setAstronomy(A astronomy) {
        this.astronomy = astronomy;
    }

    public M getAtmosphere() {
        return atmosphere;
    }

    public void setAtmosphere(M atmosphere) {
        this.atmosphere = atmosphere;
    }

    public W getWarn() {
        return warn;
    }

    public void setWarn(W warn) {
        this.warn = warn;
    }

    public N getWind() {
        return wind;
    }

    public void setWind(N wind) {
        this.wind = wind;
    }

    public List<F> getForecast() {
        return forecast;
    }

    public void setForecast(List<F> forecast) {
        this.forecast = forecast;
    }

    public List<H> getHour24_wth() {
        return hour24_wth;
    }

    public void setHour24_wth(List<H> hour24_wth) {
        this.hour24_wth = hour24_wth;
    }
}
