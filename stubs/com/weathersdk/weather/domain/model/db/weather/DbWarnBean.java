/*
 * Stand-in for the closed weather SDK's (com.weathersdk) weather warning as its database row: the fields of {@link WarnBean}.
 */
package com.weathersdk.weather.domain.model.db.weather;

import com.weathersdk.weather.domain.model.weather.WarnBean;

public class DbWarnBean extends WarnBean {
    public DbWarnBean() {
    }

    public DbWarnBean(Long weatherId, int code, String title, String desc, int startHour, int endHour, String iconUrl, String bgUrl) {
        super(weatherId, code, title, desc, startHour, endHour, iconUrl, bgUrl);
    }
}
