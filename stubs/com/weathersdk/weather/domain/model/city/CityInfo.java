/*
 * Stand-in for the closed weather SDK's (com.weathersdk) place: a city id, or 0 for a place known
 * only by latitude and longitude.
 */
package com.weathersdk.weather.domain.model.city;

import android.location.Location;

import org.json.JSONException;
import org.json.JSONObject;

public class CityInfo {
    private long cityId;
    private String name;
    private double lat;
    private double lon;
    /** The kind of place (a town, a region ...), as the server names it. */
    private String placeType;
    private transient Location location;

    public CityInfo() {
    }

    public CityInfo(long cityId, String name, double lat, double lon) {
        this.cityId = cityId;
        this.name = name;
        this.lat = lat;
        this.lon = lon;
    }

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getPlaceType() {
        return placeType;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    /** The key the place's weather is cached under. */
    public String cacheKey() {
        if (cityId != 0) {
            return "city:" + cityId;
        }
        return String.format(java.util.Locale.ROOT, "geo:%.2f,%.2f", lat, lon);
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("city_id", cityId);
        json.put("name", name == null ? "" : name);
        json.put("lat", lat);
        json.put("lon", lon);
        return json;
    }

    public static CityInfo fromJson(JSONObject json) {
        return new CityInfo(json.optLong("city_id"), json.optString("name"), json.optDouble("lat", 0), json.optDouble("lon", 0));
    }
}
