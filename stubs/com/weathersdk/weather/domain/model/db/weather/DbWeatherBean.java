/*
 * Stand-in for the closed weather SDK's (com.weathersdk) day's weather row: the fields of the day's weather
 * ({@link BaseWeatherBean}), its parts their rows.
 */
package com.weathersdk.weather.domain.model.db.weather;

import com.weathersdk.weather.domain.model.weather.BaseWeatherBean;

public class DbWeatherBean extends BaseWeatherBean<DbAstronomyBean, DbAtmosphereBean, DbWarnBean, DbWindBean, DbForecastBean, DbHour24WthBean> {
    public DbWeatherBean() {
    }

    public DbWeatherBean(Long id, long atmosphereid, long astronomyid, long warnid, long windid, int temp, int feels_like, int uv_index, String uv_desc, int max, int min, int code, int convertCode, String description, String date, String dailyDesc) {
        super(id, atmosphereid, astronomyid, warnid, windid, temp, feels_like, uv_index, uv_desc, max, min, code, convertCode, description, date, dailyDesc);
    }
}
