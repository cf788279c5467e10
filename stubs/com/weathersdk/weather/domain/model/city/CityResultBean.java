/*
 * Stand-in for the closed weather SDK's (com.weathersdk) city search result: the places found.
 */
package com.weathersdk.weather.domain.model.city;

import java.util.List;

public class CityResultBean {
    private List<CityInfo> place;

    public List<CityInfo> getPlace() {
        return place;
    }

    public void setPlace(List<CityInfo> place) {
        this.place = place;
    }
}
