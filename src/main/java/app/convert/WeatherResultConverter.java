package app.convert;

import com.weathersdk.weather.domain.model.db.weather.DbAstronomyBean;
import com.weathersdk.weather.domain.model.db.weather.DbAtmosphereBean;
import com.weathersdk.weather.domain.model.db.weather.DbForecastBean;
import com.weathersdk.weather.domain.model.db.weather.DbHour24WthBean;
import com.weathersdk.weather.domain.model.db.weather.DbWarnBean;
import com.weathersdk.weather.domain.model.db.weather.DbWeatherBean;
import com.weathersdk.weather.domain.model.db.weather.DbWeatherResultBean;
import com.weathersdk.weather.domain.model.db.weather.DbWindBean;
import com.weathersdk.weather.domain.model.weather.AstronomyBean;
import com.weathersdk.weather.domain.model.weather.AtmosphereBean;
import com.weathersdk.weather.domain.model.weather.ForecastBean;
import com.weathersdk.weather.domain.model.weather.Hour24WthBean;
import com.weathersdk.weather.domain.model.weather.WarnBean;
import com.weathersdk.weather.domain.model.weather.WeatherBean;
import com.weathersdk.weather.domain.model.weather.WeatherResultBean;
import com.weathersdk.weather.domain.model.weather.WindBean;

import java.util.ArrayList;
import java.util.List;

public class WeatherResultConverter {

    public static DbWeatherResultBean updateDbBean(DbWeatherResultBean db, WeatherResultBean resultBean) {
        if (db == null || resultBean == null) {
            return null;
        }

        // DbWeatherResultBean属性赋值
        db.setCityId(resultBean.getCityId());
        db.setPubdate(resultBean.getPubdate());
        db.setTimeOut(resultBean.getTimeOut());
        db.setNextTime(resultBean.getNextTime());
        db.setCity(resultBean.getCity());
        db.setTown(resultBean.getTown());
        db.setState(resultBean.getState());
        db.setCountry(resultBean.getCountry());
        db.setRegion(resultBean.getRegion());
        db.setShowSource(resultBean.getShowSource());
        db.setCncode(resultBean.getCncode());
        db.setCurrentTime(resultBean.getCurrentTime());
        db.setUtc(resultBean.getUtc());

        // weather
        DbWeatherBean dbWeather = db.getWeather();
        WeatherBean weather = resultBean.getWeather();
        if (dbWeather == null || weather == null) {
            return db;
        }

        // weather 相关赋值
        dbWeather.setTemp(weather.getTemp());
        dbWeather.setFeels_like(weather.getFeels_like());
        dbWeather.setUv_index(weather.getUv_index());
        dbWeather.setUv_desc(weather.getUv_desc());
        dbWeather.setMax(weather.getMax());
        dbWeather.setMin(weather.getMin());
        dbWeather.setCode(weather.getCode());
        dbWeather.setConvertCode(weather.getConvertCode());
        dbWeather.setDescription(weather.getDescription());
        dbWeather.setDate(weather.getDate());
        dbWeather.setDailyDesc(weather.getDailyDesc());

        // astronomy
        DbAstronomyBean dbAstronomy = dbWeather.getAstronomy();
        AstronomyBean astronomy = weather.getAstronomy();
        if (dbAstronomy != null && astronomy != null) {
            dbAstronomy.setSunrise(astronomy.getSunrise());
            dbAstronomy.setSunset(astronomy.getSunset());
        }

        // atmosphere
        DbAtmosphereBean dbAtmosphere = dbWeather.getAtmosphere();
        AtmosphereBean atmosphere = weather.getAtmosphere();
        if (dbAtmosphere != null && atmosphere != null) {
            dbAtmosphere.setHumidity(atmosphere.getHumidity());
            dbAtmosphere.setVisibility(atmosphere.getVisibility());
        }

        // warn
        DbWarnBean dbWarn = dbWeather.getWarn();
        WarnBean warn = weather.getWarn();
        if (dbWarn != null && warn != null) {
            dbWarn.setBgUrl(warn.getBgUrl());
            dbWarn.setCode(warn.getCode());
            dbWarn.setDesc(warn.getDesc());
            dbWarn.setEndHour(warn.getEndHour());
            dbWarn.setIconUrl(warn.getIconUrl());
            dbWarn.setStartHour(warn.getStartHour());
            dbWarn.setTitle(warn.getTitle());
        }

        // wind
        DbWindBean dbWind = dbWeather.getWind();
        WindBean wind = weather.getWind();
        if (dbWind != null && wind != null) {
            dbWind.setCardinal(wind.getCardinal());
            dbWind.setDirection(wind.getDirection());
            dbWind.setSpeed(wind.getSpeed());
        }

        // forecast
        List<DbForecastBean> dbForecast = dbWeather.getForecast();
        List<ForecastBean> forecast = weather.getForecast();
        if (dbForecast != null && dbForecast.size() != 0 && forecast != null) {
            for (int k = 0; k < dbForecast.size(); k++) {
                DbForecastBean f = dbForecast.get(k);
                if (k < forecast.size()) {
                    ForecastBean fb = forecast.get(k);
                    f.setDirection(fb.getDirection());
                    f.setMax(fb.getMax());
                    f.setMin(fb.getMin());
                    f.setDay(fb.getDay());
                    f.setDate(fb.getDate());
                    f.setCode(fb.getCode());
                    f.setWspd(fb.getWspd());
                    f.setDaycode(fb.getDaycode());
                    f.setNightcode(fb.getNightcode());
                }
            }
        }

        // hour24_wth
        List<DbHour24WthBean> dbHour24_wth = dbWeather.getHour24_wth();
        List<Hour24WthBean> hour24_wth = weather.getHour24_wth();
        if (dbHour24_wth != null && dbHour24_wth.size() != 0 && hour24_wth != null) {
            for (int k = 0; k < dbHour24_wth.size(); k++) {
                DbHour24WthBean db24 = dbHour24_wth.get(k);
                if (k < hour24_wth.size()) {
                    Hour24WthBean b24 = hour24_wth.get(k);
                    db24.setTemp(b24.getTemp());
                    db24.setCode(b24.getCode());
                    db24.setPrec(b24.getPrec());
                    db24.setWspd(b24.getWspd());
                    db24.setDirection(b24.getDirection());
                    db24.setHour(b24.getHour());
                    db24.setIsTimeOut(b24.getIsTimeOut());
                }
            }
        }
        return db;
    }

