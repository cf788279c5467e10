/*
 * Stand-in for the closed weather SDK's (com.weathersdk) day's weather; fields (in {@link BaseWeatherBean}) as the app's
 * converter and fetchers use them.
 */
package com.weathersdk.weather.domain.model.weather;

public class WeatherBean extends BaseWeatherBean<AstronomyBean, AtmosphereBean, WarnBean, WindBean, ForecastBean, Hour24WthBean> {
    public WeatherBean() {
    }

    public WeatherBean(Long id, long atmosphereid, long astronomyid, long warnid, long windid, int temp, int feels_like, int uv_index, String uv_desc, int max, int min, int code, int convertCode, String description, String date, String dailyDesc) {
        super(id, atmosphereid, astronomyid, warnid, windid, temp, feels_like, uv_index, uv_desc, max, min, code, convertCode, description, date, dailyDesc);
    }
}
