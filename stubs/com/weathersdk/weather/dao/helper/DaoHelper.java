/*
 * Stand-in for the closed weather SDK's (com.weathersdk) weather database: the last weather of each
 * place, kept in memory by city id.
 */
package com.weathersdk.weather.dao.helper;

import android.content.Context;

import com.weathersdk.weather.domain.model.city.CityInfo;
import com.weathersdk.weather.domain.model.db.weather.DbWeatherResultBean;
import com.weathersdk.weather.domain.model.weather.WeatherResultBean;

import java.util.ArrayList;
import java.util.List;

import app.convert.WeatherResultConverter;

public class DaoHelper {
    private static DaoHelper instance;
    private final List<DbWeatherResultBean> rows = new ArrayList<>();

    public static synchronized DaoHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DaoHelper();
        }
        return instance;
    }

    public void initDao() {
    }

    /** Stores the weather as the place's row: a new row, or the place's row updated. */
    public synchronized void curdResult(WeatherResultBean resultBean, CityInfo cityInfo) {
        DbWeatherResultBean row = returnQueryDataByCity(cityInfo);
        if (row == null || row.getWeather() == null) {
            if (row != null) {
                rows.remove(row);
            }
            rows.add(WeatherResultConverter.toDbWeatherResult(resultBean));
        } else {
            WeatherResultConverter.updateDbBean(row, resultBean);
        }
    }

    /** The row of the place's city id. */
    public synchronized DbWeatherResultBean returnQueryDataByCity(CityInfo cityInfo) {
        for (DbWeatherResultBean row : rows) {
            if (cityInfo != null && row.getCityId() == cityInfo.getCityId()) {
                return row;
            }
        }
        return null;
    }

    public synchronized List<DbWeatherResultBean> returnQueryData() {
        return new ArrayList<>(rows);
    }

    public synchronized void delete(DbWeatherResultBean row) {
        rows.remove(row);
    }
}