    public static WeatherResultBean convert(DbWeatherResultBean dbResultBean) {
        return toWeatherResult(dbResultBean);
    }

    public static WeatherResultBean toWeatherResult(DbWeatherResultBean dbResultBean) {
        if (dbResultBean == null) {
            return null;
        }
        WeatherResultBean resultBean = new WeatherResultBean(dbResultBean.getId(), dbResultBean.getCityId(),
                dbResultBean.getPubdate(), dbResultBean.getTimeOut(), dbResultBean.getNextTime(),
                dbResultBean.getCity(), dbResultBean.getTown(), dbResultBean.getState(), dbResultBean.getCountry(),
                dbResultBean.getRegion(), dbResultBean.getShowSource(), dbResultBean.getWeatherid(),
                dbResultBean.getCncode(), dbResultBean.getCurrentTime(), dbResultBean.getUtc());

        DbWeatherBean dbWeather = dbResultBean.getWeather();
        if (dbWeather == null) {
            return resultBean;
        }
        WeatherBean weather = new WeatherBean(dbWeather.getId(), dbWeather.getAtmosphereid(),
                dbWeather.getAstronomyid(), dbWeather.getWarnid(), dbWeather.getWindid(), dbWeather.getTemp(), dbWeather.getFeels_like(),
                dbWeather.getUv_index(), dbWeather.getUv_desc(), dbWeather.getMax(), dbWeather.getMin(), dbWeather.getCode(),
                dbWeather.getConvertCode(), dbWeather.getDescription(), dbWeather.getDate(), dbWeather.getDailyDesc());
        resultBean.setWeather(weather);

        DbAstronomyBean dbAstronomy = dbWeather.getAstronomy();
        if (dbAstronomy != null) {
            weather.setAstronomy(
                    new AstronomyBean(dbWeather.getId(), dbAstronomy.getSunrise(), dbAstronomy.getSunset()));
        }
        DbAtmosphereBean dbAtmosphere = dbWeather.getAtmosphere();
        if (dbAtmosphere != null) {
            weather.setAtmosphere(
                    new AtmosphereBean(dbWeather.getId(), dbAtmosphere.getHumidity(), dbAtmosphere.getVisibility()));
        }

        List<ForecastBean> forecast = new ArrayList<>();
        if (dbWeather.getForecast() != null && dbWeather.getForecast().size() != 0) {
            for (DbForecastBean item : dbWeather.getForecast()) {
                forecast.add(new ForecastBean(dbWeather.getId().longValue(),
                        item.getForecastid(), item.getMax(), item.getMin(), item.getDay(),
                        item.getDate(), item.getCode(), item.getWspd(), item.getDirection(), item.getDaycode(),
                        item.getNightcode()));
            }
        }
        weather.setForecast(forecast);

        List<Hour24WthBean> hour24_wth = new ArrayList<>();
        if (dbWeather.getHour24_wth() != null && dbWeather.getHour24_wth().size() != 0) {
            for (DbHour24WthBean item : dbWeather.getHour24_wth()) {
                hour24_wth.add(new Hour24WthBean(dbWeather.getId().longValue(), item.getHour24wthid(),
                        item.getTemp(), item.getCode(), item.getPrec(), item.getWspd(),
                        item.getDirection(), item.getHour(), item.getIsTimeOut()));
            }
        }
        weather.setHour24_wth(hour24_wth);

        DbWarnBean dbWarn = dbWeather.getWarn();
        if (dbWarn != null) {
            weather.setWarn(new WarnBean(dbWeather.getId(), dbWarn.getCode(), dbWarn.getTitle(),
                    dbWarn.getDesc(), dbWarn.getStartHour(), dbWarn.getEndHour(), dbWarn.getIconUrl(),
                    dbWarn.getBgUrl()));
        }
        DbWindBean dbWind = dbWeather.getWind();
        if (dbWind != null) {
            weather.setWind(new WindBean(dbWeather.getId(),
                    dbWind.getSpeed(), dbWind.getDirection(), dbWind.getCardinal()));
        }
        return resultBean;
    }

