/*
 * Stand-in for the closed weather SDK's (com.weathersdk) city search result.
 */
package com.weathersdk.weather.domain.model.city;

import java.util.ArrayList;
import java.util.List;

public class CityResultBean {
    private final List<CityInfo> cities;

    public CityResultBean(List<CityInfo> cities) {
        this.cities = cities == null ? new ArrayList<>() : cities;
    }

    public List<CityInfo> getCities() {
        return cities;
    }
}
