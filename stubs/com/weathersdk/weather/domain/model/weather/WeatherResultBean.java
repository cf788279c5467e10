/*
 * Stand-in for the closed weather SDK's (com.weathersdk) weather of one place: conditions,
 * temperatures (°C), humidity (%) and when the server computed them.
 */
package com.weathersdk.weather.domain.model.weather;

import com.weathersdk.weather.domain.model.city.CityInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class WeatherResultBean {
    private CityInfo city;
    private String condition;
    private int temperature;
    private int low;
    private int high;
    private int humidity;
    private long updateTime;
    /** When this device received it. */
    private long fetchTime;

    public CityInfo getCity() {
        return city;
    }

    public String getCondition() {
        return condition;
    }

    public int getTemperature() {
        return temperature;
    }

    public int getLow() {
        return low;
    }

    public int getHigh() {
        return high;
    }

    public int getHumidity() {
        return humidity;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getFetchTime() {
        return fetchTime;
    }

    public void setFetchTime(long fetchTime) {
        this.fetchTime = fetchTime;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("city", city == null ? new JSONObject() : city.toJson());
        json.put("condition", condition);
        json.put("temperature", temperature);
        json.put("low", low);
        json.put("high", high);
        json.put("humidity", humidity);
        json.put("update_time", updateTime);
        json.put("fetch_time", fetchTime);
        return json;
    }

    public static WeatherResultBean fromJson(JSONObject json) {
        WeatherResultBean bean = new WeatherResultBean();
        JSONObject city = json.optJSONObject("city");
        bean.city = city == null ? null : CityInfo.fromJson(city);
        bean.condition = json.optString("condition");
        bean.temperature = json.optInt("temperature");
        bean.low = json.optInt("low");
        bean.high = json.optInt("high");
        bean.humidity = json.optInt("humidity");
        bean.updateTime = json.optLong("update_time");
        bean.fetchTime = json.optLong("fetch_time");
        return bean;
    }
}