    public static DbWeatherResultBean toDbWeatherResult(WeatherResultBean resultBean) {
        if (resultBean == null) {
            return null;
        }
        DbWeatherResultBean dbResultBean = new DbWeatherResultBean(null, resultBean.getCityId(),
                resultBean.getPubdate(), resultBean.getTimeOut(), resultBean.getNextTime(),
                resultBean.getCity(), resultBean.getTown(), resultBean.getState(), resultBean.getCountry(),
                resultBean.getRegion(), resultBean.getShowSource(), resultBean.getWeatherid(),
                resultBean.getCncode(), resultBean.getCurrentTime(), resultBean.getUtc());

        WeatherBean weather = resultBean.getWeather();
        if (weather == null) {
            return dbResultBean;
        }

        DbWeatherBean dbWeather = new DbWeatherBean(Long.valueOf(weather.getId()), weather.getAtmosphereid(),
                weather.getAstronomyid(), weather.getWarnid(), weather.getWindid(), weather.getTemp(),
                weather.getFeels_like(), weather.getUv_index(), weather.getUv_desc(), weather.getMax(),
                weather.getMin(), weather.getCode(), weather.getConvertCode(), weather.getDescription(),
                weather.getDate(), weather.getDailyDesc());
        // Fields are assigned directly rather than through the setters.
        dbResultBean.weather = dbWeather;

        AstronomyBean astronomy = weather.getAstronomy();
        if (astronomy != null) {
            dbWeather.astronomy =
                    new DbAstronomyBean(Long.valueOf(weather.getId()), astronomy.getSunrise(), astronomy.getSunset());
        }
        AtmosphereBean atmosphere = weather.getAtmosphere();
        if (atmosphere != null) {
            dbWeather.atmosphere =
                    new DbAtmosphereBean(Long.valueOf(weather.getId()), atmosphere.getHumidity(), atmosphere.getVisibility());
        }

        List<DbForecastBean> forecast = new ArrayList<>();
        if (weather.getForecast() != null && weather.getForecast().size() != 0) {
            for (ForecastBean item : weather.getForecast()) {
                forecast.add(new DbForecastBean(null,
                        item.getForecastid(), item.getMax(), item.getMin(), item.getDay(),
                        item.getDate(), item.getCode(), item.getWspd(), item.getDirection(), item.getDaycode(),
                        item.getNightcode()));
            }
        }
        dbWeather.forecast = forecast;

        List<DbHour24WthBean> hour24_wth = new ArrayList<>();
        if (weather.getHour24_wth() != null && weather.getHour24_wth().size() != 0) {
            for (Hour24WthBean item : weather.getHour24_wth()) {
                hour24_wth.add(new DbHour24WthBean(null, item.getHour24wthid(),
                        item.getTemp(), item.getCode(), item.getPrec(), item.getWspd(),
                        item.getDirection(), item.getHour(), item.getIsTimeOut()));
            }
        }
        dbWeather.hour24_wth = hour24_wth;

        WarnBean warn = weather.getWarn();
        if (warn != null) {
            dbWeather.warn = new DbWarnBean(Long.valueOf(weather.getId()), warn.getCode(), warn.getTitle(),
                    warn.getDesc(), warn.getStartHour(), warn.getEndHour(), warn.getIconUrl(),
                    warn.getBgUrl());
        }
        WindBean wind = weather.getWind();
        if (wind != null) {
            dbWeather.wind = new DbWindBean(Long.valueOf(weather.getId()),
                    wind.getSpeed(), wind.getDirection(), wind.getCardinal());
        }
        return dbResultBean;
    }
}
