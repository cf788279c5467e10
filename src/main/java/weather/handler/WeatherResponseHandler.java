package weather.handler;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.weathersdk.IWeatherCallBack;
import com.weathersdk.ServerException;
import com.weathersdk.weather.domain.model.BaseModel;
import com.weathersdk.weather.domain.model.DataBean;
import com.weathersdk.weather.domain.model.city.CityInfo;
import com.weathersdk.weather.domain.model.weather.WeatherResultBean;

import app.ads.camera.module.StringDecryptor;
import app.weather.fetch.cache.WeatherClient;

public class WeatherResponseHandler extends WeatherClient.Request.ResponseHandler {

    public Context context;

    public WeatherResponseHandler(Context context) {
        this.context = context;
    }

    @Override
    public void handleResponse(IWeatherCallBack.IWeatherInfo callBack, String result) {
        BaseModel<DataBean<WeatherResultBean>> model = gson.fromJson(result, new TypeToken<BaseModel<DataBean<WeatherResultBean>>>() {
        }.getType());
        if (model == null) {
            callBack.onFailure(new ServerException(1000, StringDecryptor.decrypt("")));
        } else if (model.getData() == null || model.getData().getResult() == null) {
            callBack.onFailure(new ServerException(1002, StringDecryptor.decrypt("")));
        } else {
            WeatherResultBean cityWeather = parseResult(context, model.getData());
            WeatherClient.getInstance().save(context, cityWeather, new CityInfo());
            callBack.onSuccess(cityWeather);
        }
    }

}
